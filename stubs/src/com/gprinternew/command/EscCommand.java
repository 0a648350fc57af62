// Stand-in for the Gprinter SDK (com.gprinternew.command.EscCommand): callers use its on/off switch only.
package com.gprinternew.command;

public class EscCommand {
    public enum ENABLE { OFF, ON }
}
