package com.prironor.main.core.util.scan;

/**
 * 商米 L2 / V2 Pro：扫码头广播，条码在 data。
 */
public class SmL2Scan extends BroadcastScan {

    public SmL2Scan() {
        super("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED", "data");
    }
}
