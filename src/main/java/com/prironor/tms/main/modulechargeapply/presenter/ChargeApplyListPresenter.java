/*
 * Loads a filtered list of charge applications and cancels a single application.
 * selectChargeRecordConditions turns the view's query object into a map, opens a progress dialog
 * and sends the request; onNext dismisses the dialog, toasts a hint when no rows came back and
 * still passes the rows and total to showChargeApplyList. cancelApply uses the same dialog,
 * message toast and success callback pattern. Each subscription is registered through
 * addSubscribe.
 */
package com.prironor.tms.main.modulechargeapply.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulechargeapply.api.ChargeApplyService;
import com.prironor.tms.main.modulechargeapply.contract.ChargeApplyListContract;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ChargeApplyListPresenter extends BasePresenter<ChargeApplyListContract.View> implements ChargeApplyListContract.Presenter{

    private ChargeApplyListContract.View mView;
    private Context mContext;

    /**
     * mView is assigned first because the context is read from it on the next line.
     */
    public ChargeApplyListPresenter(ChargeApplyListContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectChargeRecordConditions() {
        Map<String, Object> paramMap;
        try {
            // If the query object cannot be converted, the error is logged, a toast is shown and
            // the method returns before any dialog opens.
            paramMap = ConvertMapUtils.objectToMap(mView.getQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // The view is cast to Context, so the list view must itself be a Context or the cast
        // throws ClassCastException.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Observable<BaseResponse<List<ChargeApplyBean>>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).selectChargeRecordConditions(paramMap);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ChargeApplyBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ChargeApplyBean>> response) {
                        DialogUtil.dismissDialog();
                        // Null and empty rows both count as no data. The toast is only a hint:
                        // showChargeApplyList is still called with the same rows and total, so an
                        // empty page still reaches the view.
                        if (response.getRows() == null || response.getRows().size() == 0) {
                            ToastUtil.showToast("暂无数据");
                        }
                        mView.showChargeApplyList(response.getRows(), response.getTotal());
                    }
                }));
    }

    @Override
    public void cancelApply(String id) {
        // Same cancel request as on the details screen, reported back here through the list view's
        // cancelApplySuccess.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Observable<BaseResponse<Object>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).cancelApply(id);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            // Only a non-empty server message is toasted; cancelApplySuccess runs
                            // regardless.
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.cancelApplySuccess();
                    }
                }));
    }
}
