/*
 * Loads the list of refusal types and submits the refusal of one dispatched order, reporting the
 * outcome to the view. getRefuseDictionary fetches dictionary entries for a fixed type code from
 * the common service and shows them as refuse types. refuseDispatch builds one DeliveryConfirm
 * carrying the order, delivery, refusal type and reason, serializes it in a list to JSON, and
 * sends it with the fixed code "16603". Location refresh is requested in the constructor, ahead of
 * the location check in refuseDispatch.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchOrderRefuseContract;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryConfirm;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderRefusePresenter extends BasePresenter<DispatchOrderRefuseContract.View> implements DispatchOrderRefuseContract.Presenter {

    DispatchOrderRefuseContract.View mView;

    public DispatchOrderRefusePresenter(DispatchOrderRefuseContract.View view) {
        this.mView = view;
        // Location refresh is requested when the presenter is built, before any refusal is
        // submitted.
        LocationUtil.refreshLocation();
    }

    @Override
    public void getRefuseDictionary() {
        // The lookup goes to CommonService with the fixed type code "DeliveryReturnType". Only the
        // rows are handed to the view.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByTypeCode("DeliveryReturnType")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> listBaseResponse) {
                        DispatchOrderRefusePresenter.this.mView.showRefuseTypeData(listBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void refuseDispatch(String orderId, String orderNo,String deliveryId,
                               String refuseType,String refuseDesc) {
        //定位信息
        if (LocationUtil.isGetLocation()) {
            LocationUtil.ismLocation();
        } else {
            BdLocation location = new BdLocation();
            location.setLatitude(0);
            location.setLongitude(0);
            location.setCity("无");
        }

        // The payload has the same one-element list shape that confirmSignin builds, but it also
        // carries the delivery id inside the object.
        List<DeliveryConfirm> paramList = new ArrayList<>();
        DeliveryConfirm deliveryConfirm = new DeliveryConfirm();
        deliveryConfirm.setOrderId(orderId);
        deliveryConfirm.setOrderNo(orderNo);
        deliveryConfirm.setDeliveryId(deliveryId);
        // refuseDesc is stored as the return reason and refuseType as the return type, so the two
        // are easy to swap by mistake.
        deliveryConfirm.setReturnReason(refuseDesc);
        deliveryConfirm.setReturnType(refuseType);
        paramList.add(deliveryConfirm);
        String gsonDataStr = GsonUtil.GsonString(paramList);

        // This is the endpoint the batch commit uses with "16601". Here the fixed code is "16603".
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .deliveryOrderHdrConfirm("16603", gsonDataStr)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // afterRefuseOption runs only from onNext. A failed request gives the view
                        // no callback from this presenter.
                        DispatchOrderRefusePresenter.this.mView.afterRefuseOption();
                    }
                }));
    }
}
