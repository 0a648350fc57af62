/*
 * Presenter for the transfer receipt list. It reads the view's query conditions, converts them to
 * a map, posts them, and hands the rows and total to the view. Deleting posts a transfer id and,
 * on success, removes that row from the view. Both requests are tracked through addSubscribe.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendListContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.List;

/**
 * 回单发出列表：查询、删除转理单
 */
public class ReceiptSendListPresenter extends BaseScanPresenter<ReceiptSendListContract.View>
        implements ReceiptSendListContract.Presenter {

    /**
     * Kept with the contract type for calling view methods; the same object is passed to super as
     * a Context.
     */
    private ReceiptSendListContract.View mView;

    public ReceiptSendListPresenter(ReceiptSendListContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        // The cast requires the view to be a Context, such as an Activity; otherwise construction
        // throws ClassCastException.
        super((Context) view, scanManager, receiver);
        mView = view;
    }

    @Override
    public void getTransferReceiptList() {
        // Conditions are read at call time, so a refresh after the query changes sends the new
        // values.
        addSubscribe(RetrofitUtil.init().create(ReceiptService.class)
                .getTransferReceiptList(ConvertMapUtils.objectToMap(mView.selectReceiptHdrParam()))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferReceiptBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferReceiptBean>> response) {
                        mView.showReceiptList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the error path ends refreshing here; on success only
                        // showReceiptList is called.
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void deleteTransferReceipt(String transferId) {
        addSubscribe(RetrofitUtil.init().create(ReceiptService.class)
                .deleteTransferReceipt(transferId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("删除成功");
                        // transferId is the captured argument, so the row removed is exactly the
                        // one whose delete succeeded.
                        mView.removeItemByTransferId(transferId);
                    }
                }));
    }
}
