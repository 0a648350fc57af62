/*
 * Reads SCAN_BARCODE1 from nlscan.action.SCANNER_RESULT; the settings match XdlScan.
 */
package com.prironor.main.core.util.scan;

/**
 * 新大陆 MT65/MT66/MT69/MT90：广播输出模式，条码在 SCAN_BARCODE1。
 */
public class XdlMT66Scan extends BroadcastScan {

    public XdlMT66Scan() {
        super("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1");
    }
}
