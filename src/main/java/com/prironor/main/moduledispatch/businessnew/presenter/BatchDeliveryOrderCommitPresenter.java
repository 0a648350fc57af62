/*
 * Sends the delivery order list held by the view to the server as one JSON string. On a successful
 * response it shows the server's message and tells the view the commit succeeded.
 * confirmDeliveryInfo reads the list from the view at call time, so the view must have it ready
 * before the call.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.BatchDeliveryOrderCommitContract;

import java.util.List;

public class BatchDeliveryOrderCommitPresenter extends BasePresenter<BatchDeliveryOrderCommitContract.View> implements BatchDeliveryOrderCommitContract.Presenter {

    private BatchDeliveryOrderCommitContract.View mView;

    public BatchDeliveryOrderCommitPresenter(BatchDeliveryOrderCommitContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void confirmDeliveryInfo() {
          // The list is raw-typed and is not checked for null or empty before it is serialized, so
          // whatever the view returns goes straight into the payload.
          List deliveryInfo = mView.getDeliveryOrderListParams();
          String gsonDataStr = GsonUtil.GsonString(deliveryInfo);
            // The fixed code "16601" goes as the first argument beside the JSON, and the
            // subscription is registered through addSubscribe.
            addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                    .deliveryOrderHdrConfirm("16601", gsonDataStr)
                    .compose(RxObservableUtil.rxHttp())
                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                        @Override
                        public void onNext(BaseResponse<Object> objectBaseResponse) {
                            // The toast shows the server's own message text instead of a local
                            // string.
                            ToastUtil.showToast(objectBaseResponse.getMsg());
                            BatchDeliveryOrderCommitPresenter.this.mView.commitSuccess();
                        }
                    }));
    }
}
