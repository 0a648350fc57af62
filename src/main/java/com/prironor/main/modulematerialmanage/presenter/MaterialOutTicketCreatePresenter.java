/*
 * Drives the outbound ticket create screen: it loads the material choices, loads an existing
 * ticket with its items, and submits a new ticket. Each request goes through the same chain: a
 * MaterialService call from RetrofitUtil, the scheduler and response-result transformers, and a
 * BaseObserver bound to the view, registered with addSubscribe. Submission reads the form from the
 * view, validates it, serializes the item list into the param and converts the param to a map;
 * only then does it show a progress dialog and send.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.MaterialOutTicketCreateContract;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialBean;
import com.prironor.main.modulematerialmanage.entity.bean.OutTicketDetails;
import com.prironor.main.modulematerialmanage.entity.param.MaterialAddParam;
import com.prironor.main.modulematerialmanage.entity.param.OutTicketAddParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class MaterialOutTicketCreatePresenter extends BasePresenter<MaterialOutTicketCreateContract.View>
        implements MaterialOutTicketCreateContract.Presenter {

    /**
     * The view is used both to read form input and to show results.
     */
    private MaterialOutTicketCreateContract.View mView;

    public MaterialOutTicketCreatePresenter(MaterialOutTicketCreateContract.View mView) {
        this.mView = mView;
    }

    /**
     * Passes the fixed arguments shown and forwards the response rows to the view as they are;
     * unlike submission, it shows no progress dialog.
     */
    @Override
    public void selectMaterialList() {
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectSupplyLedgerList("supplyOutstock",10000,1)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<MaterialBean>> response) {
                        mView.showMaterialBeanList(response.getRows());
                    }
                }));
    }


    /**
     * Fetches one ticket by id and hands the response rows, a single OutTicketDetails here, to the
     * view.
     */
    @Override
    public void selectMaterialOutTicketById(String outstockId) {
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectSupplyOutStockById(outstockId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OutTicketDetails>>(mView) {

                    @Override
                    public void onNext(BaseResponse<OutTicketDetails> response) {
                        mView.showOutTicketDetails(response.getRows());
                    }
                }));
    }

    /**
     * All checks run before any dialog or request, so a failed check leaves no dialog open.
     */
    @Override
    public void addSupplyOutTicket() {
        OutTicketAddParam addParam = mView.getAddParam();
        if (!checkParam(addParam)){
            return;
        }
        List<MaterialAddParam> list = mView.getMaterialAddList();
        // A null or empty list stops the submit with a toast; otherwise itemList is replaced by
        // the list's JSON.
        if (list != null && list.size() != 0) {
            addParam.setItemList(GsonUtil.GsonString(list));
        }else {
            ToastUtil.showToast("请添加物资明细！");
            return;
        }
        // A map conversion failure is printed, toasted and sent to the crash reporter, and it ends
        // the submit before the dialog is created.
        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(addParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "添加中...");
        addSubscribe(RetrofitUtil.init()
                .create(MaterialService.class)
                .addSupplyOutstock(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Closes the progress dialog before telling the view the ticket was added.
                        DialogUtil.dismissDialog();
                        mView.addOutTicketSuccess();
                    }
                }));
    }

    /**
     * Checks type before department and returns at the first miss, so with both empty only the
     * type toast shows. Whitespace-only text counts as filled, because TextUtils.isEmpty tests
     * only for null and zero length.
     */
    private boolean checkParam(OutTicketAddParam param) {
        if (TextUtils.isEmpty(param.getOutstockType())){
            ToastUtil.showToast("请选择出库单类型！");
            return false;
        }
        if (TextUtils.isEmpty(param.getUseDeptId())){
            ToastUtil.showToast("请输入领用部门！");
            return false;
        }
        return true;
    }
}
