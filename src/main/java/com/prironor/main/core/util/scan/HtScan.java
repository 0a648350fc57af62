package com.prironor.main.core.util.scan;

/**
 * 品牌 JB 的设备：通用扫描广播 com.android.receive_scan_action，条码在 data。
 */
public class HtScan extends BroadcastScan {

    public HtScan() {
        super("com.android.receive_scan_action", "data");
    }
}
