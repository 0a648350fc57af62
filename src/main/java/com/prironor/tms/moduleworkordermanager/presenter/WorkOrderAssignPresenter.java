/*
 * Submits the assignment or reassignment of a work order to a responsible person. Both actions
 * read the same AssignWorkOrderParam from the view, require only a non-empty duty user id, flatten
 * the object to a map and post it through WorkOrderManageService under a progress dialog. A
 * successful response dismisses the dialog and toasts any server message but calls nothing on the
 * view, so the screen stays as it is. Employee name suggestions are read from the local UserAccess
 * store.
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
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderAssignContract;
import com.prironor.tms.moduleworkordermanager.entity.param.AssignWorkOrderParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class WorkOrderAssignPresenter extends BasePresenter<WorkOrderAssignContract.View> implements WorkOrderAssignContract.Presenter {

    private WorkOrderAssignContract.View mView;
    private Context mContext;

    public WorkOrderAssignPresenter(WorkOrderAssignContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void assignWorkOrder() {
        AssignWorkOrderParam mAssignWorkOrderParam = mView.getAssignWorkOrderParam();

        // 验证
        if(!checkParam(mAssignWorkOrderParam)){
            return;
        }

        // Map conversion sits after validation and before the dialog, so a conversion failure
        // leaves no dialog showing and sends nothing.
        Map<String, Object> params;
        try {
            params = ConvertMapUtils.objectToMap(mAssignWorkOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .assignWorkOrder(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // No view callback follows a response here; only the dialog closing and the
                    // message toast show that the submit finished.
                    @Override
                    public void onNext(BaseResponse<Object> searchEmployeeInfoBaseResponse) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(searchEmployeeInfoBaseResponse.getMsg())) {
                            ToastUtil.showToast(searchEmployeeInfoBaseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Identical to assignWorkOrder apart from calling reassignWorkOrder on the service; the same
     * validation and map conversion apply.
     */
    @Override
    public void reassignWorkOrder() {
        AssignWorkOrderParam mAssignWorkOrderParam = mView.getAssignWorkOrderParam();

        // 验证
        if(!checkParam(mAssignWorkOrderParam)){
            return;
        }

        Map<String, Object> params;
        try {
            params = ConvertMapUtils.objectToMap(mAssignWorkOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .reassignWorkOrder(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Looks up names synchronously through a new UserAccess on X.app(); a null list is ignored,
     * while an empty one is still passed to the view.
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
     * Same lookup as selectEmployeeByName, but it feeds the cc field through setViewCcEmployee.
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

    // 检查参数
    private boolean checkParam(AssignWorkOrderParam mAssignWorkOrderParam){
        // Only dutyUserId is required; null or "" stops the submit with a toast, while an id made
        // only of spaces passes.
        if(TextUtils.isEmpty(mAssignWorkOrderParam.getDutyUserId())){
            ToastUtil.showToast("请输入责任人!");
            return false;
        }

        return true;
    }
}
