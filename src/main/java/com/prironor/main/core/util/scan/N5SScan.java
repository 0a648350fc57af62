/*
 * Reads SCAN_BARCODE1 from nlscan.action.SCANNER_RESULT, as the other nlscan-action scanners do.
 */
package com.prironor.main.core.util.scan;

/**
 * 新大陆 N5S：广播输出模式，条码在 SCAN_BARCODE1。
 */
public class N5SScan extends BroadcastScan {

    public N5SScan() {
        super("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1");
    }
}
