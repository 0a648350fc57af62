/*
 * Requests the bar-number records of one stock-check order and gives the rows and total to the
 * view. getStockOrderBarNoList reads the query param from the view and stamps the stock module on
 * it. It flattens the param to a string map and calls StockService.selectStockOrderBarNoList
 * through RxObservableUtil's scheduler and response-result transformers. The reply goes to
 * showStockOrderBarNoList, and the subscription is registered through BasePresenter's
 * addSubscribe.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockOrderBarNoContract;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.param.StockOrderBarNoParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Loads the label scan records of one order in a stock check.
 */
public class StockOrderBarNoPresenter extends BasePresenter<StockOrderBarNoContract.View> implements StockOrderBarNoContract.Presenter {
    private StockOrderBarNoContract.View mView;
    private Context mContext;

    public StockOrderBarNoPresenter(StockOrderBarNoContract.View view) {
        this.mView = view;
        // The context is read once, here, so the view must already return a usable context when
        // the presenter is built; it is used later for the progress dialog.
        this.mContext = mView.getContext();
    }

    @Override
    public void getStockOrderBarNoList() {
        StockOrderBarNoParam param = mView.getStockOrderBarNoParam();
        // The module has to be set before the conversion below, because objectToMap copies the
        // param into strings at that moment; setting it afterwards would leave it out of the
        // request.
        param.setModule(MenuPressionStatus.Stock.module);
        Map<String, String> map = ConvertMapUtils.objectToMap(param);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .selectStockOrderBarNoList(map)
                .compose(RxObservableUtil.<BaseResponse<List<StockOrderBarNoBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<StockOrderBarNoBean>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBarNoBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<StockOrderBarNoBean>> response) {
                        // The progress dialog opened above is dismissed here, once a reply has
                        // passed the response-result transformer.
                        DialogUtil.dismissDialog();
                        mView.showStockOrderBarNoList(response.getRows(), response.getTotal());
                    }
                });
        addSubscribe(rxSubscribe);
    }
}
