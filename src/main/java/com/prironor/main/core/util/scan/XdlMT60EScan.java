/*
 * Same action and extra as the other nlscan scanners; only the class differs for model selection.
 */
package com.prironor.main.core.util.scan;

/**
 * 新大陆 MT60E：广播输出模式，条码在 SCAN_BARCODE1。
 */
public class XdlMT60EScan extends BroadcastScan {

    public XdlMT60EScan() {
        super("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1");
    }
}
