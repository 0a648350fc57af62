/*
 * Fetches a filtered list of carriers and deletes a carrier by id for a list view. selectData
 * turns the view's query param object into a string map, requests the list, and ends the view's
 * refresh state whether the call succeeds or fails. delete ignores an empty id and, on success,
 * shows the server's message and asks the view to refresh. Both requests are registered through
 * addSubscribe and pass through the same scheduler and response-handling transformers.
 */
package com.prironor.main.modulecarriermanage.presenter;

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
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecarriermanage.apis.CarrierService;
import com.prironor.main.modulecarriermanage.contract.CarrierManageContract;

import java.util.List;
import java.util.Map;

public class CarrierManagePresenter extends BasePresenter<CarrierManageContract.View> implements CarrierManageContract.Presenter {

    private CarrierManageContract.View mView;

    public CarrierManagePresenter(CarrierManageContract.View view) {
        mView = view;
    }

    @Override
    public void selectData() {
        Map<String, String> map = null;
        try {
            // The view's param object is read fresh on every call, so its current filter and
            // paging values are what gets sent.
            map = ConvertMapUtils.objectToMap(mView.getParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView,"", "数据加载中...");
        addSubscribe(RetrofitUtil.init().create(CarrierService.class).getTransferCarrierList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferCarrierBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferCarrierBean>> response) {
                        // With null rows, showList is not called, so the view keeps whatever list
                        // it showed before.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("暂无数据");
                        } else {
                            // The total is passed along with the rows so the view can tell how
                            // many records exist beyond this page.
                            mView.showList(response.getRows(), response.getTotal());
                        }
                        // Dismissing the dialog and ending the refresh run in both branches, so an
                        // empty result does not leave the loading state on.
                        DialogUtil.dismissDialog();
                        mView.endRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefresh();
                    }
                }));
    }

    @Override
    public void delete(String id) {
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("ID为空，请重新选择");
            return;
        }
        // No progress dialog is shown and onError is not overridden, so a failed delete is left to
        // BaseObserver's default handling.
        addSubscribe(RetrofitUtil.init().create(CarrierService.class).delTransferCarrier(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.refresh();
                    }
                }));
    }

}
