/*
 * Carries out the exception screen's network work: each method builds a Retrofit service, applies
 * shared scheduling and response handling, and registers the subscription through addSubscribe.
 * Order lookup is a two-step chain: the header result goes to the view, which then asks for the
 * package details. Submission pulls the completed form from the view, converts it to a field map
 * and posts it, then finishes the screen on success. Scanning is handled by BaseScanPresenter
 * through the manager and receiver passed in.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.api.ExceptionService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BaseExceptionPresenter extends BaseScanPresenter<BaseExceptionContract.View>
        implements BaseExceptionContract.Presenter {

    /**
     * Typed view reference used by every response callback.
     */
    BaseExceptionContract.View mView;

    public BaseExceptionPresenter(BaseExceptionContract.View view, ScanManager scanManager,
                                  BroadcastReceiver mScanFinishReceiver) {
        // The base scan presenter gets the view's context plus the activity's scan manager and
        // receiver.
        super(view.getContext(), scanManager, mScanFinishReceiver);
        this.mView = view;
    }

    @Override
    public void addOrderError() {
        // The form is read at submit time, so whatever is on screen then is what gets sent.
        AddOrderErrorParam addOrderErrorParam = mView.getAddOrderErrorParam();
        Map fields = null;
        try {
            // The parameter object is flattened into a map that becomes the request fields.
            fields = ConvertMapUtils.objectToMap(addOrderErrorParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonService commonService = RetrofitUtil.init().create(CommonService.class);
        // On success the server message is shown as a toast and the screen is closed through
        // finishThis.
        addSubscribe((Disposable) commonService.addOrderError(fields)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // 完成当前Activity
                        mView.finishThis();
                    }
                }));
    }

    @Override
    public void getExceptionType(String dictionaryType) {
        CommonService commonService = RetrofitUtil.init().create(CommonService.class);
        // Uses rxHttp instead of the two separate transformers that the other calls apply.
        addSubscribe(commonService.selectDictionaryAllByTypeCode(dictionaryType)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        // Rows hold the dictionary entries that become the type spinner items.
                        mView.setExceptionTypeData(response.getRows());
                    }
                }));
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        ExceptionService exceptionService = RetrofitUtil.init().create(ExceptionService.class);
        addSubscribe(exceptionService.selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderInfo> response) {
                        // The view shows the header, then calls getOrderDtlList for the same
                        // order.
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void getOrderDtlList(String orderNo) {
        ExceptionService exceptionService = RetrofitUtil.init().create(ExceptionService.class);
        addSubscribe(exceptionService.selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderDtlInfo>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderDtlInfo>> response) {
                        // Detail rows replace the package list in the view.
                        mView.showOrderBarNoList(response.getRows());
                    }
                }));
    }
}
