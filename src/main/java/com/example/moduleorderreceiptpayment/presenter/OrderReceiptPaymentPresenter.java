/*
 * Sends the two network requests of the waybill receipt-and-payment screen and hands the results
 * back to its view. Each method reads its parameter object from the view, converts it to a map,
 * shows a progress dialog and calls the matching OrderReceiptPaymentService endpoint. On a
 * response it dismisses the dialog and calls back into the view. The query delivers rows to
 * showOrderList, and the submit calls refresh, which makes the view run the query again. The scan
 * manager and receiver go to the base scan presenter, whose inherited scanning methods the
 * activity calls.
 */
package com.example.moduleorderreceiptpayment.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.example.moduleorderreceiptpayment.apis.OrderReceiptPaymentService;
import com.example.moduleorderreceiptpayment.contract.OrderReceiptPaymentContract;
import com.example.moduleorderreceiptpayment.entity.bean.OrderReceiptPaymentBean;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentParam;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentQueryParam;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.scan.ScanManager;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 运单收付款
 *
 */
public class OrderReceiptPaymentPresenter extends BaseScanPresenter<OrderReceiptPaymentContract.View> implements OrderReceiptPaymentContract.Presenter {

    private Context mContext;
    private OrderReceiptPaymentContract.View mView;
    private String mLastOrderBarNo = "";

    /**
     * The context is read from the view before super runs, so the view must already return a
     * usable context when the presenter is built.
     */
    public OrderReceiptPaymentPresenter(OrderReceiptPaymentContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
    }


    @Override
    public void selectArapData4SettleBySettleType() {
        // The view writes paging onto this param each time it is fetched, so every query carries
        // the current page number and size.
        OrderReceiptPaymentQueryParam param = mView.getQueryParam();
        Map<String, Object> option = null;
        try {
            option = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The converted map is sent as the request options. Rows reach the view only through
        // onNext, which also closes the progress dialog opened above.
        Disposable dis = RetrofitUtil.init().create(OrderReceiptPaymentService.class).selectArapData4SettleBySettleType(option)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderReceiptPaymentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderReceiptPaymentBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showOrderList(response.getRows());
                    }
                });
        // Registered with the base presenter so this request is tracked with the presenter's other
        // subscriptions.
        addSubscribe(dis);
    }

    @Override
    public void addArapYjhd() {
        // Reads the shared param that the view's submit dialog filled just before calling this.
        OrderReceiptPaymentParam param = mView.getParam();
        Map<String, Object> option = null;
        try {
            option = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        Disposable dis = RetrofitUtil.init().create(OrderReceiptPaymentService.class).addArapYjhd(option)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // A successful submit triggers the view's refresh, which runs
                        // selectArapData4SettleBySettleType again to reload the list.
                        mView.refresh();
                    }
                });
        addSubscribe(dis);
    }
}
