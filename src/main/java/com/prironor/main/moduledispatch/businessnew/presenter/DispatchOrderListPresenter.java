/*
 * Drives the dispatch order list screen on top of a scan-capable base presenter. It loads the
 * department's dispatchers, and loads order lines either by delivery number with paging or by a
 * query object the view builds. Sign-in can be confirmed in two ways, and both toast the server
 * message, notify the view and then print the dispatch sheet for the same order ids. Navigation
 * builds a map direction URI from the consignee's address and coordinates and launches it with an
 * intent. Location refresh is requested in the constructor, before any sign-in call checks whether
 * a location was obtained.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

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
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchOrderListContract;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryConfirm;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryOrderQueryParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DispatchOrderListPresenter extends BaseScanPresenter<DispatchOrderListContract.View>
        implements DispatchOrderListContract.Presenter{

    private DispatchOrderListContract.View mView;
    private Context mContext;

    public DispatchOrderListPresenter(DispatchOrderListContract.View view, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        // The view's context goes to the scan base class. It is also kept in mContext for the
        // progress dialog and for starting the navigation activity.
        super(view.getContext(), scanManager, broadcastReceiver);
        this.mView = view;
        this.mContext = mView.getContext();
        // Location refresh is requested once, when the presenter is built.
        LocationUtil.refreshLocation();
    }

    @Override
    public void getDispatcherData(){
        // The department id is read from the cached user on every call and sent with a null first
        // argument. Only the rows of the response reach the view.
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .selectDeliveryerGroupDtl(null, SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> baseResponse) {
                        DispatchOrderListPresenter.this.mView.showDispatcherData(baseResponse.getRows());
                    }

                })
        );
    }

    @Override
    public void queryDispatchTaskOrderData(String deliveryNo, int page, int rows) {
        // deliveryNo, page and rows are forwarded as given, with no range check. The rows go to
        // the same view method that queryDeliveryOrderList uses, and no total is passed.
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
        .selectDeliveryDtlList4Mobile(deliveryNo, page, rows)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeliveryDtlListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeliveryDtlListBean>> baseResponse) {
                        DispatchOrderListPresenter.this.mView.showDispatchTaskOrderData(baseResponse.getRows());
                    }
        }));
    }

    @Override
    public void queryDeliveryOrderList() {
        DeliveryOrderQueryParam paramMap = mView.getDeliveryOrderQueryParam();
        Map<String, String> queryParams = null;
        try {
            // A failed conversion is reported to CrashReport as a caught exception and shown as a
            // toast, and no request is sent.
            queryParams = ConvertMapUtils.objectToMap(paramMap);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .selectDeliveryDtlList(queryParams)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeliveryDtlListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeliveryDtlListBean>> baseResponse) {
                        DispatchOrderListPresenter.this.mView.showDispatchTaskOrderData(baseResponse.getRows());
                    }
        }));
    }

    @Override
    public void confirmSignin(final String orderIds,String orderNos,String deliveryId, String signatureImgUrl , String picType ,
                              String signinIdcard/* 签收人身份证*/){
        //判断定位信息是否异常
        if (LocationUtil.isGetLocation()) {
            LocationUtil.ismLocation();
        } else {
            BdLocation location = new BdLocation();
            location.setLatitude(0);
            location.setLongitude(0);
            location.setCity("无");
        }

        // One DeliveryConfirm inside a list is serialized to JSON. orderIds and orderNos are
        // passed as single strings, so the server call gets whatever grouping the caller put in
        // them.
        List<DeliveryConfirm> paramList = new ArrayList<>();
        DeliveryConfirm deliveryConfirm = new DeliveryConfirm();
        deliveryConfirm.setOrderId(orderIds);
        deliveryConfirm.setOrderNo(orderNos);
        deliveryConfirm.setSignatureImgUrl(signatureImgUrl);
        //App端签收时暂不处理签收图片和签收人身份证
        deliveryConfirm.setSigninPic("");
        deliveryConfirm.setSigninIdcard("");
        paramList.add(deliveryConfirm);
        String gsonDataStr = GsonUtil.GsonString(paramList);

        // deliveryId and the fixed code "16601" go as separate arguments beside the JSON payload.
        // The same code is used by the batch commit call on a different endpoint.
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .deliveryConfirm(deliveryId, "16601", gsonDataStr)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // The view is notified before printing starts. printDiscpath is then
                        // called with reprint false for the same orderIds.
                        DispatchOrderListPresenter.this.mView.afterConfirmSigninOption(orderIds);
                        DispatchOrderListPresenter.this.printDiscpath(orderIds,false);

                    }
                }));

    }

    @Override
    public void printDiscpath(String orderIds, boolean reprint) {
        // A progress dialog is shown, and a PrintBean carrying the order ids, the dispatch flag
        // and the reprint flag is handed to a new PrintSpooler. The dialog is dismissed as soon as
        // print returns.
        DialogUtil.createProgressDialog(mContext,"提示","正在打印...");
        PrintBean bean = new PrintBean();
        bean.setOrderId(orderIds);
        bean.setPrintDispath(true);
        bean.setReprint(reprint);

        new PrintSpooler().print(bean);

        DialogUtil.dismissDialog();

    }

    @Override
    public void confirmSigninAndSignatureUrl(String orderIds, String signinPic, String signatureImgUrl) {
        // Unlike confirmSignin, this sends the order ids, picture and signature URL as plain
        // arguments, with no JSON list, delivery id or location check. It then runs the same
        // toast, view callback and print steps.
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .confirmSigninAndSignatureUrl(orderIds,signinPic,signatureImgUrl)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        DispatchOrderListPresenter.this.mView.afterConfirmSigninOption(orderIds);
                        DispatchOrderListPresenter.this.printDiscpath(orderIds,false);

                    }
                }));
    }

    @Override
    public void navigation(DeliveryDtlListBean sendOrderBean) {
        // An empty string means neither a usable address nor a full coordinate pair is known, so
        // the user is told and no intent is started.
        String navigationString = getNavigationString(sendOrderBean);
        if (TextUtils.isEmpty(navigationString)) {
            ToastUtil.showToast("该运单地址不明确，无法导航");
            return;
        }
        try {
            // The intent carries only the URI. If no installed activity can handle it,
            // ActivityNotFoundException is caught and the user is asked to install a navigation
            // app.
            Intent intent = new Intent();
            Uri uri= Uri.parse(navigationString);
            intent.setData(uri);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("请安装导航软件！");
        }

    }

    /**
     * Chooses a URI form by two tests: whether the address is empty, and whether both coordinates
     * are non-zero. A coordinate of exactly 0 counts as missing, so latitude 0 with longitude
     * 116.4 is treated as no coordinates. Coordinates are written latitude first: an empty address
     * with longitude 116.4 and latitude 39.9 gives destination=39.9,116.4.
     */
    private String getNavigationString(DeliveryDtlListBean sendOrderBean) {
        //收货地址为空且经纬度为0，则无法导航
        if (TextUtils.isEmpty(sendOrderBean.getConsigneeAddr()) && (sendOrderBean.getConsigneeXLong() == 0 || sendOrderBean.getConsigneeYLati() == 0)) {
            // With no address and a coordinate at 0, there is nothing to navigate to, so the
            // caller gets an empty string.
            return "";
        } else if (!TextUtils.isEmpty(sendOrderBean.getConsigneeAddr()) && sendOrderBean.getConsigneeXLong() != 0 && sendOrderBean.getConsigneeYLati() != 0) {
            //收货地址不为空且经纬度不为0，则根据收货地址和经纬度导航
            return String.format("baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&src=andr.baidu.openAPIdemo",
                    sendOrderBean.getConsigneeAddr(), sendOrderBean.getConsigneeYLati(), sendOrderBean.getConsigneeXLong());
        } else if (TextUtils.isEmpty(sendOrderBean.getConsigneeAddr()) && sendOrderBean.getConsigneeXLong() != 0 && sendOrderBean.getConsigneeYLati() != 0) {
            // This branch is for coordinates only, with no name part.
            return String.format("baidumap://map/direction?destination=%s,%s&mode=driving&src=andr.baidu.openAPIdemo",
                    sendOrderBean.getConsigneeYLati(), sendOrderBean.getConsigneeXLong());
        } else if (!TextUtils.isEmpty(sendOrderBean.getConsigneeAddr()) && (sendOrderBean.getConsigneeXLong() == 0 || sendOrderBean.getConsigneeYLati() == 0)) {
            //收货地址不为空且经纬度为0，则根据收货地址导航
            return String.format("baidumap://map/direction?destination=%s&mode=driving&src=andr.baidu.openAPIdemo",
                    sendOrderBean.getConsigneeAddr());
        } else {
            return "";
        }
    }
}
