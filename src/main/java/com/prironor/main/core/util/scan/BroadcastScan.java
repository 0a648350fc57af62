/*
 * Turns a scanner's result broadcast into the app's own finish broadcast. startScan registers one
 * receiver for the configured action. A non-empty barcode from readBarcode is stored, and then
 * ScanManager.BROADST_SCAN_FINISH is sent so listeners can call getScanResult. The registered flag
 * lets startScan and endScan be called repeatedly.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * 广播输出模式的扫描头：startScan 注册设备的扫描广播，收到条码后保存并发送
 * ScanManager.BROADST_SCAN_FINISH，endScan 注销。子类只给出广播 action 和条码 extra 名。
 */
abstract class BroadcastScan implements IScan {
    private final String action;
    private final String[] extras;
    /**
     * Starts as "" and keeps the last barcode after endScan, so getScanResult never returns null.
     */
    private String scanResult = "";
    private boolean registered;

    /**
     * @param action 设备扫描广播的 action
     * @param extras 条码所在的 String extra，按顺序取第一个非空的
     */
    BroadcastScan(String action, String... extras) {
        this.action = action;
        this.extras = extras;
    }

    /**
     * The barcode is stored before the broadcast is sent, so a listener that reacts to it reads
     * the new value. A missing or empty barcode sends nothing.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!action.equals(intent.getAction())) {
                return;
            }
            String barcode = readBarcode(intent);
            if (!TextUtils.isEmpty(barcode)) {
                scanResult = barcode;
                sendScanFinishBroadcast(context);
            }
        }
    };

    /**
     * 从设备广播中取出条码
     */
    protected String readBarcode(Intent intent) {
        // Extras are tried in constructor order. If there are no extra names, the loop does
        // nothing and null is returned.
        for (String extra : extras) {
            String value = intent.getStringExtra(extra);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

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
    public void startScan(Context context) {
        // Repeat calls are ignored, so a single endScan undoes any number of startScan calls.
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(mBroadcastReceiver, filter);
        registered = true;
    }

    @Override
    public void endScan(Context context) {
        if (!registered) {
            return;
        }
        // Needs the context used in startScan; the platform throws IllegalArgumentException for a
        // receiver not registered on this context.
        context.unregisterReceiver(mBroadcastReceiver);
        registered = false;
    }

    @Override
    public void startScanLine(Context context) {

    }

    @Override
    public void endScanLine(Context context) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false so key presses go on to the activity.
        return false;
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }
}
