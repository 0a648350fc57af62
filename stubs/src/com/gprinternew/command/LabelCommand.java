// Stand-in for the Gprinter SDK (com.gprinternew.command.LabelCommand): builds a TSPL label job as
// text lines (GBK bytes); getCommand() gives the bytes to write to the port.
package com.gprinternew.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    private static final Charset GBK = Charset.forName("GBK");
    private final Vector<Byte> mCommand = new Vector<>();

    public enum DIRECTION { FORWARD }

    public enum MIRROR { NORMAL }

    public enum RESPONSE_MODE { ON }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");
        final String value;
        FONTTYPE(String value) { this.value = value; }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);
        final int value;
        ROTATION(int value) { this.value = value; }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3);
        final int value;
        FONTMUL(int value) { this.value = value; }
    }

    public enum BARCODETYPE {
        CODE128("128");
        final String value;
        BARCODETYPE(String value) { this.value = value; }
    }

    public enum READABEL { DISABLE }

    public enum EEC {
        LEVEL_M("M");
        final String value;
        EEC(String value) { this.value = value; }
    }

    private void add(String line) {
        addBytes((line + "\r\n").getBytes(GBK));
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) mCommand.add(b);
    }

    /** Label size in mm. */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name());
    }

    public void addCls() {
        add("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xMul.value + "," + yMul.value + ",\"" + text + "\"");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String text) {
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.ordinal() + "," + rotation.value + ",2,2,\"" + text + "\"");
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String text) {
        add("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value + ",\"" + text + "\"");
    }

    public void addBar(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height);
    }

    /** The bitmap scaled to width dots, one bit per dot (1 = white), as a BITMAP command. */
    public void addBitmap(int x, int y, int width, Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[rowBytes * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = scaled.getPixel(col, row);
                boolean dark = Color.alpha(c) > 127 && (Color.red(c) + Color.green(c) + Color.blue(c)) / 3 < 128;
                if (!dark) data[row * rowBytes + col / 8] |= (byte) (0x80 >> (col % 8));
            }
        }
        addBytes(("BITMAP " + x + "," + y + "," + rowBytes + "," + height + ",0,").getBytes(GBK));
        addBytes(data);
        add("");
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    /** Asks the printer to answer with its status (ESC ! ?). */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addBytes(new byte[]{0x1b, '!', '?'});
    }

    public Vector<Byte> getCommand() {
        return mCommand;
    }
}
