/*
 * Reads the value extra of android.intent.action.SCANRESULT; the settings match IData95W.
 */
package com.prironor.main.core.util.scan;

/**
 * iData：扫描工具设为广播输出，条码在 value。
 */
public class IDataScan extends BroadcastScan {

    public IDataScan() {
        super("android.intent.action.SCANRESULT", "value");
    }
}
