/*
 * Fetches the tracking list of one work order by its work number and hands the list of
 * OperationRecordBean to the view through setTrackingList. The request goes through
 * MyWorkOrderService with the same scheduling and response composition as the other presenters and
 * is registered with addSubscribe. No progress dialog or toast is shown, and error handling is
 * left to BaseObserver through super.onError.
 */
package com.prironor.tms.modulemyworkorder.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.modulemyworkorder.api.MyWorkOrderService;
import com.prironor.tms.modulemyworkorder.contract.MyWorkOrderOperationRecordContract;
import com.prironor.tms.modulemyworkorder.entity.bean.OperationRecordBean;

import java.util.List;

public class MyWorkOrderOperationRecordPresenter
        extends BasePresenter<MyWorkOrderOperationRecordContract.View>
        implements MyWorkOrderOperationRecordContract.Presenter {

    private MyWorkOrderOperationRecordContract.View mView;
    private Context mContext;

    public MyWorkOrderOperationRecordPresenter(MyWorkOrderOperationRecordContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectWorkOrderTrackingListByWorkNo(String workNo) {
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .selectWorkOrderTrackingListByWorkNo(workNo)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<List<OperationRecordBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OperationRecordBean>> response) {
                        // getRows() is passed as is, so an empty list or null reaches
                        // setTrackingList unchanged.
                        mView.setTrackingList(response.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
