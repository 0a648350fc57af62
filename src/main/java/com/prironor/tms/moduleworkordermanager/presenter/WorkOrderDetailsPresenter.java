/*
 * Loads data for the work order details through two independent read requests on
 * WorkOrderManageService: one for the order header by order number and one for the work order by
 * work id. Each result's getRows() is passed straight to the matching view method, and neither
 * request shows or dismisses a progress dialog. The two calls share no state in this presenter, so
 * they can be issued in either order.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.moduleworkordermanager.api.WorkOrderManageService;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderDetailsContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;

import io.reactivex.disposables.Disposable;

public class WorkOrderDetailsPresenter extends BasePresenter<WorkOrderDetailsContract.View> implements WorkOrderDetailsContract.Presenter {

    private WorkOrderDetailsContract.View mView;
    private Context mContext;

    public WorkOrderDetailsPresenter(WorkOrderDetailsContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    /**
     * Errors fall through to BaseObserver's own handling; showOrderDetails is called only from
     * onNext, so the view receives nothing on failure.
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
     * Same pattern for the work order itself; getRows() here is typed as a single WorkOrderBean,
     * not a list.
     */
    @Override
    public void selectWorkOrderByWorkId(String workId) {
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .selectWorkOrderByWorkId(workId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<WorkOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<WorkOrderBean> searchEmployeeInfoBaseResponse) {
                        mView.showWorkDetails(searchEmployeeInfoBaseResponse.getRows());
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        // Registered with BasePresenter through addSubscribe, like the header request.
        addSubscribe(disposable);
    }
}
