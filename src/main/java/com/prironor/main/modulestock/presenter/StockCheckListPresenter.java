/*
 * Drives the stock-check list screen by issuing StockService requests and routing the results to
 * the view. Each request opens a progress dialog, runs through the shared scheduler and
 * response-handling transformers, closes the dialog in onNext, and registers its Disposable with
 * addSubscribe. Finishing a check reloads the list through getStockCheckList. Creating one opens
 * StockCheckScanActivity carrying the new header. The context is taken from the view once, at
 * construction.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckListContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.ui.StockCheckScanActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class StockCheckListPresenter extends BasePresenter<StockCheckListContract.View> implements StockCheckListContract.Presenter {
    private StockCheckListContract.View mView;
    private Context mContext;

    public StockCheckListPresenter(StockCheckListContract.View view) {
        this.mView = view;
        // Used later for progress dialogs, the device identifier sent on create, and starting the
        // scan activity.
        this.mContext = mView.getContext();
    }

    @Override
    public void getStockCheckList() {
        StockCheckListParam param = mView.getStockCheckListParam();
        // No request is sent without a stock type; only a toast is shown.
        if(TextUtils.isEmpty(param.getStockType())){
            ToastUtil.showToast("盘点类型为空");
            return;
        }
        // Set before the map conversion so that "module" ends up among the posted fields.
        param.setModule("stockCheckHdr");
        Map<String, String> map = null;
        // A conversion failure is only printed, and the request below still runs.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .selectStockCheckList(map)
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {
                        DialogUtil.dismissDialog();
                        // Rows and total are passed through unchanged; the dialog is closed only
                        // on this success path.
                        mView.showStockCheckList(response.getRows(),response.getTotal());
                    }
                });
        addSubscribe(rxSubscribe);
    }

    /**
     * The response body is ignored. Success just re-runs getStockCheckList, which reads the view's
     * current parameters again, so the refreshed list keeps the screen's filter.
     */
    public void stockFinish(StockCheckBean stockCheckBean) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在结束盘点...");
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .finishStockCheck(stockCheckBean.getStockId())
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {
                        DialogUtil.dismissDialog();
                        getStockCheckList();
                    }
                });
        addSubscribe(rxSubscribe);
    }


    /**
     * The stock type is required. The line department id and name are posted exactly as the
     * dialog's listener supplied them.
     */
    public void createStockCheck(String stockType,String lineDeptId,String lineDeptName) {
        if (TextUtils.isEmpty(stockType)) {
            ToastUtil.showToast("盘点类型不可为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建盘点...");
        // The device identifier from MobileUtil.getIemiNo is sent as the stockMachine field.
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .addStockCheck(stockType,MobileUtil.getIemiNo(mContext),lineDeptId,lineDeptName)
                .compose(RxObservableUtil.<BaseResponse<StockCheckHdr>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<StockCheckHdr>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockCheckHdr>>(mView) {

                    @Override
                    public void onNext(BaseResponse<StockCheckHdr> response) {
                        DialogUtil.dismissDialog();

                        Intent intent = new Intent(mContext, StockCheckScanActivity.class);
                        Bundle bundle = new Bundle();
                        // The bundle key is the StockCheckBean class name, and the value is the
                        // StockCheckHdr response's getStockCheckHdr(). The scan screen must read
                        // the extra under that same key.
                        bundle.putSerializable(StockCheckBean.class.getName(),  response.getRows().getStockCheckHdr());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
        addSubscribe(rxSubscribe);
    }

}
