// Stand-in for the XT423 printer SDK wrapper (moduleprint.sdk.xt423.zpBluetoothPrinter). There is no
// printer here: a well-formed Bluetooth address connects, each drawing call adds a line to the page,
// and each printed page is kept (getPrintedPages) for a test to read.
package com.prironor.main.moduleprint.sdk.xt423;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class zpBluetoothPrinter {
    private static final List<String> sPrinted = new ArrayList<>();
    private final StringBuilder mPage = new StringBuilder();
    private boolean mConnected;

    public zpBluetoothPrinter(Context context) {
    }

    public boolean connect(String address) {
        mConnected = address != null && BluetoothAdapter.checkBluetoothAddress(address);
        return mConnected;
    }

    public void disconnect() {
        mConnected = false;
    }

    public void pageSetup(int width, int height) {
        mPage.setLength(0);
        mPage.append("PAGE ").append(width).append('x').append(height).append('\n');
    }

    private void draw(String line) {
        mPage.append(line).append('\n');
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        draw("TEXT " + x + "," + y + " " + fontSize + " " + rotate + (bold == 1 ? " B " : " ") + text);
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        draw("GRAPHIC " + x + "," + y + " " + width + "x" + height);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int unit, int ecc) {
        draw("QR " + x + "," + y + " " + rotate + " " + unit + " " + ecc + " " + text);
    }

    public void drawBarCode(int x, int y, String text, int type, boolean vertical, int unit, int height) {
        draw("BARCODE " + x + "," + y + " " + type + (vertical ? " V " : " H ") + unit + " " + height + " " + text);
    }

    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean full) {
        draw("LINE " + x0 + "," + y0 + " " + x1 + "," + y1 + " " + width);
    }

    /** Prints the page; skip 1 feeds to the next label mark. */
    public void print(int horizontal, int skip) {
        if (!mConnected) return;
        synchronized (sPrinted) {
            sPrinted.add(mPage.toString());
        }
    }

    public static List<String> getPrintedPages() {
        synchronized (sPrinted) {
            return new ArrayList<>(sPrinted);
        }
    }
}
