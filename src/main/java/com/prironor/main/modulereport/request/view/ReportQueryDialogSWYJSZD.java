/*
 * Builds a top-anchored, full-width filter dialog and turns its fields into an SWYJSZDQueryParam
 * when asked. Construction inflates the layout once, binds the views, fills the two department
 * pickers from the local department cache and the charge-type picker through a dictionary
 * callback, and then wires the search button. The search button is debounced, closes the dialog
 * and then notifies the registered listener. getQueryParam reads every control at call time, so
 * the result reflects whatever is on screen at that moment.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ChargeModeBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySelectSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SWYJSZDQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogSWYJSZD implements IQueryDialog {

    private BaseDialog dialog;
    private Context mContext;

    private View queryView;
    /** 查询条件 **/
    private AutoEditTextView mOrderNoAt;          // 单号
    private DeptInfoView mPaymentDeptDv;          // 付款部门
    private DeptInfoView mIncomeDeptDv;           // 收入部门
    private NiceSpinner mIsReverseNsp;            // 是否逆向
    private DictionarySpinner mProfitStatusDsp;   // 结算状态
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;    // 开单部门
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;    // 到达部门
    private AutoSelectSpinner<ChargeModeBean> mAmountTypeAsp;  // 费用类型
    private DictionarySelectSpinner mAmountPaidTypeDsp;  // 付款方式
    private DateChooseView mOrderDateDv;           // 开单日期
    private DateChooseView mSettleDateDv;          // 结算日期
    private DateChooseView mLoadDateDv;            // 装车日期

    private Button mSearchBtn;

    private OnDismissListener onDismissListener;

    /**
     * All setup runs here, so the dialog is ready to show as soon as the object exists.
     */
    public ReportQueryDialogSWYJSZD(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // The null guards mean a repeat call would reuse the existing view and dialog, while the
        // data loading below would still run again.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_swyjszd, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            /** 查询条件 **/
            mOrderNoAt = queryView.findViewById(R.id.reportDialogSWYJSZD_orderNo_at);
            // Views are bound only when the dialog is created, and the code below dereferences
            // them, so it depends on this block having run at least once.
            mPaymentDeptDv = queryView.findViewById(R.id.reportDialogSWYJSZD_paymentDept_dv);
            mIncomeDeptDv = queryView.findViewById(R.id.reportDialogSWYJSZD_incomeDept_dv);
            mIsReverseNsp = queryView.findViewById(R.id.reportDialogSWYJSZD_isReverse_nsp);
            mProfitStatusDsp = queryView.findViewById(R.id.reportDialogSWYJSZD_profitStatus_dsp);
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogSWYJSZD_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogSWYJSZD_discDept_asp);
            mAmountTypeAsp = queryView.findViewById(R.id.reportDialogSWYJSZD_amountType_asp);
            mAmountPaidTypeDsp = queryView.findViewById(R.id.reportDialogSWYJSZD_amountPaidType_dsp);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogSWYJSZD_orderDate_dv);
            mSettleDateDv = queryView.findViewById(R.id.reportDialogSWYJSZD_settleDate_dv);
            mLoadDateDv = queryView.findViewById(R.id.reportDialogSWYJSZD_loadDate_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogSWYJSZD_search_btn);

        }

        // 设置本地部门列表数据
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> departmentBeans = departmentAccess.queryAllDept();
        // Each spinner gets its own list rebuilt from the JSON form of the cached departments,
        // rather than both sharing the departmentBeans list.
        List<DepartmentBean> billDeptBeans = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>(){});
        List<DepartmentBean> discDeptBeans = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>(){});
        mBillDeptAsp.setSelectBeans(billDeptBeans);
        mDiscDeptAsp.setSelectBeans(discDeptBeans);

        // 设置费用类型
        DictionaryUtil.selectAllChargeMode(chargeModeBeans -> {
            // Only items whose active flag equals the string "1" are kept. A null flag is skipped
            // because equals is called on the literal. If the callback delivers an empty list, the
            // loop body never runs and the spinner's choices stay as they were.
            List<ChargeModeBean> availableChargeModeBeans = new ArrayList<>();
            for (ChargeModeBean chargeModeBean : chargeModeBeans) {
                // 1 可用
                if ("1".equals(chargeModeBean.getActive())) {
                    availableChargeModeBeans.add(chargeModeBean);
                }
                mAmountTypeAsp.setSelectBeans(availableChargeModeBeans);
            }
        });

        // This runs last because it needs mSearchBtn, which is bound above.
        initEvent();
    }

    @Override
    public void show() {
        // After construction dialog is always set, so this check only matters if initView never
        // finished.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // isFastClick swallows rapid repeat taps, so one tap triggers one search.
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // With no listener set, the button does nothing and the dialog stays open. The dialog
            // is closed before the listener runs.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam(){
        SWYJSZDQueryParam swyjszdQueryParam = new SWYJSZDQueryParam();
        swyjszdQueryParam.setChargeRefNo(mOrderNoAt.getText().toString());
        swyjszdQueryParam.setPaymentDeptId(mPaymentDeptDv.getDeptId());
        swyjszdQueryParam.setIncomeDeptId(mIncomeDeptDv.getDeptId());
        swyjszdQueryParam.setOrderDateBgn(mOrderDateDv.getBgnTime());
        swyjszdQueryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        swyjszdQueryParam.setSettleDateBgn(mSettleDateDv.getBgnTime());
        swyjszdQueryParam.setSettleDateEnd(mSettleDateDv.getEndTime());
        // The settle center type is a fixed value and does not come from any control on the form.
        swyjszdQueryParam.setSettleCenterType("51903");

        // The spinner's display text is mapped to a flag: "是" becomes "1", "否" becomes "0", and
        // any other option becomes "". A null selection becomes the string "null" through
        // String.valueOf and so also ends up as "".
        if ("是".equals(String.valueOf(mIsReverseNsp.getSelectedItem()))) {
            swyjszdQueryParam.setIsReverse("1");
        } else if ("否".equals(String.valueOf(mIsReverseNsp.getSelectedItem()))) {
            swyjszdQueryParam.setIsReverse("0");
        } else {
            swyjszdQueryParam.setIsReverse("");
        }

        swyjszdQueryParam.setSettleStatus(mProfitStatusDsp.getSelectDictionaryCode());
        swyjszdQueryParam.setXlfcTimeBgn(mLoadDateDv.getBgnTime());
        swyjszdQueryParam.setXlfcTimeEnd(mLoadDateDv.getEndTime());
        swyjszdQueryParam.setChargeCode(mAmountTypeAsp.getSelectCode());
        swyjszdQueryParam.setAmountFreightPt(mAmountPaidTypeDsp.getSelectDictionaryCode());
        // Both department spinners report their selected code, and that code is sent as the
        // department id.
        swyjszdQueryParam.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        swyjszdQueryParam.setBillDeptId(mBillDeptAsp.getSelectCode());

        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name comes from the cached permission entry for a fixed code, not from the
        // form.
        String moduleName = permissionAccess.getPermissionByCode("Z.02.41").getName();
        swyjszdQueryParam.setModule(moduleName);

        return swyjszdQueryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * This can be called when the dialog is already hidden; it only dismisses a showing dialog.
     */
    private void dismiss() {
        if (dialog == null) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
