/*
 * A scan-enabled presenter for the COD change query screen with no requests of its own. It passes
 * the view's context, the scan manager and the receiver to BaseScanPresenter and keeps the view
 * and context.
 */
package com.prironor.main.modulecodinfochange.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulecodinfochange.contract.CodInfoChangeQueryContract;

public class CodInfoChangeQueryPresenter extends BaseScanPresenter<CodInfoChangeQueryContract.View> implements CodInfoChangeQueryContract.Presenter {
    private CodInfoChangeQueryContract.View mView;
    private Context mContext;

    public CodInfoChangeQueryPresenter(CodInfoChangeQueryContract.View view, ScanManager mScanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), mScanManager, mScanReceiver);
        mView = view;
        mContext = view.getContext();
    }
}
