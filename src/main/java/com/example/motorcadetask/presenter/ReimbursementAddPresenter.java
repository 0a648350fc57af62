/*
 * Sends the view's reimbursement form and closes the screen once the request succeeds.
 * addReimbursement converts the form object to a map, opens a "submitting" progress dialog and
 * sends the map through the Retrofit service with the same scheduler and response handling as the
 * list screen. The subscription is registered through addSubscribe so the base presenter holds it.
 */
package com.example.motorcadetask.presenter;

import android.content.Context;

import com.example.motorcadetask.api.MotorcadeTaskService;
import com.example.motorcadetask.contract.ReimbursementAddContract;
import com.example.motorcadetask.entity.bean.DispatchVoyageBean;
import com.example.motorcadetask.entity.param.ReimbursementAddParam;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 新增费用报销
 */
public class ReimbursementAddPresenter extends BasePresenter<ReimbursementAddContract.View> implements ReimbursementAddContract.Presenter {
    private ReimbursementAddContract.View mView;
    private Context mContext;

    public ReimbursementAddPresenter (ReimbursementAddContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void addReimbursement() {
        // The view builds the form object on each call, so whatever it returns at this moment is
        // what gets sent.
        ReimbursementAddParam param = mView.getParam();
        Map<String, Object> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            // On a conversion failure nothing is sent and no dialog is opened.
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        Disposable disposable = RetrofitUtil.init().create(MotorcadeTaskService.class)
                .selectDispatchVoyageList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchVoyageBean>> response) {
                        // The response body is ignored; reaching onNext is itself the success
                        // signal that lets the screen close.
                        DialogUtil.dismissDialog();
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen stays open, so the same form can be submitted again.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }
}
