/*
 * Drives a pending-delivery screen: it queries waiting orders with the view's filter, loads the
 * dispatcher list for the current user's department, and posts the orders the view marks as loaded
 * as a single delivery. Each call takes its input from the view, converts it to a field map, sends
 * it through DispatchNewService and reports the result back through the contract's view methods.
 * The submitted loaded quantity for each order is taken from its item quantity.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.WaitDeliveryOrderListContract;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryDtl;
import com.prironor.main.moduledispatch.businessnew.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * BaseScanPresenter receives the scan manager and receiver; this class only issues the requests.
 */
public class WaitDeliveryOrderListPresenter extends
        BaseScanPresenter<WaitDeliveryOrderListContract.View> implements WaitDeliveryOrderListContract.Presenter {

    /**
     * Read from the view once in the constructor and used as the progress dialog's context.
     */
    private Context mContext;
    /**
     * Supplies the query filter and the loaded orders, and receives every result.
     */
    private WaitDeliveryOrderListContract.View mView;

    public WaitDeliveryOrderListPresenter(WaitDeliveryOrderListContract.View view,ScanManager hardScanManager, BroadcastReceiver
            receiver) {
        super(view.getContext(), hardScanManager, receiver);
        this.mView = view;
        this.mContext = view.getContext();
    }

    /**
     * Fetches waiting orders and hands the rows and the total to the view unchanged.
     */
    @Override
    public void selectWaitDeliveryOrderList() {
        WaitOrderQueryParam param = mView.getWaitOrderQueryParam();
        Map<String, Object> paramMap;
        // A conversion failure is logged, reported to Bugly and toasted, and the method returns
        // before any dialog or request starts.
        try {
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        // Shown only once the map exists; closed in onNext.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil
                .init()
                .create(DispatchNewService.class)
                .selectWaitDeliveryOrderList(paramMap)
                .compose(RxObservableUtil.<BaseResponse<List<WaitOrderBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WaitOrderBean>> waitOrderBeanMain) {
                        DialogUtil.dismissDialog();
                        mView.showWaitOrderBeanList(waitOrderBeanMain.getRows(), waitOrderBeanMain.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after the base observer's handling so the view leaves its
                        // refreshing state when the query fails.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * The request carries null as its first argument and the department id of the user kept in
     * SharedPreferencesUser; no dialog is shown here.
     */
    @Override
    public void getDispatcherData() {
        Disposable disposable = RetrofitUtil
                .init()
                .create(DispatchNewService.class)
                .selectDeliveryerGroupDtl(null,
                        SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId())
                .compose(RxObservableUtil.<BaseResponse<List<DispatcherBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> response) {
                        mView.showDispatcherData(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Posts the loaded orders as one delivery; the screen closes only after a successful response
     * in onNext.
     */
    @Override
    public void addDeliveryHdr(DeliveryCommitParam commitParam) {
        final List<WaitOrderBean> waitOrderBeansLoad = mView.getLoadWaitOrderBean();
        // An empty selection ends the call silently, with no request and no message.
        if (waitOrderBeansLoad.size() == 0) {
            return;
        }
        // Fills commitParam's detail JSON first, so the map conversion below includes it.
        completeCommitParam(commitParam, waitOrderBeansLoad);
        Map<String, Object> paramMap;
        try {
            paramMap = ConvertMapUtils.objectToMap(commitParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil
                .init()
                .create(DispatchNewService.class)
                .addDeliveryHdr(paramMap)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Only reached from onNext, so on error the screen stays open.
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Maps each loaded order to a DeliveryDtl and writes the whole list onto commitParam as one
     * JSON string.
     */
    private void completeCommitParam(DeliveryCommitParam commitParam, List<WaitOrderBean> waitOrderBeanLoad) {
        List<DeliveryDtl> deliveryDtlList = new ArrayList<>();
        for (WaitOrderBean orderBean : waitOrderBeanLoad) {
            DeliveryDtl dtl = new DeliveryDtl();
            dtl.setOrderId(orderBean.getOrderId());
            dtl.setOrderNo(orderBean.getOrderNo());
            dtl.setAmountDelivery(String.valueOf(orderBean.getAmountDelivery()));
            // The loaded quantity is the order's item quantity as text, so itemQty 12 is sent as
            // loadedQty "12".
            dtl.setLoadedQty(String.valueOf(orderBean.getItemQty()));
            deliveryDtlList.add(dtl);
        }
        commitParam.setDeliveryDtlJson(GsonUtil.GsonString(deliveryDtlList));
    }
}
