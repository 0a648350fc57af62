/*
 * Reads SCAN_BARCODE1 from nlscan.action.SCANNER_RESULT, the same as XdlScan.
 */
package com.prironor.main.core.util.scan;

/**
 * 新大陆 N5：广播输出模式，条码在 SCAN_BARCODE1。
 */
public class XdlN5Scan extends BroadcastScan {

    public XdlN5Scan() {
        super("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1");
    }
}
