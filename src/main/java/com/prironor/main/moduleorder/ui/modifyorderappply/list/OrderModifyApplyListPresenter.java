/*
 * Runs the three server calls behind the order-edit application list: query, cancel and audit.
 * Each call builds an OrderService request through Retrofit, applies the shared scheduler and
 * response-result transformers, and registers the subscription with addSubscribe. Request data
 * comes from the view's getters at call time. After a successful cancel or audit, the presenter
 * asks the view to refreshListData instead of editing rows, so the list is queried again.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.list;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;

import java.util.List;
import java.util.Map;

/**
 * 改单申请列表：查询、撤销、审核；撤销与审核后重新查询
 */
public class OrderModifyApplyListPresenter extends BasePresenter<OrderModifyApplyListContract.View>
        implements OrderModifyApplyListContract.Presenter {

    /**
     * Every callback below uses this reference, which is set once in the constructor.
     */
    private OrderModifyApplyListContract.View mView;

    public OrderModifyApplyListPresenter(OrderModifyApplyListContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOrderModifyApplyList() {
        // ConvertMapUtils flattens the query parameter object into a string map of form fields
        // before the request is sent.
        Map<String, String> map = ConvertMapUtils.objectToMap(mView.getOrderQueryModifyListParam());
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .queryOrderModifyList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderModifyListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderModifyListBean>> response) {
                        // Hands the page rows and the server-side total to the view in a single
                        // call.
                        mView.setOrderModifyListData(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first. Only this error path
                        // calls endRefreshing in this presenter.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void revertApply(String editId) {
        // The edit id is sent as given, and no parameters are read from the view for a cancel.
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .cancelOrderEditApply(editId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Shows the server's message, then starts a new list query through the
                        // view. A failed cancel gets only the base observer's error handling and
                        // no refresh.
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshListData();
                    }
                }));
    }

    @Override
    public void auditOrderEditApply() {
        // Approval fields are read from the view at the moment of the call, so the view must have
        // them filled in before it calls this method.
        Map<String, String> map = ConvertMapUtils.objectToMap(mView.getOrderModifyApplyApproveParam());
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .auditOrderEditApply(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // As with a cancel, the list is refreshed only after a successful audit.
                        mView.refreshListData();
                    }
                }));
    }
}
