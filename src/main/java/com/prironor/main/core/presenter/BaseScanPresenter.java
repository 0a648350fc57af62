package com.prironor.main.core.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.scan.ScanManager;

/**
 * Presenter for screens that take barcodes from the device scanner. startScan registers the
 * screen's receiver for ScanManager.BROADST_SCAN_FINISH and opens the scanner; endScan undoes
 * both. Screens call them from onResume and onPause.
 */
public class BaseScanPresenter<V extends IBaseView> extends BasePresenter<V> {

    protected Context mContext;
    protected ScanManager mScanManager;
    protected BroadcastReceiver mScanReceiver;
    private boolean mRegistered;

    public BaseScanPresenter(Context context, ScanManager scanManager, BroadcastReceiver receiver) {
        this.mContext = context;
        this.mScanManager = scanManager;
        this.mScanReceiver = receiver;
    }

    public void startScan() {
        if (mContext == null) {
            return;
        }
        if (mScanReceiver != null && !mRegistered) {
            IntentFilter filter = new IntentFilter(ScanManager.BROADST_SCAN_FINISH);
            mContext.registerReceiver(mScanReceiver, filter);
            mRegistered = true;
        }
        if (mScanManager != null) {
            mScanManager.startScan(mContext);
        }
    }

    /**
     * Gives a key press to the scanner first (some devices scan on a hardware key); true when the
     * scanner used it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScanManager != null && mScanManager.onKeyDown(keyCode, event);
    }

    public void endScan() {
        if (mContext == null) {
            return;
        }
        if (mScanReceiver != null && mRegistered) {
            mContext.unregisterReceiver(mScanReceiver);
            mRegistered = false;
        }
        if (mScanManager != null) {
            mScanManager.endScan(mContext);
        }
    }
}
