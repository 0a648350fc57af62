/*
 * Wraps one IScan chosen elsewhere and forwards each call unchanged, so callers do not depend on
 * the concrete scanner class.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

/**
 * 持有 ScanManager 选中的扫描实现，并把调用转给它。
 */
public class ScanInit {
    /**
     * This is fixed at construction, so choosing another scanner needs a new ScanInit.
     */
    private final IScan mScan;

    public ScanInit(IScan scan) {
        mScan = scan;
    }

    public void onDestroy(Context context) {
        mScan.onDestroy(context);
    }

    public void startScan(Context context) {
        mScan.startScan(context);
    }

    public void endScan(Context context) {
        mScan.endScan(context);
    }

    public void startScanLine(Context context) {
        mScan.startScanLine(context);
    }

    public void endScanLine(Context context) {
        mScan.endScanLine(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScan.onKeyDown(keyCode, event);
    }

    public String getScanResult() {
        return mScan.getScanResult();
    }
}
