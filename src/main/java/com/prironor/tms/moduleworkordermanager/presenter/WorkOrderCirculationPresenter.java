/*
 * Binds a WorkOrderCirculationContract view by storing it and its Context at construction, and
 * defines no requests or callbacks of its own.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

import android.content.Context;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderCirculationContract;

public class WorkOrderCirculationPresenter extends BasePresenter<WorkOrderCirculationContract.View> implements WorkOrderCirculationContract.Presenter {

    private WorkOrderCirculationContract.View mView;
    private Context mContext;

    public WorkOrderCirculationPresenter(WorkOrderCirculationContract.View view) {
        mView = view;
        mContext = view.getContext();
    }
}
