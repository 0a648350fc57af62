/*
 * Checks and submits a pre-order form that the view gathers, either as a new record (add) or as an
 * edit (modify), and fetches a standard freight figure for display. Each network action takes a
 * param object from the view, turns it into a map with ConvertMapUtils and sends it through
 * OrderService. The calls pass through the scheduler and response-result transformers, and
 * addSubscribe registers each subscription. add and modify run CheckParam first and stop at the
 * first bad field. The department list is read from the local DiscDeptAccess cache, not from the
 * network.
 */
package com.prironor.main.moduleorder.ui.preorderhdr.add;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DiscDeptAccess;
import com.prironor.main.modulebase.entity.bean.DeptListBean;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.CalculateStandardFreightBean;
import com.prironor.main.moduleorder.entity.bean.ItemJsonBean;
import com.prironor.main.moduleorder.entity.param.CalculateStandardFreightParam;
import com.prironor.main.moduleorder.entity.param.PreOrderHdrOmsAddParam;

import java.util.List;
import java.util.Map;

public class PreOrderHdrOmsAddPresenter extends BasePresenter<PreOrderHdrOmsAddContract.View>
        implements PreOrderHdrOmsAddContract.Presenter {

    /**
     * The view that every method reads form values from and pushes results to; it is set once, in
     * the constructor.
     */
    private PreOrderHdrOmsAddContract.View mView;

    public PreOrderHdrOmsAddPresenter(PreOrderHdrOmsAddContract.View view) {
        mView = view;
    }

    @Override
    public void selectDeptList() {
        // queryAllDept returns the list directly, so the lookup runs on the caller's thread before
        // the view is updated.
        List<DeptListBean> list = new DiscDeptAccess(mView.getContext()).queryAllDept();
        mView.showDeptList(list);
    }

    @Override
    public void calculateStandardFreight() {
        CalculateStandardFreightParam param = mView.getCalculateStandardFreightParam();
        Map<String, Object> map;
        // If the param cannot be turned into a map, a toast is shown and no request is sent.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(OrderService.class).calculateStandardFreight(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CalculateStandardFreightBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CalculateStandardFreightBean> bean) {
                        // The freight is read from the response's rows object and passed through
                        // CommonUtil.judgmentCostValue before the view shows it.
                        mView.showStandardFreight(CommonUtil.judgmentCostValue(bean.getRows().getStandardFreight()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs here, because this request never opens a
                        // progress dialog that would need dismissing.
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void add() {
        PreOrderHdrOmsAddParam param = mView.getParam();
        // CheckParam returns true when a field is invalid and has already shown its toast, so
        // returning here sends nothing and opens no dialog.
        if (CheckParam(param)) return;
        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // The cast requires the view to be a Context. The dialog is dismissed in both onNext and
        // onError below.
        DialogUtil.createProgressDialog((Context) mView, "", "数据提交中...");
        addSubscribe(RetrofitUtil.init().create(OrderService.class).addPreOrderHdrSimple(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // After a successful add, the form is cleared so another entry can be
                        // made. modify instead closes the screen.
                        mView.cleanInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    @Override
    public void modify() {
        PreOrderHdrOmsAddParam param = mView.getParam();
        if (CheckParam(param)) return;
        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView, "", "数据提交中...");
        addSubscribe(RetrofitUtil.init().create(OrderService.class).editAddPreOrderHdrOms(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // After a successful edit, the screen is finished rather than cleared,
                        // unlike add.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * Returns true at the first problem, after its toast, and false only when every check passes.
     * The order is: billing department name then id, arrival department name then id, the first
     * item's fields, then freight. The id checks catch a name that was typed but did not resolve
     * to a known department.
     */
    private boolean CheckParam(PreOrderHdrOmsAddParam param) {
        if (TextUtils.isEmpty(param.getBillDeptName())) {
            ToastUtil.showToast("请输入开票部门名称");
            return true;
        }
        if (TextUtils.isEmpty(param.getBillDeptId())) {
            ToastUtil.showToast("请输入系统中存在的开票部门名称");
            return true;
        }
        if (TextUtils.isEmpty(param.getDiscDeptName())) {
            ToastUtil.showToast("请输入到站部门名称");
            return true;
        }
        if (TextUtils.isEmpty(param.getDiscDeptId())) {
            ToastUtil.showToast("请输入系统中存在的到站部门名称");
            return true;
        }
        // Only the first element of the itemJson array is checked, so the array must hold at least
        // one item.
        ItemJsonBean itemJsonBean = JSON.parseArray(param.getItemJson(), ItemJsonBean.class).get(0);
        if (TextUtils.isEmpty(itemJsonBean.getItemDesc())) {
            ToastUtil.showToast("请输入货物名称");
            return true;
        }
        if (TextUtils.isEmpty(itemJsonBean.getItemPkg())) {
            ToastUtil.showToast("请输入件数");
            return true;
        }
        if (TextUtils.isEmpty(itemJsonBean.getItemQty())) {
            ToastUtil.showToast("请输入件数");
            return true;
        }
        if (TextUtils.isEmpty(itemJsonBean.getItemKgs())) {
            ToastUtil.showToast("请输入重量");
            return true;
        }
        if (TextUtils.isEmpty(itemJsonBean.getItemCbm())) {
            ToastUtil.showToast("请输入体积");
            return true;
        }
        // Freight is optional: a blank value passes, but a non-blank one must parse as a double.
        if (!TextUtils.isEmpty(param.getAmountFreight()) && !isNumber(param.getAmountFreight())) {
            ToastUtil.showToast("请输入正确的运费");
            return true;
        }
        // parseDouble cannot throw here, because the check above has already rejected non-numbers.
        // For example, "12.5" is above 0 and so needs a settlement method, while "0" or "-3" skip
        // this rule.
        if (!TextUtils.isEmpty(param.getAmountFreight())
                && Double.parseDouble(param.getAmountFreight()) > 0
                && TextUtils.isEmpty(param.getAmountFreightPt())) {
            ToastUtil.showToast("请选择运费结算方式");
            return true;
        }
        return false;
    }

    /**
     * Returns true when Double.parseDouble accepts the string, for example "12.5" or "1e3", and
     * false for "abc". Callers pass only non-empty strings.
     */
    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
