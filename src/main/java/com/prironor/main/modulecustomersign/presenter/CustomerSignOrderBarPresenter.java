/*
 * Drives the batch sign screen. selectOrderHdrByIds fetches the orders for a string of ids and
 * hands the rows to the view. signGroup takes the view's list of sign records, serializes it to
 * JSON and posts it to batchAddSign. After a successful post it closes the view and, if asked,
 * prints the signed orders by their ids. Each request shows a progress dialog first, and in this
 * class that dialog is dismissed only in onNext.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

public class CustomerSignOrderBarPresenter extends BasePresenter<CustomerSignOrderBarContract.View> implements CustomerSignOrderBarContract.Presenter {

    private CustomerSignOrderBarContract.View mView;
    private Context mContext;

    /**
     * The context is read from the view once, here, so the view must already return a usable
     * context when the presenter is built.
     */
    public CustomerSignOrderBarPresenter(CustomerSignOrderBarContract.View view) {
        mView = view;
        mContext = mView.getContext();

    }

    /**
     * 获取订单信息集合
     *
     * @param ids
     */
    @Override
    public void selectOrderHdrByIds(String ids) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        addSubscribe(
                RetrofitUtil.init().create(CustomerSignService.class)
                        .selectOrderHdrByIds(ids)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mView) {

                            @Override
                            public void onNext(BaseResponse<List<SignOrderBean>> response) {
                                DialogUtil.dismissDialog();
                                mView.showSignOrderList(response.getRows());
                            }
                        })
        );
    }

    /**
     * @param isPrint 是否打印
     */
    @Override
    public void signGroup(boolean isPrint) {
        // Only the first record's signer name is checked, so the list must hold at least one
        // record. Records after the first are sent without any check.
        List<AddSignOrderParam> params = mView.getListSignOrderParams();
        if (TextUtils.isEmpty(params.get(0).getSigninPic())) {
            ToastUtil.showToast("请输入签收人姓名!");
            return;
        }
        // The whole list is sent as one JSON string in a single batchAddSign call, not one request
        // per record.
        String json = GsonUtil.GsonString(params);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "签收中。。。");
        addSubscribe(
                RetrofitUtil.init().create(CustomerSignService.class)
                        .batchAddSign(json)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                mView.finishThis();
                                ToastUtil.showToast("签收成功");
                                // isPrint and params are captured from the enclosing call.
                                // Printing starts after finishThis and the success toast. For
                                // three records, orderIds holds three ids, which
                                // CommonUtil.list2String joins into one value for the PrintBean.
                                if (isPrint) {
                                    List<String> orderIds = new ArrayList<>();
                                    PrintBean printBean = new PrintBean();
                                    for (AddSignOrderParam param : params) {
                                        orderIds.add(param.getOrderId());
                                    }
                                    printBean.setOrderId(CommonUtil.list2String(orderIds));
                                    printBean.setPrintDelivery(true);
                                    // This dialog is created and dismissed around printOrders, so
                                    // it only shows for as long as printOrders runs before
                                    // returning.
                                    DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
                                    new PrintSpooler().printOrders(printBean);
                                    DialogUtil.dismissDialog();
                                }

                            }
                        })
        );
    }
}
