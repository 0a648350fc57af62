/*
 * Presenter for loading receipts into one transfer. The transfer id comes from the view's current
 * transfer. Loading and removing send that id with receipt ids and a module value, and each
 * success reloads the details so the list matches the server. Removal asks for confirmation first,
 * and sending closes the screen on success. Every request goes through addSubscribe.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;

import java.util.List;

/**
 * 回单发出扫描：配载、移除回单，发出转理单
 */
public class ReceiptSendScanPresenter extends BaseScanPresenter<ReceiptSendScanContract.View>
        implements ReceiptSendScanContract.Presenter {

    /**
     * Kept with the contract type for calling view methods; the same object also serves as the
     * Context for super.
     */
    private ReceiptSendScanContract.View mView;

    public ReceiptSendScanPresenter(ReceiptSendScanContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        // The cast requires the view to be a Context, such as an Activity; otherwise construction
        // throws ClassCastException.
        super((Context) view, scanManager, receiver);
        mView = view;
    }

    /**
     * 回单发出菜单（Z.01.24.01）的模块
     */
    private String module() {
        // Looked up again on every call rather than cached. It uses the same code
        // ReceiptCreateActivity sends when it creates the transfer.
        return new PermissionAccess(X.app()).getPermissionByCode("Z.01.24.01").getComponent();
    }

    @Override
    public void getTransferDtl(String transferId) {
        // The second argument is null, so the details are requested by transfer id alone.
        addSubscribe(RetrofitUtil.init().create(ReceiptService.class)
                .getTransferDtlList(transferId, null)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferDtlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferDtlBean>> response) {
                        mView.showTransferDtlList(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only failure ends the refresh here; success passes the rows to
                        // showTransferDtlList.
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void loadReceiptDtl(String receiptOrderIds) {
        // Read once before the request, so the reload after success uses the same id.
        String transferId = mView.getTransferReceipt().getTransferId();
        // receiptOrderIds is passed through unchanged, so several ids joined by commas are loaded
        // in one call.
        addSubscribe(RetrofitUtil.init().create(ReceiptService.class)
                .createTransferReceiptDtl(transferId, receiptOrderIds, module())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("配载成功");
                        // Reloads from the server instead of patching local rows, so the loaded
                        // flags shown come from the server.
                        getTransferDtl(transferId);
                    }
                }));
    }

    @Override
    public void unLoadReceiptDtl(String receiptOrderId, String receiptOrderNo) {
        String transferId = mView.getTransferReceipt().getTransferId();
        // Nothing is sent unless confirm is pressed; cancel only closes the dialog. The id was
        // read before the dialog opened.
        DialogUtil.createSecondDialog(mView.getContext(), "确认移除回单" + receiptOrderNo + "？", "确认", "取消", new DialogCallback() {
            @Override
            public void confirmClick(Dialog dialog) {
                dialog.dismiss();
                addSubscribe(RetrofitUtil.init().create(ReceiptService.class)
                        .delTransferReceiptDtl(transferId, receiptOrderId, module())
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                ToastUtil.showToast("移除成功");
                                getTransferDtl(transferId);
                            }
                        }));
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void sendTransfer() {
        // The transfer id is read from the view at call time.
        addSubscribe(RetrofitUtil.init().create(ReceiptService.class)
                .sendTransfer(mView.getTransferReceipt().getTransferId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("发出成功");
                        // The screen closes only after the server reports success; on a failed
                        // request onNext does not run and the screen stays open.
                        mView.finishThis();
                    }
                }));
    }
}
