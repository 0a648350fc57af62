/*
 * Loads pending delivery orders for a dispatch screen, fetches the dispatcher group for the user's
 * department, and submits the orders the view marks as loaded as one delivery. Each request reads
 * its input from the view, converts it to a field map, calls a DispatchNewService endpoint and
 * passes the unwrapped result back through the view contract. When the list arrives, each order's
 * load quantity is preset to its item quantity, and that load quantity is what the submit step
 * later sends.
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
import com.prironor.main.moduledispatch.businessnew.contract.WaitDeliveryOrderListNewContract;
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
 * The scan manager and receiver are only handed to BaseScanPresenter; this class itself drives the
 * network calls.
 */
public class WaitDeliveryOrderListNewPresenter extends
        BaseScanPresenter<WaitDeliveryOrderListNewContract.View> implements WaitDeliveryOrderListNewContract.Presenter {

    /**
     * Taken from the view at construction and used as the owner of the progress dialogs.
     */
    private Context mContext;
    /**
     * It is the source of query and submit input and the target of every result.
     */
    private WaitDeliveryOrderListNewContract.View mView;

    public WaitDeliveryOrderListNewPresenter(WaitDeliveryOrderListNewContract.View view,ScanManager hardScanManager, BroadcastReceiver
            receiver) {
        super(view.getContext(), hardScanManager, receiver);
        this.mView = view;
        this.mContext = view.getContext();
    }

    /**
     * Queries pending orders with the view's current filter, then hands the rows and total to the
     * view, or ends the view's refreshing state on failure.
     */
    @Override
    public void selectWaitDeliveryOrderList() {
        WaitOrderQueryParam param = mView.getWaitOrderQueryParam();
        Map<String, Object> paramMap;
        // If the query object cannot be turned into a map, the error is logged and reported to
        // Bugly, a toast is shown, and no dialog or request is started.
        try {
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        // Opened only after the map is ready, so a conversion failure never leaves a dialog
        // showing; onNext closes it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil
                .init()
                .create(DispatchNewService.class)
                .selectWaitDeliveryOrderListNew(paramMap)
                .compose(RxObservableUtil.<BaseResponse<List<WaitOrderBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WaitOrderBean>> waitOrderBeanMain) {
                        DialogUtil.dismissDialog();

                        // An order with itemQty 8 starts with loadQty 8; the view may change it
                        // before submit, and completeCommitParam sends whatever value is there
                        // then.
                        for (WaitOrderBean waitOrderBean : waitOrderBeanMain.getRows()) {
                            waitOrderBean.setLoadQty(waitOrderBean.getItemQty());
                        }
                        mView.showWaitOrderBeanList(waitOrderBeanMain.getRows(), waitOrderBeanMain.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base observer's error handling so the view stops
                        // refreshing even when the request fails.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Passes null as the first filter and the logged-in user's department id; no progress dialog
     * is shown.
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
     * Submits the loaded orders as one delivery and closes the screen once the response is handled
     * in onNext.
     */
    @Override
    public void addDeliveryHdr(DeliveryCommitParam commitParam) {
        final List<WaitOrderBean> waitOrderBeansLoad = mView.getLoadWaitOrderBean();
        // With nothing loaded the method returns silently: no request, dialog or message.
        if (waitOrderBeansLoad.size() == 0) {
            return;
        }
        // Must run before the map conversion so the detail JSON is already set on commitParam when
        // its fields are read.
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
                .addDeliveryHdrNew(paramMap)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Only reached from onNext, so a failed submit leaves the screen open.
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Builds one DeliveryDtl per loaded order and stores the list as a JSON string on commitParam,
     * replacing any earlier value.
     */
    private void completeCommitParam(DeliveryCommitParam commitParam, List<WaitOrderBean> waitOrderBeanLoad) {
        List<DeliveryDtl> deliveryDtlList = new ArrayList<>();
        for (WaitOrderBean orderBean : waitOrderBeanLoad) {
            DeliveryDtl dtl = new DeliveryDtl();
            dtl.setOrderId(orderBean.getOrderId());
            dtl.setOrderNo(orderBean.getOrderNo());
            dtl.setAmountDelivery(String.valueOf(orderBean.getAmountDelivery()));
            // An order with loadQty 5 is sent with loadedQty "5".
            dtl.setLoadedQty(String.valueOf(orderBean.getLoadQty()));
            deliveryDtlList.add(dtl);
        }
        commitParam.setDeliveryDtlJson(GsonUtil.GsonString(deliveryDtlList));
    }
}
