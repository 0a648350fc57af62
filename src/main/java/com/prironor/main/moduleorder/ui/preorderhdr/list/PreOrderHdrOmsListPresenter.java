/*
 * Loads one page of pre-order records using the view's current query, and deletes a record by id.
 * On a result, it hands rows and the total to the view or tells the view to stop refreshing. After
 * a successful delete, it asks the view to reload from page 1.
 */
package com.prironor.main.moduleorder.ui.preorderhdr.list;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.PreOrderHdrOmsBean;

import java.util.List;
import java.util.Map;

public class PreOrderHdrOmsListPresenter extends BasePresenter<PreOrderHdrOmsListContract.View>
        implements PreOrderHdrOmsListContract.Presenter {

    private PreOrderHdrOmsListContract.View mView;

    public PreOrderHdrOmsListPresenter(PreOrderHdrOmsListContract.View view) {
        mView = view;
    }

    @Override
    public void getList() {
        Map<String, Object> map;
        try {
            // getParam is read on each call, so the page number and dates reflect the view's state
            // at that moment.
            map = ConvertMapUtils.objectToMap(mView.getParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // The cast requires the view to be a Context. The dialog is dismissed in both onNext and
        // onError.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe(RetrofitUtil.init().create(OrderService.class).selectAppAddPreOrderHdrOms(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreOrderHdrOmsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PreOrderHdrOmsBean>> response) {
                        // A response without rows only stops the view's indicator, leaving its
                        // paging counters unchanged. Otherwise the rows and total go to showList,
                        // which advances those counters.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("暂无数据");
                            mView.endRefresh();
                        } else {
                            mView.showList(response.getRows(), response.getTotal());
                        }
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                        // On failure, the view's counters stay as they were, so the next load-more
                        // asks for the same page again.
                        mView.endRefresh();
                    }
                }));
    }

    @Override
    public void delete(String id) {
        // A null or empty id is rejected before any request is made.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("ID为空，请重新选择");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class).deleteAddPreOrderHdrOms(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Shows the server's message, then reloads the list from the first page.
                        ToastUtil.showToast(response.getMsg());
                        mView.notifyOrderData();
                    }
                }));
    }
}
