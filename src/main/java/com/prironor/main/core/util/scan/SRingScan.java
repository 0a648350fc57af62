/*
 * Hands scanning to ScanRingManage. startScan starts its looper and installs a listener that
 * stores each result and sends BROADST_SCAN_FINISH on the context given to startScan. endScan
 * stops the looper. The IScan lifecycle and scan-line hooks are empty.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.scanring.ScanRingManage;

public class SRingScan implements IScan {

    /**
     * Starts as null rather than the empty string the other scanners use, so getScanResult returns
     * null before the first result.
     */
    private String scanResult;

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
        ScanRingManage.startLooper();
        // The listener keeps the context passed to this call and uses it for every later
        // broadcast.
        ScanRingManage.setResultListener(res -> {
            scanResult = res;
            sendScanFinishBroadcast(context);
            LogUtils.e("TAG", "sendScanFinishBroadcast");
        });
    }

    @Override
    public void endScan(Context context) {
        ScanRingManage.stopLooper();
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
