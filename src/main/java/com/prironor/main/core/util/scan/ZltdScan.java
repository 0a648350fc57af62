/*
 * Receives barcodes that the device delivers as a system broadcast and passes each one on through
 * ScanManager's finish broadcast. startScan registers the receiver and endScan unregisters it, so
 * the two must be called in pairs. Unregistering a receiver that is not registered throws
 * IllegalArgumentException. Each received barcode is stored in a static field, and the finish
 * broadcast is then sent so listeners can read it through getScanResult. The lifecycle hooks and
 * scan-line methods do nothing, and onKeyDown never consumes a key.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

public class ZltdScan implements IScan {
    private final static String SCANACTION = "android.intent.action.RECEIVE_SCANDATA_BROADCAST";
    private final static String EXTRA_BARCODE_DATA = "android.intent.extra.SCAN_BROADCAST_DATA";

    /**
     * Static, so the latest barcode is shared by all instances and stays until the next scan. It
     * becomes null if a broadcast lacks the data extra, a case ScanManager's isEmpty check covers.
     */
    private static String scanResult = "";

    // 广播接收者
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SCANACTION)) {
                scanResult = intent.getStringExtra(EXTRA_BARCODE_DATA);
                // Sent only after scanResult is set, so a listener reacting to the broadcast reads
                // the new barcode.
                sendScanFinishBroadcast(context);
            }
        }
    };

    /**
     * 发送解析完成广播
     */
    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(ScanManager.BROADST_SCAN_FINISH);
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCANACTION);
        context.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void endScan(Context context) {
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public void endScanLine(Context context) {

    }

}
