/*
 * Drives the electronic receipt audit screen: it loads the receipt list, uploads, deletes and
 * audits receipts through ReceiptService, and reports the results back to the view. Each call
 * opens a progress dialog first. It then builds a Retrofit request, applies the scheduler
 * transformer and then the response-handling transformer, and hands the subscription to
 * addSubscribe. Both success and error dismiss the progress dialog. Successful uploads, deletes
 * and audits ask the view to refresh. The view and its context are captured once in the
 * constructor and shared by every request.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptElectronicContract;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptElectronicBean;
import com.prironor.tms.modulereceipt.entity.param.ReceiptElectronicParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

/**
 * 描述：电子回单审核
 */
public class ReceiptElectronicPresenter extends BasePresenter<ReceiptElectronicContract.View> implements ReceiptElectronicContract.Presenter {

    /**
     * Set once in the constructor and never reassigned; every method and callback reads it.
     */
    private ReceiptElectronicContract.View mView;
    private Context mContext;

    public ReceiptElectronicPresenter(ReceiptElectronicContract.View view) {
        mView = view;
        // The context is taken from the view at construction and reused to anchor each progress
        // dialog.
        mContext = mView.getContext();
    }


    /**
     * 描述：查询电子回单审核列表
     */
    @Override
    public void getDigitalOrderReceipt() {
        // The filters are read from the view at call time, so each query uses the screen's current
        // inputs.
        ReceiptElectronicParam receiptParam = mView.selectQueryParam();
        Map<String, String> map;
        try {
            /*将查询参数类转为Map*/
            map = ConvertMapUtils.objectToMap(receiptParam);
        } catch (Exception e) {
            // A failed conversion is printed, sent to Bugly as a caught exception and shown as a
            // toast. The query then returns before the progress dialog is opened, so there is
            // nothing to dismiss.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        /*加载框*/
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        // The scheduler transformer is applied before handleResponseResult, and the resulting
        // subscription is passed to addSubscribe.
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReceiptService.class)
                        .getDigitalOrderReceipt(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<ReceiptElectronicBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<ReceiptElectronicBean>> response) {
                                DialogUtil.dismissDialog();
                                // Rows and total are handed over together. endRefresh is called
                                // here and in onError, so the view's refresh state ends on both
                                // paths.
                                mView.showData(response.getRows(), response.getTotal());
                                mView.endRefresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so BaseObserver's handling of the
                                // error happens before the dialog is closed.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                                mView.endRefresh();
                            }
                        }));
    }

    /**
     * 描述：上传电子回单
     *
     * @param orderNo
     * @param attachmentIDs
     */
    @Override
    public void uploadingDigitalReceipt(String orderNo, String attachmentIDs) {

        // The fixed third argument tags the request as an electronic receipt; delete and audit
        // send the same tag.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在上传...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReceiptService.class)
                        .uploadingDigitalReceipt(orderNo,attachmentIDs,"electronicReceipt")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                // On success the progress dialog closes, then the view's upload
                                // dialog, and the list reloads. On error only the progress dialog
                                // closes, so the upload dialog stays open.
                                DialogUtil.dismissDialog();
                                mView.dismissUpdateDialog();
                                mView.refresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        }));
    }

    /**
     * 描述：删除电子回单
     * @param orderNo
     */
    @Override
    public void removeOrderReceipt(String orderNo) {
        // Only the order number and the receipt tag are sent. Success triggers a refresh; failure
        // only closes the progress dialog.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在删除...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReceiptService.class)
                        .removeOrderReceipt(orderNo,"electronicReceipt")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                mView.refresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        }));
    }

    /**
     * 描述：审核电子回单
     * @param orderNo
     * @param openFlag
     * @param status
     * @param applyRemark
     */
    @Override
    public void auditOrderReceipt(String orderNo, String openFlag, String status, String applyRemark) {
        // All four audit values are forwarded unchanged along with the receipt tag; no local
        // validation is done.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在提交...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(ReceiptService.class)
                        .auditOrderReceipt(orderNo,openFlag,status,applyRemark,"electronicReceipt")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                // A successful audit closes the audit dialog and reloads the list. A
                                // failure only closes the progress dialog.
                                DialogUtil.dismissDialog();
                                mView.dismissAuditDialog();
                                mView.refresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        }));
    }

}
