/*
 * Registers for android.intent.action.SCANRESULT and reads the barcode from the value extra.
 */
package com.prironor.main.core.util.scan;

/**
 * iData 95W（品牌报 Android）：扫描工具设为广播输出，条码在 value。
 */
public class IData95W extends BroadcastScan {

    public IData95W() {
        super("android.intent.action.SCANRESULT", "value");
    }
}
