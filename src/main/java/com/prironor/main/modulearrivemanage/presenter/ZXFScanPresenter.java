/*
 * Submits one scanned order number to the service and reports the result to the view. mOrderNos
 * holds numbers whose request is still running, so repeat scans of the same number are rejected
 * until the request ends. On success the returned rows are shown, a success sound plays and the
 * input is cleared. On error, one specific server message is shown in a dialog and any other
 * message in a toast.
 */
package com.prironor.main.modulearrivemanage.presenter;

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
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ZXFScanContract;
import com.prironor.main.modulearrivemanage.entity.bean.ZXFScanBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ZXFScanPresenter extends BaseScanPresenter<ZXFScanContract.View> implements ZXFScanContract.Presenter {

    private ZXFScanContract.View mView;

    private Context mContext;

    private boolean mShowError = false;
    /**防多次点击*/
    private List<String> mOrderNos;


    public ZXFScanPresenter(ZXFScanContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
        super(view.getContext(), scanManager, scanBroadcastReceiver);
        this.mView = view;
        this.mContext = view.getContext();
        mOrderNos = new ArrayList<>();
    }

    @Override
    public void zxfScan(final String orderNo) {
        // Exact-match check: scanning the same number again while its request is running shows a
        // toast and sends nothing.
        if (mOrderNos.contains(orderNo)) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        mOrderNos.add(orderNo);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交中...");
        Disposable disposable = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .zxfScan(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ZXFScanBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ZXFScanBean> bean) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("操作成功");
                        // The view receives the response rows, here a single result object.
                        mView.showOrderInfo(bean.getRows());
                        mView.playSuccess();
                        // The number is released only after the view has been updated, so the next
                        // scan of it is accepted.
                        mOrderNos.remove(orderNo);
                        mView.clearOrderNoEt();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        // Released on failure too, so the same number can be rescanned.
                        mOrderNos.remove(orderNo);
                        // The null check keeps contains from failing when an error has no message;
                        // when the message holds the fixed phrase it gets a dialog that stays open
                        // until dismissed.
                        if (e.getMessage() != null && e.getMessage().contains("此运单不是自开单")) {

                            //弹框选择,不做点击事件
                            DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null, new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    // Both buttons only close the dialog and trigger no further
                                    // action.
                                    dialog.dismiss();
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            ToastUtil.showToast(e.getMessage());
                        }
                        // The error sound plays in both branches, after the dialog or toast.
                        mView.playErrorSound();
                    }
                });
        addSubscribe(disposable);
    }
}
