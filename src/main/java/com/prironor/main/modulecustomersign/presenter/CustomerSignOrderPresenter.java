/*
 * Adds a query by conditions on top of the batch-sign presenter and inherits signing unchanged.
 * The param object is turned into a form map and posted to selectSignOrderList. The returned rows
 * are pushed to the view. A progress dialog opens before the request, and only onNext here closes
 * it. The subscription is registered through addSubscribe.
 */
package com.prironor.main.modulecustomersign.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;

import java.util.List;

/**
 * 签收运单列表：按查询条件取运单，签收沿用批量签收
 */
public class CustomerSignOrderPresenter extends CustomerSignOrderBarPresenter {

    /**
     * The same view that is passed to super, kept here for the calls below.
     */
    private CustomerSignOrderBarContract.View mSignView;

    public CustomerSignOrderPresenter(CustomerSignOrderBarContract.View view) {
        super(view);
        mSignView = view;
    }

    public void selectSignOrderList(QuerySignOrderParam param) {
        // Opened before subscribing; in this class only onNext dismisses it.
        DialogUtil.createProgressDialog(mSignView.getContext(), "温馨提示", "正在查询中...");
        // objectToMap turns the param's fields into form fields, then rxSchedulerHelper and
        // handleResponseResult are applied in that order before subscribing.
        addSubscribe(
                RetrofitUtil.init().create(CustomerSignService.class)
                        .selectSignOrderList(ConvertMapUtils.objectToMap(param))
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mSignView) {

                            @Override
                            public void onNext(BaseResponse<List<SignOrderBean>> response) {
                                DialogUtil.dismissDialog();
                                // getRows() may be null; showSignOrderList in the activity shown
                                // replaces null with an empty list.
                                mSignView.showSignOrderList(response.getRows());
                            }
                        })
        );
    }
}
