// Stand-in for the Gprinter SDK (com.gprinternew.command.CpclCommand): builds a CPCL label job as
// text lines (GBK bytes); getCommand() gives the bytes to write to the port.
package com.gprinternew.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class CpclCommand {
    private static final Charset GBK = Charset.forName("GBK");
    private final Vector<Byte> mCommand = new Vector<>();

    public enum BOLD { OFF, ON }

    public enum COMMAND { BARCODE, VBARCODE }

    public enum CPCLBARCODETYPE {
        CODE128("128");
        final String value;
        CPCLBARCODETYPE(String value) { this.value = value; }
    }

    public enum BARCODERATIO { Point0 }

    public enum TEXT_FONT {
        FONT_0(0), FONT_3(3), FONT_4(4), FONT_8(8), FONT_20(20);
        final int value;
        TEXT_FONT(int value) { this.value = value; }
    }

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(GBK)) mCommand.add(b);
    }

    /** Starts a label: offset 0, 200 dpi, the given height in dots, qty copies. */
    public void addInitializePrinter(int height, int qty) {
        add("! 0 200 200 " + height + " " + qty);
    }

    public void addSetmag(int w, int h) {
        add("SETMAG " + w + " " + h);
    }

    public void addSetbold(BOLD bold) {
        add("SETBOLD " + bold.ordinal());
    }

    public void addText(TEXT_FONT font, int x, int y, String text) {
        add("TEXT " + font.value + " 0 " + x + " " + y + " " + text);
    }

    public void addBQrcode(int x, int y, int model, int unit, String text) {
        add("B QR " + x + " " + y + " M " + model + " U " + unit);
        add("MA," + text);
        add("ENDQR");
    }

    public void addBarcode(COMMAND command, CPCLBARCODETYPE type, int width, BARCODERATIO ratio, int height,
                           int x, int y, String text) {
        add(command.name() + " " + type.value + " " + width + " " + ratio.ordinal() + " " + height + " " + x + " " + y + " " + text);
    }

    public void addLine(int x0, int y0, int x1, int y1, int width) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public void addForm() {
        add("FORM");
    }

    public void addPrint() {
        add("PRINT");
    }

    /** Prints the label and then feeds back (no form feed). */
    public void poPrint() {
        add("POPRINT");
    }

    public void addBeep(int length) {
        add("BEEP " + length);
    }

    public Vector<Byte> getCommand() {
        return mCommand;
    }
}
