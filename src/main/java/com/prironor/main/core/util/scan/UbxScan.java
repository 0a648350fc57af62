/*
 * Overrides readBarcode because the barcode arrives as bytes rather than as a String extra. No
 * extra names are passed to the constructor.
 */
package com.prironor.main.core.util.scan;

import android.content.Intent;

/**
 * 优博讯 i6200 等：广播 urovo.rcv.message，条码为 byte[] barocode，有效长度在 length。
 */
public class UbxScan extends BroadcastScan {

    public UbxScan() {
        super("urovo.rcv.message");
    }

    @Override
    protected String readBarcode(Intent intent) {
        byte[] barcode = intent.getByteArrayExtra("barocode");
        if (barcode == null) {
            return null;
        }
        // Without a length extra the whole array is used. The min keeps a too-large length from
        // going past the array.
        int length = intent.getIntExtra("length", barcode.length);
        return new String(barcode, 0, Math.min(length, barcode.length));
    }
}
