/*
 * Registers for the scanner-service broadcast and reads the barcode from the scannerdata extra.
 */
package com.prironor.main.core.util.scan;

/**
 * 东大集成 SEUIC / AUTOID：扫描服务广播，条码在 scannerdata。
 */
public class DdaScan extends BroadcastScan {

    public DdaScan() {
        super("com.android.server.scannerservice.broadcast", "scannerdata");
    }
}
