/*
 * Drives the transfer-sign list: query, print and undo-sign. getSignOrderList maps the view's
 * query param, calls getSignList through rxHttp and sends the rows and total to showSignOrderList.
 * print builds a PrintBean for the selected order and gives it to a new PrintSpooler. unSign posts
 * the order and sign ids to cancelSign behind a progress dialog, then shows a toast and calls
 * afterCancelSignOption.
 */
package com.prironor.main.moduletransfersettle.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;

import java.util.List;

/**
 * 转货签收列表：查询、打印、撤销签收
 */
public class TransferSettleOrderPresenter extends BasePresenter<TransferSettleOrderContract.View> implements TransferSettleOrderContract.Presenter {

    private TransferSettleOrderContract.View mView;

    public TransferSettleOrderPresenter(TransferSettleOrderContract.View view) {
        mView = view;
    }

    @Override
    public void getSignOrderList() {
        addSubscribe(
                RetrofitUtil.init().create(TransferSettleService.class)
                        .getSignList(ConvertMapUtils.objectToMap(mView.getSignOrderParam()))
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<TransferSignOrderBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<TransferSignOrderBean>> response) {
                                mView.showSignOrderList(response.getRows(), response.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so the base observer handles the error
                                // before the view stops refreshing; on success only
                                // showSignOrderList is called here.
                                super.onError(e);
                                mView.endRefreshing();
                            }
                        })
        );
    }

    /**
     * 打印所选运单的提货联
     */
    @Override
    public void print() {
        PrintBean printBean = new PrintBean();
        // getSelectSignOrder must return an order here, since its id is read straight off it.
        printBean.setOrderId(mView.getSelectSignOrder().getOrderId());
        printBean.setPrintDelivery(true);
        // A new spooler is made on each call, and no result comes back to the view.
        new PrintSpooler().printOrders(printBean);
    }

    @Override
    public void unSign(String orderId, String signinId) {
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "撤销签收中。。。");
        addSubscribe(
                RetrofitUtil.init().create(TransferSettleService.class)
                        .cancelSign(orderId, signinId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                ToastUtil.showToast("撤销签收成功");
                                mView.afterCancelSignOption();
                            }
                        })
        );
    }
}
