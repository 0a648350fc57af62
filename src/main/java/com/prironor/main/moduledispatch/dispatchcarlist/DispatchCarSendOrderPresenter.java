package com.prironor.main.moduledispatch.dispatchcarlist;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;
import java.util.Map;

/**
 * Loads delivery headers for the send-order list and sends out-delivery requests. Results are
 * handed back through the view.
 */
public class DispatchCarSendOrderPresenter extends BasePresenter<DispatchCarSendOrderContract.View>
    implements DispatchCarSendOrderContract.Presenter {

  private DispatchCarSendOrderContract.View mView;

  public DispatchCarSendOrderPresenter(DispatchCarSendOrderContract.View view) {
    mView = view;
  }

  @Override
  public void selectDeliveryHdr() {
    // Paging and status filter are read from the view on each call. The activity must set mPageNum
    // before calling.
    DispatchCarHistoryParam dispatchCarHistoryParam = mView.getDispatchCarHistoryParam();

    Map params = null;
    try {
      PermissionAccess access = new PermissionAccess(X.app());
      // The module name comes from the DISPATCH_DELIVERY permission entry. An exception in this
      // lookup or in the map conversion logs, shows "参数异常" and skips the request.
      dispatchCarHistoryParam.setModule(access.getPermissionByCode(MenuPressionStatus.DISPATCH_DELIVERY.toString()).getName());

      params = ConvertMapUtils.objectToMap(dispatchCarHistoryParam);
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtil.showToast("参数异常");
      return;
    }

    addSubscribe(RetrofitUtil.init()
        .create(DispatchService.class)
        .selectDeliveryHdr(params)
        .compose(RxObservableUtil.rxHttp())
        .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {
          @Override
          public void onNext(BaseResponse<List<DispatchCarHistoryBean>> baseResponse) {
            // Rows and total go to the view. The total is what load-more compares against.
            DispatchCarSendOrderPresenter.this.mView.showDeliveryHdrData(baseResponse.getRows(),baseResponse.getTotal());
          }

        }));

  }

  @Override
  public void outDelivery(String deliveryId) {
    // The service takes an array of ids, so the single id is wrapped in a one-element array.
    String [] deliverIds = {deliveryId};
    addSubscribe(RetrofitUtil.init()
        .create(DispatchService.class)
        .outDelivery(deliverIds)
        .compose(RxObservableUtil.rxHttp())
        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
          @Override
          public void onNext(BaseResponse<Object> baseResponse) {
            // On success the view reloads its list from page 1.
            DispatchCarSendOrderPresenter.this.mView.afterOutDeliveryOption();
          }
        }));


  }
}
