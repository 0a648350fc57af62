/*
 * Presenter for the sign-order query screen, built on BaseScanPresenter with a scan manager and a
 * broadcast receiver. getForTransfer loads dictionary entries for a type code and adds one extra
 * entry at the front before the spinner gets the list. getTransferCarrierList loads the carriers
 * for a transfer point and passes them straight to the view. Both calls are registered through
 * addSubscribe.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecustomersign.contract.CustomerSignQueryContract;

import java.util.List;

public class CustomerSignQueryPresenter extends BaseScanPresenter<CustomerSignQueryContract.View> implements CustomerSignQueryContract.Presenter {
    private CustomerSignQueryContract.View mView;

    /**
     * The base constructor needs a context, so it is read from the view before mView is stored.
     */
    public CustomerSignQueryPresenter(CustomerSignQueryContract.View view, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
    }

    @Override
    public void getForTransfer(String typeCode) {
        addSubscribe(
                RetrofitUtil.init().create(CommonService.class)
                        .selectDictionaryAllByTypeCode(typeCode)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<DictionaryBean>> response) {
                                List<DictionaryBean> spnTransferData = response.getRows();
                                // The entry built from an empty string and "全部" goes in at index
                                // 0, so it is the spinner's first item. This changes the
                                // response's own list, which therefore must be mutable.
                                spnTransferData.add(0, new DictionaryBean("", "全部"));
                                mView.setSignTransferSpn(spnTransferData);
                            }
                        })
        );
    }

    /**
     * 传入转运网点ID，获取对应转运网点的服务商数据列表
     * @param transferId
     */
    @Override
    public void getTransferCarrierList(String transferId) {
        addSubscribe(
                RetrofitUtil.init().create(CommonService.class)
                        .getTransferCarrierList(transferId)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<TransferCarrierBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<TransferCarrierBean>> response) {
                                // The rows go to the view unchanged, with no leading "全部" entry,
                                // unlike getForTransfer.
                                mView.setTransferCarrierListData(response.getRows());
                            }
                        })
        );
    }
}
