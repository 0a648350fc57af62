/*
 * Sets up scanning for a charge query screen and nothing more. It passes the view's context, scan
 * manager and receiver to BaseScanPresenter, keeps the view and context, and defines no requests
 * of its own.
 */
package com.prironor.tms.main.modulechargeapply.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulechargeapply.contract.ChargeApplyQueryContract;

public class ChargeApplyQueryPresenter extends BaseScanPresenter<ChargeApplyQueryContract.View> implements ChargeApplyQueryContract.Presenter{

    private ChargeApplyQueryContract.View mView;
    private Context mContext;

    public ChargeApplyQueryPresenter(ChargeApplyQueryContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = mView.getContext();
    }
}
