/*
 * Receives barcodes from the scanner's broadcast and passes them on to the app. startScan
 * registers a receiver for the Honeywell action. Each non-empty "data" extra is stored and
 * announced with the BROADST_SCAN_FINISH broadcast, and listeners then read it through
 * getScanResult. endScan unregisters the receiver. The lifecycle and scan-line hooks of IScan do
 * nothing here.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

public class HoneywellScan implements IScan {
    private static final String DATA = "data";
    private final String action = "com.honeywell.broadcast";
    private String scanResult = "";

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.prironor.tms.main.main.BROADST_SCAN_FINISH");
        context.sendBroadcast(intent);
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcode = intent.getStringExtra(DATA);
            // Empty or missing barcodes are dropped: the previous result stays and no finish
            // broadcast is sent.
            if (!TextUtils.isEmpty(barcode)) {
                scanResult = barcode;
                sendScanFinishBroadcast(context);
            }
        }
    };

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
        filter.addAction(action);
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Must follow startScan on the same context, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public void endScan(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.unregisterReceiver(mBroadcastReceiver);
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
