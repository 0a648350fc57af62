/*
 * Signs several orders in one request. signGroup turns the view's list of AddSignOrderParam into a
 * JSON string with GsonUtil and opens a progress dialog. It then posts the string through
 * TransferSettleService.batchAddSign with the scheduler and response-result transformers. On a
 * reply it dismisses the dialog and calls afterSignOption, and the subscription is registered
 * through addSubscribe.
 */
package com.prironor.main.moduletransfersettle.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderBarContract;

/**
 * 转货签收确认：所列运单一次签收
 */
public class TransferSettleOrderBarPresenter extends BasePresenter<TransferSettleOrderBarContract.View> implements TransferSettleOrderBarContract.Presenter {

    private TransferSettleOrderBarContract.View mView;

    public TransferSettleOrderBarPresenter(TransferSettleOrderBarContract.View view) {
        mView = view;
    }

    @Override
    public void signGroup() {
        // The list is serialized before subscribing, so changes the view makes to its list
        // afterwards do not reach this request.
        String json = GsonUtil.GsonString(mView.getListSignOrderParams());
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "签收中。。。");
        addSubscribe(
                RetrofitUtil.init().create(TransferSettleService.class)
                        .batchAddSign(json)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                mView.afterSignOption();
                            }
                        })
        );
    }
}
