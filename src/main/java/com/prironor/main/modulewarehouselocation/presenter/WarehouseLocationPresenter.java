/*
 * Runs the two requests of the storage-location screen in a fixed order. selectOrderHdr looks up
 * an order by the number the screen holds and hands it to setOrderContent. editOrderHdr4LocNo then
 * sends that order's id together with the screen's remark. Each request shows a progress dialog
 * first and dismisses it in onNext. The screen is the only shared state, so the order id used by
 * the second step is whatever the screen kept from the first.
 */
package com.prironor.main.modulewarehouselocation.presenter;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulewarehouselocation.apis.WarehouseLocationService;
import com.prironor.main.modulewarehouselocation.contract.WarehouseLocationContract;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;

/**
 * Looks up the scanned or typed order and sets its storage location.
 */
public class WarehouseLocationPresenter extends BaseScanPresenter<WarehouseLocationContract.View> implements WarehouseLocationContract.Presenter {

    private WarehouseLocationContract.View mView;

    public WarehouseLocationPresenter(WarehouseLocationContract.View view, ScanManager scanManager, BroadcastReceiver broadcast) {
        super(view.getContext(), scanManager, broadcast);
        this.mView = view;
    }

    @Override
    public void selectOrderHdr() {
        // getOrderNo must not return null, since the value is trimmed first; a number made only of
        // spaces counts as empty and no request is made.
        String orderNo = mView.getOrderNo().trim();
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("请输入运单号");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(WarehouseLocationService.class)
                .selectOrderHdr(orderNo)
                .compose(RxObservableUtil.<BaseResponse<OrderBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<OrderBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderBean> response) {
                        DialogUtil.dismissDialog();
                        // A successful response with no rows means no order has that number;
                        // setOrderContent is not called, so the screen keeps its previous content.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("运单不存在");
                            return;
                        }
                        mView.setOrderContent(response.getRows());
                    }
                }));
    }

    @Override
    public void editOrderHdr4LocNo() {
        // Refuses to run until a lookup has given the screen an order id, so the lookup must come
        // first.
        if (TextUtils.isEmpty(mView.getOrderId())) {
            ToastUtil.showToast("请先查询运单");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在设置库位...");
        addSubscribe(RetrofitUtil.init()
                .create(WarehouseLocationService.class)
                .editOrderHdr4LocNo(mView.getOrderId(), mView.getRemark())
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<Object>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.showSuccess();
                    }
                }));
    }
}
