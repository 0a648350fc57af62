/*
 * Fetches one page of the user's assigned tasks from MotorcadeTaskService and passes the rows, the
 * total and the summary back to the view. Each call reads the current query from the view, turns
 * it into a request map and shows a progress dialog. It then subscribes through the shared Rx
 * helpers. Both success and error close the dialog, and an error also tells the view to stop its
 * refresh indicator.
 */
package com.example.motorcadetask.ui.owntask;

import android.content.Context;

import com.example.motorcadetask.api.MotorcadeTaskService;
import com.example.motorcadetask.entity.bean.TaskManageBean;
import com.example.motorcadetask.entity.param.TaskManageQueryParam;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class OwnTaskPresenter extends BasePresenter<OwnTaskContract.View> implements OwnTaskContract.Presenter {

    private OwnTaskContract.View mView;
    private Context mContext;

    public OwnTaskPresenter(OwnTaskContract.View view) {
        mView = view;
        // The context is taken once, here, from the view, and is used for the progress dialog.
        mContext = mView.getContext();
    }

    @Override
    public void getTaskManage() {
        // Reading the param at call time picks up the page number the view has just set.
        TaskManageQueryParam param = mView.getParam();

        Map<String, Object> map;
        try {
            // If the conversion fails, a toast is shown and the method returns before any dialog
            // or request.
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");

        Disposable disposable = RetrofitUtil.init().create(MotorcadeTaskService.class)
                .selectMyAssignTaskList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TaskManageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TaskManageBean>> response) {
                        DialogUtil.dismissDialog();
                        // The rows, the total and the summary come straight from the response, and
                        // the view decides whether to replace or append.
                        mView.showList(response.getRows(), response.getTotal(), response.getTotalInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then the dialog is closed and the view
                        // ends the indicator for the page it asked for.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void reject(String orderId, String reason) {

    }


}
