/*
 * Loads the operation history of one work order, identified by its work number, and hands the
 * returned rows to the view. The call uses the same shared scheduler and response-handling
 * transformers as the list query but shows no progress dialog. Its subscription is registered with
 * the base presenter for tracking.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.moduleworkordermanager.api.WorkOrderManageService;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderOperationRecordContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.OperationRecordBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkOrderOperationRecordPresenter
        extends BasePresenter<WorkOrderOperationRecordContract.View>
        implements WorkOrderOperationRecordContract.Presenter {

    private Context mContext;
    private WorkOrderOperationRecordContract.View mView;

    public WorkOrderOperationRecordPresenter(WorkOrderOperationRecordContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectWorkOrderTrackingListByWorkNo(String workNo) {
        // Each call starts a new request, and nothing here cancels an earlier one that is still in
        // flight, so results from both calls may reach the view.
        Disposable disposable = RetrofitUtil.init()
                .create(WorkOrderManageService.class)
                .selectWorkOrderTrackingListByWorkNo(workNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OperationRecordBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OperationRecordBean>> response) {
                        // Only the rows are used and any total in the response is ignored, so the
                        // view receives the list exactly as returned.
                        mView.setTrackingList(response.getRows());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go to the base observer, and the view gets no tracking list on
                        // error.
                        super.onError(t);
                    }
                });
        addSubscribe(disposable);
    }
}
