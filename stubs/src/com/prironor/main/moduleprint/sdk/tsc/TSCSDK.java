// Stand-in for the TSC printer SDK wrapper (moduleprint.sdk.tsc.TSCSDK): sends TSPL commands over
// Bluetooth. There is no printer here: a well-formed Bluetooth address opens ("1"), and every byte
// sent while open is kept (getSentData) for a test to read.
package com.prironor.main.moduleprint.sdk.tsc;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class TSCSDK {
    private static final ByteArrayOutputStream sSent = new ByteArrayOutputStream();
    private boolean mOpen;

    /** "1" when the port opened, "-1" otherwise. */
    public String openport(String address) {
        mOpen = address != null && BluetoothAdapter.checkBluetoothAddress(address);
        return mOpen ? "1" : "-1";
    }

    public void closeport() {
        mOpen = false;
    }

    public void sendcommand(byte[] command) {
        if (!mOpen) return;
        synchronized (sSent) {
            sSent.write(command, 0, command.length);
        }
    }

    public void sendcommand(String command) {
        sendcommand(command.getBytes(StandardCharsets.US_ASCII));
    }

    /** Label size in mm, print speed, density, sensor type (0 gap, 1 black mark), gap/mark height and offset in mm. */
    public void setup(int width, int height, int speed, int density, int sensor, int vertical, int offset) {
        sendcommand("SIZE " + width + " mm, " + height + " mm\n");
        sendcommand("SPEED " + speed + "\n");
        sendcommand("DENSITY " + density + "\n");
        sendcommand((sensor == 0 ? "GAP " : "BLINE ") + vertical + " mm, " + offset + " mm\n");
    }

    public void clearbuffer() {
        sendcommand("CLS\n");
    }

    public void barcode(int x, int y, String type, int height, int readable, int rotation, int narrow, int wide, String text) {
        sendcommand("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + ","
                + narrow + "," + wide + ",\"" + text + "\"\n");
    }

    public void printlabel(int sets, int copies) {
        sendcommand("PRINT " + sets + "," + copies + "\n");
    }

    /** Every byte sent so far. */
    public static byte[] getSentData() {
        synchronized (sSent) {
            return sSent.toByteArray();
        }
    }
}
