/*
 * Fetches one page of orders for the quick-search list. It reads the search parameters from the
 * view and logs the quick-query items. It then shows a loading dialog and calls the order service
 * with the date range, order number, quick-query JSON, page number and page size. On success the
 * rows and the total count go to the view; on failure the error message is toasted and the view's
 * refresh is ended.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.util.Log;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderSearchListContract;
import com.prironor.main.moduleorder.entity.bean.OrderSearchListBean;
import com.prironor.main.moduleorder.entity.param.OrderSearchParam;

import java.util.List;

public class OrderSearchListPresenter extends BasePresenter<OrderSearchListContract.View>
    implements OrderSearchListContract.Presenter{

  private OrderSearchListContract.View mView;

  public OrderSearchListPresenter(OrderSearchListContract.View view){
    this.mView = view;
  }

  @Override
  public void getOrderList() {
    OrderSearchParam orderSearchParam = mView.getParam();
    Log.d(TAG, "getOrderList: "+ GsonUtil.GsonString(orderSearchParam.getQuickQueryItemList()));
    // The view is cast to Context for the dialog, so every view passed to this presenter must
    // itself be a Context such as an Activity.
    DialogUtil.createProgressDialog((Context)mView,"","数据加载中...");
    addSubscribe(
        RetrofitUtil.init().create(OrderService.class)
        .selectOrderInfo4QuickQuery(
            orderSearchParam.getOrderDateBgn(),
            orderSearchParam.getOrderDateEnd(),
            orderSearchParam.getOrderNo(),
            orderSearchParam.getQuickQueryItemJson(),
            orderSearchParam.getPageNum(),
            orderSearchParam.getPageSize()
        )
        .compose(RxObservableUtil.rxSchedulerHelper())
        .compose(RxObservableUtil.handleResponseResult())
        .subscribeWith(new BaseObserver<BaseResponse<List<OrderSearchListBean>>>(mView) {
          @Override
          public void onNext(
              BaseResponse<List<OrderSearchListBean>> listBaseResponse) {
            // Null rows mean no matching orders. A toast is shown, the view's list stays as it
            // was and its refresh ends.
            if (listBaseResponse.getRows() == null){
              ToastUtil.showToast("暂无运单数据");
              mView.endRefresh();
            } else {
              mView.showOrderList(listBaseResponse.getRows(),listBaseResponse.getTotal());
            }
            // Dismissal sits after both branches, so the loading dialog closes whether or not rows
            // came back.
            DialogUtil.dismissDialog();
          }
          @Override
          public void onError(Throwable e) {
            // The base observer's own error handling runs first, then the message is toasted and
            // the refresh indicator is stopped so the list does not stay in a loading state.
            super.onError(e);
            ToastUtil.showToast(e.getMessage());
            mView.endRefresh();
         }
        })
    );
  }
}
