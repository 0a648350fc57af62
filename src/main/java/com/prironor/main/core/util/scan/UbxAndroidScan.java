/*
 * Registers for android.intent.ACTION_DECODE_DATA and reads the barcode from the barcode_string
 * String extra.
 */
package com.prironor.main.core.util.scan;

/**
 * 优博讯（Android Handheld Terminal）：解码广播，条码在 barcode_string。
 */
public class UbxAndroidScan extends BroadcastScan {

    public UbxAndroidScan() {
        super("android.intent.ACTION_DECODE_DATA", "barcode_string");
    }
}
