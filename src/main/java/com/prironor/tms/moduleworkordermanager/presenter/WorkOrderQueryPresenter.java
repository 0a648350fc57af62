/*
 * Presenter for the work order query screen that keeps its view and that view's context, both
 * taken once at construction, and defines no request logic of its own.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

import android.content.Context;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderQueryContract;

public class WorkOrderQueryPresenter extends BasePresenter<WorkOrderQueryContract.View>
                implements WorkOrderQueryContract.Presenter  {

    private Context mContext;
    private WorkOrderQueryContract.View mView;

    public WorkOrderQueryPresenter(WorkOrderQueryContract.View view) {
        mView = view;
        mContext = view.getContext();
    }
}
