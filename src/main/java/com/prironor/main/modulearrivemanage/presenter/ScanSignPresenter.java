/*
 * Presents the sign-in screen: it loads the sign order list and submits a batch sign for a scanned
 * order-number string. The list query reads its parameters from the view and turns them into a map
 * for the request. The sign call records the string in mOrderBarNos while its request runs and
 * removes it when the request succeeds or fails. Each request opens a progress dialog that its
 * response handler dismisses, and each subscription is handed to the base presenter through
 * addSubscribe.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ScanSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBean;
import com.prironor.main.modulearrivemanage.entity.param.QuerySignOrderParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScanSignPresenter extends BaseScanPresenter<ScanSignContract.View> implements ScanSignContract.Presenter {

    private ScanSignContract.View mView;

    private Context mContext;

    private boolean mShowError = false;
    /**防多次点击*/
    private List<String> mOrderBarNos;


    public ScanSignPresenter(ScanSignContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
        super(view.getContext(), scanManager, scanBroadcastReceiver);
        this.mView = view;
        this.mContext = view.getContext();
        mOrderBarNos = new ArrayList<>();
    }

    @Override
    public void getSignOrderList() {
        // The view supplies the current query; it is flattened into a field map below because the
        // service method takes a map rather than the parameter object.
        QuerySignOrderParam signOrderParam = mView.getSignOrderParam();
        Map stringMap;
        try {
            // If conversion throws, the method returns before any dialog is opened or request is
            // made, so no progress dialog is left open; the exception is also sent to the crash
            // reporter.
            stringMap = ConvertMapUtils.objectToMap(signOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // The dialog opened here is closed only in onNext below; the list query declares no
        // onError of its own.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        Disposable disposable = (Disposable) RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .getSignList(stringMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBean>> stringBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Rows, total info and total count from one response go to the view
                        // together.
                        mView.showSignOrderList(stringBaseResponse.getRows(), stringBaseResponse.getTotalInfo(), stringBaseResponse.getTotal());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void Sign(final String orderNos) {
        // The guard compares whole strings, so a second call with exactly the same orderNos, for
        // example "A1" while "A1" is still running, only shows a toast; a different string is
        // submitted even if it overlaps.
        if (mOrderBarNos.contains(orderNos)) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        mOrderBarNos.add(orderNos);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在入库中...");
        Disposable disposable = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .batchAddSign(orderNos)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The success toast depends on the server message containing a fixed
                        // substring, while the sound, guard removal, input clearing and list
                        // reload below run on every onNext.
                        if (objectBaseResponse.getMsg() != null && objectBaseResponse.getMsg().contains("成功")) {
                            ToastUtil.showToast("入库成功");
                        }
                        mView.playSuccess("success");
                        // Removing the key lets the same order string be signed again after this
                        // request finishes.
                        mOrderBarNos.remove(orderNos);
                        mView.clearOrderBarNoEt();
                        mView.refuseSignOrderList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the local cleanup.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        // Without this removal, a failed string would stay in the guard list and
                        // every retry would be rejected as a duplicate.
                        mOrderBarNos.remove(orderNos);
                        ToastUtil.showToast(e.getMessage());
                        mView.playErrorSound();
                    }
                });
        addSubscribe(disposable);
    }
}
