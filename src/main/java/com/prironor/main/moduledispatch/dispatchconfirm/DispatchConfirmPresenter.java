/*
 * Drives the dispatch confirmation screen: it loads a page of the employee's delivery orders and
 * submits sign-in confirmations, one variant with the device location and one without. After each
 * successful confirmation it notifies the view and prints the dispatch slip. Network calls use the
 * shared Retrofit service and the common HTTP transformer, and are registered through
 * addSubscribe; results reach the view only in onNext. It also builds a map direction URI from a
 * delivery's consignee address and coordinates, and launches it through the context taken from the
 * view in the constructor.
 */
package com.prironor.main.moduledispatch.dispatchconfirm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean.DeliveryDtlListBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.List;

public class DispatchConfirmPresenter extends BasePresenter<DispatchConfirmContract.View>
        implements DispatchConfirmContract.Presenter {

    private DispatchConfirmContract.View mView;

    private Context mContext;

    public DispatchConfirmPresenter(DispatchConfirmContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
        // Refreshes the location when the presenter is created, so confirmSignin can later check
        // isGetLocation and read the stored fix.
        LocationUtil.refreshLocation();
    }

    @Override
    public void queryDispatchTaskOrderData(String userId, int pageNum, int pageSize) {
        // Page number and size are passed straight through, and the view receives only
        // response.getRows(), so the caller keeps the paging state.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryDtlByEmployeeId(userId, pageNum, pageSize)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeliveryDtlListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeliveryDtlListBean>> response) {
                        DispatchConfirmPresenter.this.mView.showDispatchTaskOrderData(response.getRows());
                    }
                }));
    }

    /**
     * @param orderIds       确认签收订单列表
     */
    @Override
    public void confirmSignin(String orderIds, String userId, String signInfo, String deliveryContr, String modifyReason) {
        BdLocation mLocation;
        // Without a location fix, a placeholder with latitude and longitude 0.00 is used;
        // String.valueOf(0.00) yields "0.0", so the request carries "0.0" for both coordinates.
        // The placeholder city is set but never sent.
        if (LocationUtil.isGetLocation()) {
            mLocation = LocationUtil.ismLocation();
        } else {
            mLocation = new BdLocation();
            mLocation.setLatitude(0.00);
            mLocation.setLongitude(0.00);
            mLocation.setCity("无");
        }
        // Coordinates are sent as strings, longitude before latitude.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .confirmSignin(orderIds, userId, signInfo, deliveryContr, modifyReason,
                        String.valueOf(mLocation.getLongitude()), String.valueOf(mLocation.getLatitude()))
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // The view is notified first with the same orderIds string, and then the
                        // dispatch slip is printed as a first print, not a reprint.
                        DispatchConfirmPresenter.this.mView.afterConfirmSigninOption(orderIds);

                        // 打印 派送单
                        printDiscpath(orderIds, false);
                    }
                }));
    }

    @Override
    public void printDiscpath(String orderIds, boolean isReprint) {
        // A new PrintSpooler is built on every call, and the progress dialog is dismissed as soon
        // as spooler.print returns.
        DialogUtil.createProgressDialog(mContext, "提示", "正在打印...");
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderIds);
        // Marks the job as a dispatch slip and passes on the caller's reprint flag.
        printBean.setPrintDispath(true);
        printBean.setReprint(isReprint);
        PrintSpooler spooler = new PrintSpooler();
        spooler.print(printBean);
        DialogUtil.dismissDialog();
    }

    /**
     * @param orderIds       确认签收订单列表
     */
    @Override
    public void confirmSigninAndSignatureUrl(String orderIds, String userId, String deliveryContr) {
        // Unlike confirmSignin, this sends no location, sign info or modify reason; on success it
        // does the same things: a toast, the view callback, then a first print.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .confirmSigninAndSignatureUrl(orderIds, userId, deliveryContr)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        DispatchConfirmPresenter.this.mView.afterConfirmSigninOption(orderIds);

                        // 打印 派送单
                        printDiscpath(orderIds, false);
                    }
                }));
    }

    @Override
    public void navigation(DeliveryDtlListBean deliveryDtlListBean) {
        String uri = getNavigationString(deliveryDtlListBean);
        // An empty URI means there is neither a usable address nor usable coordinates, so nothing
        // is launched.
        if (TextUtils.isEmpty(uri)){
            ToastUtil.showToast("该运单地址不明确，无法导航");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        // If no installed app handles the map URI scheme, startActivity throws and the user is
        // asked to install a navigation app.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("请安装导航软件！");
        }
    }

    /**
     * A coordinate of 0 counts as missing, and coordinates are used only when both are non-zero.
     * No address with missing coordinates gives ""; an address with coordinates gives a name plus
     * latlng; coordinates alone give a lat,lng destination; an address alone becomes the
     * destination itself.
     */
    private String getNavigationString(DeliveryDtlListBean deliveryDtlListBean){
        if (TextUtils.isEmpty(deliveryDtlListBean.consigneeAddr)
                && (deliveryDtlListBean.getConsigneeXLong() == 0 || deliveryDtlListBean.getConsigneeYLati() == 0)) {
            return "";
        }
        if (!TextUtils.isEmpty(deliveryDtlListBean.consigneeAddr)
                && deliveryDtlListBean.getConsigneeXLong() != 0 && deliveryDtlListBean.getConsigneeYLati() != 0) {
            // Latitude is formatted before longitude, so latitude 31.2 and longitude 121.5 give
            // latlng:31.2,121.5.
            return String.format("baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&src=andr.baidu.openAPIdemo",
                    deliveryDtlListBean.getConsigneeAddr(), deliveryDtlListBean.getConsigneeYLati() ,deliveryDtlListBean.getConsigneeXLong());
        }
        if (TextUtils.isEmpty(deliveryDtlListBean.consigneeAddr)
                && deliveryDtlListBean.getConsigneeXLong() != 0 && deliveryDtlListBean.getConsigneeYLati() != 0) {
            return String.format("baidumap://map/direction?destination=%s,%s&mode=driving&src=andr.baidu.openAPIdemo",
                    deliveryDtlListBean.getConsigneeYLati(), deliveryDtlListBean.getConsigneeXLong());
        }
        if (!TextUtils.isEmpty(deliveryDtlListBean.consigneeAddr)
                && (deliveryDtlListBean.getConsigneeXLong() == 0 || deliveryDtlListBean.getConsigneeYLati() == 0)) {
            // The address is inserted into the URI as it stands, with driving mode.
            return String.format("baidumap://map/direction?destination=%s&mode=driving&src=andr.baidu.openAPIdemo",
                    deliveryDtlListBean.getConsigneeAddr());
        }
        return "";
    }

}
