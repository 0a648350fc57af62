/*
 * Uploads a counted order's photo references and remark, and closes the screen when the server
 * accepts them. upPhoto takes the stock id, order id and remark from the bean and joins the file
 * paths into one string with CommonUtil.list2String. It then calls StockService.upPhotoByStock
 * through the scheduler and response-result transformers. On a reply it dismisses the progress
 * dialog, shows the server's message and asks the view to finish.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockUpPhotoContract;
import com.prironor.main.modulestock.entity.StockOrderBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Sends the photos and the remark of a counted order; the screen closes once they are kept.
 */
public class StockUpPhotoPresenter extends BasePresenter<StockUpPhotoContract.View> implements StockUpPhotoContract.Presenter {
    private StockUpPhotoContract.View mView;
    private Context mContext;

    public StockUpPhotoPresenter(StockUpPhotoContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void upPhoto(StockOrderBean stockOrderBean, List<String> filePaths) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在上传...");
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .upPhotoByStock(stockOrderBean.getStockId(), stockOrderBean.getOrderId(),
                        stockOrderBean.getStockRemark(), CommonUtil.list2String(filePaths))
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<Object>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The toast shows the server's msg rather than a fixed text.
                        ToastUtil.showToast(response.getMsg());
                        // finishThis runs only once a reply reaches onNext, so the screen stays
                        // open while the upload is pending.
                        mView.finishThis();
                    }
                });
        addSubscribe(rxSubscribe);
    }
}
