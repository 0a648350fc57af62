/*
 * Ties MyWorkOrderQueryContract's view to a presenter that stores the view and its Context and
 * defines no requests of its own.
 */
package com.prironor.tms.modulemyworkorder.presenter;

import android.content.Context;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.modulemyworkorder.contract.MyWorkOrderQueryContract;

public class MyWorkOrderQueryPresenter
        extends BasePresenter<MyWorkOrderQueryContract.View>
        implements MyWorkOrderQueryContract.Presenter {

    private MyWorkOrderQueryContract.View mView;
    private Context mContext;

    public MyWorkOrderQueryPresenter(MyWorkOrderQueryContract.View view) {
        mView = view;
        mContext = view.getContext();
    }
}
