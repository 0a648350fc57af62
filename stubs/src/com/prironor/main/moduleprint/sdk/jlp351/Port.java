// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.Port): the link's states.
package com.prironor.main.moduleprint.sdk.jlp351;

public class Port {
    public enum PORT_STATE { PORT_CLOSED, PORT_OPEND }
}
