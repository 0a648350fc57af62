// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.JQPrinter). There is no
// printer here: a well-formed Bluetooth address opens, the printer reports ready, and each printed
// page (the text of its drawing calls) is kept in getPrintedPages for a test to read.
package com.prironor.main.moduleprint.sdk.jlp351;

import android.bluetooth.BluetoothAdapter;

import com.prironor.main.moduleprint.sdk.jlp351.jpl.JPL;

import java.util.ArrayList;
import java.util.List;

public class JQPrinter {
    public enum PRINTER_TYPE { JLP351 }

    public static class PrinterInfo {
        public boolean isCoverOpen;
        public boolean isNoPaper;
        public boolean isBatteryLow;
    }

    private static final List<String> sPrinted = new ArrayList<>();
    public final PrinterInfo printerInfo = new PrinterInfo();
    public final JPL jpl = new JPL(page -> {
        synchronized (sPrinted) {
            sPrinted.add(page);
        }
    });
    private Port.PORT_STATE mPortState = Port.PORT_STATE.PORT_CLOSED;

    public boolean open(String address, PRINTER_TYPE type) {
        mPortState = address != null && BluetoothAdapter.checkBluetoothAddress(address)
                ? Port.PORT_STATE.PORT_OPEND : Port.PORT_STATE.PORT_CLOSED;
        return mPortState == Port.PORT_STATE.PORT_OPEND;
    }

    public void close() {
        mPortState = Port.PORT_STATE.PORT_CLOSED;
    }

    public Port.PORT_STATE getPortState() {
        return mPortState;
    }

    /** Reads the printer's state into printerInfo; false when it does not answer. */
    public boolean getPrinterState(int timeout) {
        return mPortState == Port.PORT_STATE.PORT_OPEND;
    }

    public static List<String> getPrintedPages() {
        synchronized (sPrinted) {
            return new ArrayList<>(sPrinted);
        }
    }
}
