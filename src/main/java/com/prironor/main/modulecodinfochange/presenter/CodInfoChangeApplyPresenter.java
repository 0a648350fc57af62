/*
 * Drives the screen for applying for a waybill's COD change or account change, and for editing
 * that application. It can look up an order by number, load an existing change record by id, and
 * submit add or edit requests. Each call builds the Retrofit service and applies
 * RxObservableUtil's scheduler and response transformers. It registers the subscription with
 * addSubscribe and then hands the result back to the view. Submit methods read the form from the
 * view, refuse to send when orderId is empty, and flatten the parameter object into a map. COD and
 * account variants differ only in which parameter object they take from the view.
 */
package com.prironor.main.modulecodinfochange.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.ExceptionService;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulecodinfochange.apis.CodInfoChangeService;
import com.prironor.main.modulecodinfochange.contract.CodInfoChangeApplyContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.entity.param.AccountEditParam;
import com.prironor.main.modulecodinfochange.entity.param.AddCodEditParam;

import java.util.Map;

public class CodInfoChangeApplyPresenter extends BaseScanPresenter<CodInfoChangeApplyContract.View> implements CodInfoChangeApplyContract.Presenter {

    /**
     * All callbacks report through this field rather than the base class, so it must be set before
     * any request method runs.
     */
    private CodInfoChangeApplyContract.View mView;
    private Context mContext;

    /**
     * view.getContext() is called before mView is assigned, so the view must already supply a
     * context when the presenter is built. The scan manager and receiver go straight to
     * BaseScanPresenter.
     */
    public CodInfoChangeApplyPresenter(CodInfoChangeApplyContract.View view, ScanManager mScanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), mScanManager, mScanReceiver);
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // The order lookup goes through ExceptionService, not CodInfoChangeService, and sends the
        // raw orderNo with no empty check.
        addSubscribe(RetrofitUtil.init().create(ExceptionService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderInfo> response) {
                        // Here getRows carries a single OrderInfo, not a list.
                        mView.showOrderInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void addCodBankEdit() {
        AddCodEditParam addCodEditParam = mView.getAddCodEditParam();
        // A missing orderId ends the call before any map conversion or network work, and a toast
        // asks the user to enter the number and query again.
        if (TextUtils.isEmpty(addCodEditParam.getOrderId())) {
            ToastUtil.showToast("运单信息不存在，请重新输入查询！");
            return;
        }
        Map<String,Object> params = null;
        try {
            // Reflection-style conversion of every field of the param object into the request body
            // map.
            params = ConvertMapUtils.objectToMap(addCodEditParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .addCodBankEdit(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Adding shows the server message as a toast and also passes it to the
                        // view. The edit path only passes it to the view.
                        ToastUtil.showToast(response.getMsg());
                        mView.afterOperateSuccess(response.getMsg());
                    }
                })
        );
    }

    @Override
    public void editCodBankEdit() {
        AddCodEditParam addCodEditParam = mView.getAddCodEditParam();
        if (TextUtils.isEmpty(addCodEditParam.getOrderId())) {
            ToastUtil.showToast("运单信息不存在，请重新输入查询！");
            return;
        }
        Map<String,Object> params = null;
        try {
            params = ConvertMapUtils.objectToMap(addCodEditParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .editCodBankEdit(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Unlike addCodBankEdit, no toast is shown here, so the view's
                        // afterOperateSuccess is the only feedback.
                        mView.afterOperateSuccess(response.getMsg());
                    }
                })
        );
    }

    @Override
    public void selectCodBankEditById(String id) {
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .selectCodBankEditById(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CodBankEdit>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CodBankEdit> response) {
                        // The loaded record goes to showCodEditInfo, which is the entry point for
                        // editing an existing application.
                        mView.showCodEditInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void addAccountBankEdit() {
        // Same guard as the COD path, applied to AccountEditParam's orderId.
        AccountEditParam accountEditParam = mView.getAccountEditParam();
        if (TextUtils.isEmpty(accountEditParam.getOrderId())) {
            ToastUtil.showToast("运单信息不存在，请重新输入查询！");
            return;
        }
        Map<String,Object> params = null;
        try {
            params = ConvertMapUtils.objectToMap(accountEditParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Account changes are posted to the same addCodBankEdit endpoint as COD changes. Only the
        // shape of the parameter map tells them apart.
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .addCodBankEdit(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.afterOperateSuccess(response.getMsg());
                    }
                })
        );
    }

    @Override
    public void editAccountBankEdit() {
        AccountEditParam accountEditParam = mView.getAccountEditParam();
        if (TextUtils.isEmpty(accountEditParam.getOrderId())) {
            ToastUtil.showToast("运单信息不存在，请重新输入查询！");
            return;
        }
        Map<String,Object> params = null;
        try {
            params = ConvertMapUtils.objectToMap(accountEditParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Likewise, account edits reuse the editCodBankEdit endpoint, and success is reported to
        // the view without a toast.
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .editCodBankEdit(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.afterOperateSuccess(response.getMsg());
                    }
                })
        );
    }
}
