/*
 * Fetches the work order list for the management screen. The view supplies a query object, which
 * is flattened into a map and sent through the work order service. The request passes through the
 * shared scheduler and response-handling transformers, and a progress dialog is shown while it is
 * pending. On success the rows and the total count go back to the view. The subscription is
 * registered with the base presenter so it is tracked with the presenter's other subscriptions.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.moduleworkordermanager.api.WorkOrderManageService;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderManageContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.WorkOrderQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class WorkOrderManagePresenter extends BasePresenter<WorkOrderManageContract.View> implements WorkOrderManageContract.Presenter {

    private Context mContext;
    private WorkOrderManageContract.View mView;

    public WorkOrderManagePresenter(WorkOrderManageContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    /**
     * 查询工单列表
     */
    @Override
    public void selectWorkOrderList() {
        // The query is read from the view on each call, so it reflects the filters the view holds
        // at that moment.
        WorkOrderQueryParam workOrderQueryParam = mView.getWorkOrderQueryParam();
        Map map;
        try {
            // If the conversion throws, the query is abandoned before any dialog appears, so
            // nothing needs dismissing and the view gets no result.
            map = ConvertMapUtils.objectToMap(workOrderQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = (Disposable) RetrofitUtil.init()
                .create(WorkOrderManageService.class)
                .selectWorkOrderList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WorkOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WorkOrderBean>> response) {
                        // The dialog is dismissed only on this success path, before the view is
                        // updated.
                        DialogUtil.dismissDialog();
                        mView.showWorkOrderManageList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures are left to the base observer's handling.
                        super.onError(t);
                    }
                });
        addSubscribe(disposable);
    }
}
