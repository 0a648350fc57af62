/*
 * Same action and extra as DdaScan: the scanner-service broadcast with the scannerdata extra.
 */
package com.prironor.main.core.util.scan;

/**
 * 销邦 SUPOIN：扫描服务广播，条码在 scannerdata。
 */
public class XbScan extends BroadcastScan {

    public XbScan() {
        super("com.android.server.scannerservice.broadcast", "scannerdata");
    }
}
