/*
 * Fetches the orders waiting for transfer and passes them to the view. getOrderOfWaitTransfer
 * builds a one-entry parameter map holding the menu module. It calls
 * TransferSettleService.getOrderOfWaitTransfer through RxObservableUtil.rxHttp and hands the
 * reply's rows to showWaitTransferList. The subscription is registered through addSubscribe, and
 * no progress dialog is shown.
 */
package com.prironor.main.moduletransfersettle.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.contract.TransferSettleMainContract;
import com.prironor.main.moduletransfersettle.entity.OrderHdr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转货管理：取待转货运单
 */
public class TransferSettleMainPresenter extends BasePresenter<TransferSettleMainContract.View> implements TransferSettleMainContract.Presenter {

    private TransferSettleMainContract.View mView;

    public TransferSettleMainPresenter(TransferSettleMainContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderOfWaitTransfer() {
        Map<String, String> params = new HashMap<>();
        // The value is the toString of the TRANSFER_SETTLE_MANAGE entry, so the request depends on
        // how MenuPressionStatus renders that entry.
        params.put("module", MenuPressionStatus.TRANSFER_SETTLE_MANAGE.toString());
        addSubscribe(
                RetrofitUtil.init().create(TransferSettleService.class)
                        .getOrderOfWaitTransfer(params)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<OrderHdr>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<OrderHdr>> response) {
                                // Only the rows are used; the reply's total is not passed on.
                                mView.showWaitTransferList(response.getRows());
                            }
                        })
        );
    }
}
