/*
 * Registers for nlscan.action.SCANNER_RESULT and reads SCAN_BARCODE1.
 */
package com.prironor.main.core.util.scan;

/**
 * 新大陆 MT60 等：广播输出模式，条码在 SCAN_BARCODE1。
 */
public class XdlScan extends BroadcastScan {

    public XdlScan() {
        super("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1");
    }
}
