/*
 * Validates and submits a charge application form built by the view, and looks up order and
 * department details for that form. Each request is a ChargeApplyService call through
 * RetrofitUtil, passed through the scheduler and response-result transformers, handed to
 * addSubscribe, and answered through a view callback. editChargeRecord runs checkParam, then
 * converts the param object to a map, opens a progress dialog and sends the request; onNext
 * dismisses the dialog, toasts any server message and calls addSuccess. Scan support comes from
 * BaseScanPresenter, built from the given ScanManager and receiver.
 */
package com.prironor.tms.main.modulechargeapply.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.main.modulechargeapply.api.ChargeApplyService;
import com.prironor.tms.main.modulechargeapply.contract.AddChargeApplyContract;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;
import com.prironor.tms.main.modulechargeapply.entity.param.AddChargeApplyParam;

import io.reactivex.Observable;

import java.util.Map;

public class AddChargeApplyPresenter extends BaseScanPresenter<AddChargeApplyContract.View> implements AddChargeApplyContract.Presenter{

    /**
     * Kept as the concrete contract view so getAddParam, addSuccess and the show callbacks can be
     * called directly; the same object is passed to every BaseObserver.
     */
    private AddChargeApplyContract.View mView;
    private Context mContext;

    public AddChargeApplyPresenter(AddChargeApplyContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        // getContext is called on the view before anything else, so the view must be non-null and
        // able to return its context when this presenter is built.
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void editChargeRecord() {
        AddChargeApplyParam param = mView.getAddParam();
        // Validation comes first, so an incomplete form produces only a toast, with no dialog and
        // no request.
        if (!checkParam(param)) {
            return;
        }
        Map<String, Object> paramMap;
        // If objectToMap throws, the error is logged, a toast is shown and the submit stops before
        // the progress dialog opens, so nothing is left to dismiss.
        try {
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        // The view is cast to Context here, so the view implementation must itself be a Context or
        // the cast throws ClassCastException.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Observable<BaseResponse<Object>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).editChargeRecord(paramMap);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The server message is toasted only when it is non-empty; addSuccess is
                        // called either way.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.addSuccess();
                    }
                }));
    }

    /**
     * Returns true only when all six fields are non-empty. Checks run in a fixed order and stop at
     * the first empty one, so the user sees one toast at a time: with both order number and apply
     * reason empty, only the order number toast appears. TextUtils.isEmpty treats null like an
     * empty string, but a whitespace-only value passes.
     */
    private boolean checkParam(AddChargeApplyParam param) {
        if (TextUtils.isEmpty(param.getOrderNo())) {
            ToastUtil.showToast("运单号不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(param.getOrderId())) {
            ToastUtil.showToast("运单id不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyAmount())) {
            ToastUtil.showToast("申请金额不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(param.getChargeType())) {
            ToastUtil.showToast("请选择费用类型！");
            return false;
        }
        if (TextUtils.isEmpty(param.getAuditDeptId())) {
            ToastUtil.showToast("审核部门不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyReason())) {
            ToastUtil.showToast("申请原因不能为空！");
            return false;
        }
        return true;
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        Observable<BaseResponse<OrderDetailsBean>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).getOrderDetails(orderNo);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void selectDepartmentById(String id) {
        Observable<BaseResponse<DepartmentBean>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).selectDepartmentById(id);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DepartmentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DepartmentBean> response) {
                        mView.showDeptInfo(response.getRows());
                    }
                }));
    }
}
