/*
 * Drives creating and editing a work order. addWorkOrder and editWorkOrder share one path: read
 * the AddWorkOrderParam from the view, stop with a toast if a required field is blank, flatten it
 * to a map, show a progress dialog and post it through WorkOrderManageService, then on a response
 * dismiss the dialog, toast any message and call addWorkOrderSuc. Order header lookup goes to the
 * same service, while employee name suggestions come from the local UserAccess store instead of
 * the network.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.tms.moduleworkordermanager.api.WorkOrderManageService;
import com.prironor.tms.moduleworkordermanager.contract.AddWorkOrderContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.AddWorkOrderParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AddWorkOrderPresenter extends BasePresenter<AddWorkOrderContract.View> implements AddWorkOrderContract.Presenter {

    private AddWorkOrderContract.View mView;
    private Context mContext;

    public AddWorkOrderPresenter(AddWorkOrderContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void addWorkOrder() {
        AddWorkOrderParam mAddWorkOrderParam = mView.getAddWorkOrderParam();
        // Validation runs first, so a rejected form makes no request and opens no dialog;
        // checkAddWorkOrderParam has already shown the reason.
        if(!checkAddWorkOrderParam(mAddWorkOrderParam)){
            return;
        }

        Map<String, Object> params;
        try {
            // If conversion throws, the stack trace is printed and the method returns with no
            // message to the user; no dialog has been opened yet at this point.
            params = ConvertMapUtils.objectToMap(mAddWorkOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在添加...");
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .addWorkOrder(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WorkOrderBean>>>(mView) {
                    // The response payload, a list of WorkOrderBean, is not read; only its message
                    // is used before addWorkOrderSuc tells the view the save went through.
                    @Override
                    public void onNext(BaseResponse<List<WorkOrderBean>> searchEmployeeInfoBaseResponse) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(searchEmployeeInfoBaseResponse.getMsg())) {
                            ToastUtil.showToast(searchEmployeeInfoBaseResponse.getMsg());
                        }

                        mView.addWorkOrderSuc();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Same steps as addWorkOrder except for the service call, which is editWorkOrder; the dialog
     * text and the success callback addWorkOrderSuc are the same for both.
     */
    @Override
    public void editWorkOrder() {
        AddWorkOrderParam mAddWorkOrderParam = mView.getAddWorkOrderParam();
        if(!checkAddWorkOrderParam(mAddWorkOrderParam)){
            return;
        }

        Map<String, Object> params;
        try {
            params = ConvertMapUtils.objectToMap(mAddWorkOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在添加...");
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .editWorkOrder(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WorkOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WorkOrderBean>> searchEmployeeInfoBaseResponse) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(searchEmployeeInfoBaseResponse.getMsg())) {
                            ToastUtil.showToast(searchEmployeeInfoBaseResponse.getMsg());
                        }

                        mView.addWorkOrderSuc();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Fetches an order header by order number; no progress dialog is opened here, and onNext calls
     * dismissDialog before handing getRows() to showOrderDetails.
     */
    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> searchEmployeeInfoBaseResponse) {
                        DialogUtil.dismissDialog();
                            mView.showOrderDetails(searchEmployeeInfoBaseResponse.getRows());
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        addSubscribe(disposable);
    }

    /**
     * Runs a synchronous lookup against a new UserAccess on X.app(), on the calling thread. A null
     * result leaves the view untouched, while an empty list is still sent to setViewEmployee.
     */
    @Override
    public void selectEmployeeByName(String empInfo, String customerCode) {
        List<String> empNameList;
        UserAccess userAccess = new UserAccess(X.app());
        empNameList = userAccess.queryEmpNameByQry(empInfo);
        if(empNameList != null){
            mView.setViewEmployee(empNameList);
        }
    }

    /**
     * Same lookup as selectEmployeeByName, but the result goes to the cc employee field through
     * setViewCcEmployee.
     */
    @Override
    public void selectCcEmployeeByName(String empInfo, String customerCode) {
        List<String> empNameList;
        UserAccess userAccess = new UserAccess(X.app());
        empNameList = userAccess.queryEmpNameByQry(empInfo);
        if(empNameList != null){
            mView.setViewCcEmployee(empNameList);
        }
    }

    // 验证参数
    private boolean checkAddWorkOrderParam(AddWorkOrderParam mAddWorkOrderParam){
        // Fields are checked in a fixed order and the first blank one wins: with workType set but
        // workSubType empty, only the subtype toast appears and urgentLevel onward is never
        // checked. TextUtils.isEmpty treats null and "" as blank but lets a string of spaces
        // through.
        if(TextUtils.isEmpty(mAddWorkOrderParam.getWorkType())){
            ToastUtil.showToast("请选择工单类型!");
            return false;
        }

        if(TextUtils.isEmpty(mAddWorkOrderParam.getWorkSubType())){
            ToastUtil.showToast("请选择工单子类型!");
            return false;
        }

        if(TextUtils.isEmpty(mAddWorkOrderParam.getUrgentLevel())){
            ToastUtil.showToast("请选择紧急级别!");
            return false;
        }

        if(TextUtils.isEmpty(mAddWorkOrderParam.getWorkContent())){
            ToastUtil.showToast("请输入工单说明!");
            return false;
        }

        if(TextUtils.isEmpty(mAddWorkOrderParam.getCustType())){
            ToastUtil.showToast("请选择客户类型!");
            return false;
        }

        if(TextUtils.isEmpty(mAddWorkOrderParam.getCustName())){
            ToastUtil.showToast("请输入客户姓名!");
            return false;
        }

        if(TextUtils.isEmpty(mAddWorkOrderParam.getCustMobile())){
            ToastUtil.showToast("请输入客户手机!");
            return false;
        }

        // Reaching here means all seven required fields are non-empty.
        return true;
    }
}
