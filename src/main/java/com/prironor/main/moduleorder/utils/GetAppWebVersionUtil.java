/*
 * Fetches a system parameter by its code and reports the outcome through a two-method callback.
 * The request runs with the shared scheduler and result transformers. A null payload and any
 * stream error both end in onError, and a non-null bean goes to returnAppWebVersion.
 */
package com.prironor.main.moduleorder.utils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 读取系统参数中的网页版本号
 */
public class GetAppWebVersionUtil {

    /**
     * Static and stateless, so each call starts its own independent request.
     */
    public static void getAppWebVersion(String paramCode, GetAppWebVersionData data) {
        RetrofitUtil.init()
                .create(OrderService.class)
                .selectSystemParamByCode(paramCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribe(new DisposableObserver<BaseResponse<AppWebVersionBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppWebVersionBean> response) {
                        // A response without rows is handled the same way as a failed request.
                        if (response.getRows() == null) {
                            data.onError();
                        } else {
                            data.returnAppWebVersion(response.getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.onError();
                    }

                    // Nothing is needed on completion because onNext has already delivered the
                    // result.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * onError carries no cause, so a caller cannot tell an empty result from a network or server
     * error.
     */
    public interface GetAppWebVersionData {
        void returnAppWebVersion(AppWebVersionBean bean);

        void onError();
    }
}
