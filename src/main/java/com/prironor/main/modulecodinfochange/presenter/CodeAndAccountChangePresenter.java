/*
 * Backs the review screen for COD and account change records. It looks up an order by number,
 * loads a change record by id, and then submits either an audit or an audit return with an
 * opinion. Every call follows the same pipeline of service creation, the shared scheduler and
 * response transformers, and addSubscribe. Both audit outcomes end in afterOperateSuccess with the
 * server message and show no toast. Unlike the apply presenter, it does no scanning, and the
 * constructor uses the default BasePresenter constructor.
 */
package com.prironor.main.modulecodinfochange.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.api.ExceptionService;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulecodinfochange.apis.CodInfoChangeService;
import com.prironor.main.modulecodinfochange.contract.CodeAndAccountChangeContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;

public class CodeAndAccountChangePresenter extends BasePresenter<CodeAndAccountChangeContract.View> implements CodeAndAccountChangeContract.Presenter{

    private CodeAndAccountChangeContract.View mView;
    private Context mContext;

    public CodeAndAccountChangePresenter(CodeAndAccountChangeContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // This is the same ExceptionService lookup used by the apply presenter, and its result is
        // shown through this view's showOrderInfo.
        addSubscribe(RetrofitUtil.init().create(ExceptionService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderInfo> response) {
                        mView.showOrderInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void selectCodBankEditById(String id) {
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .selectCodBankEditById(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CodBankEdit>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CodBankEdit> response) {
                        // The record loaded here is what the reviewer sees before choosing
                        // auditCodBankEdit or auditReturnCodBankEdit.
                        mView.showCodEditInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void auditCodBankEdit(String id) {
        // The audit sends only the record id. The server message from the response is what the
        // view receives on success.
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .auditCodBankEdit(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.afterOperateSuccess(response.getMsg());
                    }
                })
        );
    }

    @Override
    public void auditReturnCodBankEdit(String id ,String opinion) {
        // The opinion is sent unchanged with the id. An empty or null opinion is not checked here.
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .auditReturnCodBankEdit(id,opinion)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.afterOperateSuccess(response.getMsg());
                    }
                })
        );
    }
}
