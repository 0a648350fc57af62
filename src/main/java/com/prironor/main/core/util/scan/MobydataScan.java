/*
 * Reads barcodes from the decode-wedge broadcast. startScan registers the receiver. Each matching
 * intent sets the result from the string extra, or from the data extra when the string extra is
 * empty, and then BROADST_SCAN_FINISH tells listeners to call getScanResult. endScan unregisters
 * the receiver, and the remaining IScan hooks are empty.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

public class MobydataScan implements IScan {
    private static final String SCANACTION = "com.android.decodewedge.decode_action";

    private static final String
            EXTRA_BARCODE_DATA = "com.android.decode.intentwedge.barcode_data";

    private static final String
            EXTRA_BARCODE_STRING = "com.android.decode.intentwedge.barcode_string";

    /**
     * Static, so every MobydataScan instance shares and overwrites the same last result.
     */
    private static String scanResult = "";

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents of any other action are ignored and leave the result unchanged.
            if (action.equals(SCANACTION)) {
                scanResult = intent.getStringExtra(EXTRA_BARCODE_STRING);
                if (TextUtils.isEmpty(scanResult)) {
                    scanResult = intent.getStringExtra(EXTRA_BARCODE_DATA);
                }
                // The finish broadcast is sent even when both extras are empty or missing, in
                // which case the result is empty or null.
                sendScanFinishBroadcast(context);
            }
        }
    };

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCANACTION);
        context.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Needs a prior startScan on the same context; otherwise unregisterReceiver throws
     * IllegalArgumentException.
     */
    @Override
    public void endScan(Context context) {
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void endScanLine(Context context) {

    }
}
