/*
 * Fetches the package labels of the order the view has selected and hands them back to the view.
 * getSignOrderBarNoList reads the selected item from the view, builds a query map, calls the
 * service and subscribes. The subscription is registered with addSubscribe on the base presenter.
 * The scan manager and receiver are passed straight to BaseScanPresenter along with the view's
 * context.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.SignOrderBarNoContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 查询一票运单在车次上的子单（货物标签）。
 */
public class SignOrderBarNoPresenter extends BaseScanPresenter<SignOrderBarNoContract.View>
        implements SignOrderBarNoContract.Presenter {

    /**
     * Typed reference to the view, so contract methods such as getArriveSignItem can be called;
     * the base class only receives the view's context.
     */
    private SignOrderBarNoContract.View mView;

    public SignOrderBarNoPresenter(SignOrderBarNoContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
        super(view.getContext(), scanManager, scanBroadcastReceiver);
        this.mView = view;
    }

    @Override
    public void getSignOrderBarNoList() {
        ArriveSignItemBean item = mView.getArriveSignItem();
        // With nothing selected no request is sent, and the view keeps whatever list it already
        // shows.
        if (item == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // voyageId is left out of the map when the item has none, rather than sent as null.
        // orderId is put without a check, so a null id still goes in as a null value.
        if (item.getVoyageId() != null) {
            map.put("voyageId", item.getVoyageId());
        }
        map.put("orderId", item.getOrderId());
        // Only onNext is overridden, so failures are handled entirely by BaseObserver, which is
        // given the view.
        Disposable disposable = RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getSignOrderBarNoList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBarNoBean>> response) {
                        // getRows is handed over as is, so the view must cope with a null or empty
                        // list.
                        mView.showSignOrderBarNoList(response.getRows());
                    }
                });
        // Registers the request with the base presenter instead of leaving the Disposable
        // untracked.
        addSubscribe(disposable);
    }
}
