/*
 * Drives the order error detail screen: it loads the order header, the error record and its reply
 * list, and sends cancel, resolve and add-reply actions. Every method follows the same chain:
 * build a service from RetrofitUtil.init(), call one endpoint, apply rxSchedulerHelper then
 * handleResponseResult, subscribe with a BaseObserver bound to the view, and hand the subscription
 * to addSubscribe. The three loads are independent and can run in any order; each forwards
 * response.getRows() to its own view method. The three actions each toast the server message and
 * call finishThis, so the screen closes only after a response reaches onNext.
 */
package com.prironor.tms.moduleordererror.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.ExceptionService;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.tms.moduleordererror.apis.OrderErrorService;
import com.prironor.tms.moduleordererror.contract.OrderErrorDetailsContract;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderErrorDetailsPresenter extends BasePresenter<OrderErrorDetailsContract.View>
        implements OrderErrorDetailsContract.Presenter {

    /**
     * The view is kept here as well as given to each BaseObserver; the onNext callbacks call it
     * through this field.
     */
    private OrderErrorDetailsContract.View mView;
    private Context mContext;

    public OrderErrorDetailsPresenter(OrderErrorDetailsContract.View view) {
        mView = view;
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // Order header data comes from ExceptionService, the only call in this presenter not made
        // through OrderErrorService.
        addSubscribe(RetrofitUtil.init().create(ExceptionService.class).
                selectOrderHdrByOrderNo(orderNo)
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
    public void selectOrderErrorById(String orderErrorId) {
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class).
                selectOrderErrorById(orderErrorId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderErrorBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderErrorBean> response) {
                        mView.showOrderErrorInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void selectOrderErrorRecord(String orderErrorId) {
        // Asks for page 1 with size 100 in a single call and never requests another page, so the
        // view gets only what the server returns for that first page; the numbers go in as strings
        // because the map is String to String.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderErrorId", orderErrorId);
        paramMap.put("pageNum", "1");
        paramMap.put("pageSize", "100");
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class).
                selectOrderErrorRecord(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ErrorReplyBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ErrorReplyBean>> response) {
                        mView.showErrorReplyInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void cancelOrderError(String orderErrorId) {
        // Sends only the id, with no remark text; the server's message is shown before the view
        // closes, and resolveOrderError repeats the same pattern.
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class).
                cancelOrderError(orderErrorId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }

    @Override
    public void resolveOrderError(String orderErrorId) {
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class).
                resolveOrderError(orderErrorId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }

    /**
     * replyPic is passed to the service as given; this presenter neither uploads nor checks the
     * picture, so the caller supplies it in the form the endpoint expects.
     */
    @Override
    public void addOrderErrorRecord(String orderErrorId, String replyContent, String replyPic) {
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class).
                addOrderErrorRecord(orderErrorId, replyContent,replyPic)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }
}
