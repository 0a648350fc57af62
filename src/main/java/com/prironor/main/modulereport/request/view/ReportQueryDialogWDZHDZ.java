/*
 * Builds a top-anchored, full-width query dialog whose spinners and date ranges collect filter
 * values for one report, then packs them into an XLZHDZQueryParam on request. The constructor
 * inflates the layout and creates the dialog. It fills the three department spinners from the
 * local department cache and the amount-type spinner from the charge-mode dictionary, then wires
 * the search button. Callers register an OnDismissListener and call show(). On search the dialog
 * hides itself before the listener is told, and getQueryParam reads whatever the widgets hold at
 * the moment it is called.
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
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ChargeModeBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySelectSpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.XLZHDZQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogWDZHDZ implements IQueryDialog {
    private OnDismissListener onDismissListener;
    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private DictionarySelectSpinner mPrAmountDsp;
    private DictionarySelectSpinner mOperatorNodeDsp;
    private NiceSpinner mIsReverseNsp;
    private AutoSelectSpinner<DepartmentBean> mDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private DateChooseView mOrderDateDv;
    private DateChooseView mTradeDateDv;
    private AutoSelectSpinner<ChargeModeBean> mAmountTypeAsp;
    private Button mSearchBtn;
    private DateChooseView mLoadDateDv;

    /**
     * Builds everything up front, so the dialog is ready to show as soon as the constructor
     * returns.
     */
    public ReportQueryDialogWDZHDZ(Context context) {
        mContext = context;
        initView();
    }

    /**
     * The null guards limit layout inflation and widget lookup to the time before the dialog
     * exists, while the spinner data below is loaded on every call.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_wdzhdz, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mPrAmountDsp = queryView.findViewById(R.id.reportDialogWDZHDZ_prAmountType_dsp);
            mOperatorNodeDsp = queryView.findViewById(R.id.reportDialogWDZHDZ_operatorNode_dsp);
            mIsReverseNsp = queryView.findViewById(R.id.reportDialogWDZHDZ_isReverse_nsp);
            mDeptAsp = queryView.findViewById(R.id.reportDialogWDZHDZ_dept_asp);
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogWDZHDZ_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogWDZHDZ_discDept_asp);
            mAmountTypeAsp = queryView.findViewById(R.id.reportDialogWDZHDZ_amountType_asp);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogWDZHDZ_orderDate_dv);
            mTradeDateDv = queryView.findViewById(R.id.reportDialogWDZHDZ_tradeDate_dv);
            mLoadDateDv = queryView.findViewById(R.id.reportDialogWDZHDZ_loadDate_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogWDZHDZ_search_btn);
        }


        // Each department list is a separate JSON round trip of the cached departments, so the
        // three spinners get distinct list instances rather than one shared list.
        List<DepartmentBean> departmentBeans = new DepartmentAccess(mContext).queryAllDept();
        List<DepartmentBean> deptList = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> billDeptList = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> discDeptList = GsonUtil.parseArray(GsonUtil.GsonString(departmentBeans), new TypeToken<List<DepartmentBean>>() {
        });
        mDeptAsp.setSelectBeans(deptList);
        mBillDeptAsp.setSelectBeans(billDeptList);
        mDiscDeptAsp.setSelectBeans(discDeptList);

        // Charge modes arrive through a callback, so the amount-type spinner may be filled after
        // the constructor has returned. Only entries whose active flag equals "1" are kept, in
        // their original order, and a null flag is dropped as well.
        DictionaryUtil.selectAllChargeMode(chargeModeBeans -> {
            List<ChargeModeBean> chargeModeListTmp = new ArrayList<>();
            for (ChargeModeBean chargeModeBean : chargeModeBeans) {
                if ("1".equals(chargeModeBean.getActive()))
                    chargeModeListTmp.add(chargeModeBean);
            }
            mAmountTypeAsp.setSelectBeans(chargeModeListTmp);
        });

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(v -> {
            // Repeated taps within ViewUtil's fast-click window are ignored so one search is not
            // triggered twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a registered listener the button does nothing, not even hiding the dialog.
            // With one, the dialog is hidden first and the listener runs next, while the widgets
            // keep their values for getQueryParam.
            if (onDismissListener != null) {
                ReportQueryDialogWDZHDZ.this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a fresh parameter object from the widgets' current state on each call; nothing is
     * cached between calls.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        XLZHDZQueryParam param = new XLZHDZQueryParam();

        // DeptId, DiscDeptId and BillDeptId come from three spinners that hold the same department
        // data but are selected independently.
        param.setDeptId(mDeptAsp.getSelectCode());
        param.setAmountType(mPrAmountDsp.getSelectDictionaryCode());
        param.setOperateNode(mOperatorNodeDsp.getSelectDictionaryCode());
        param.setChargeCode(mAmountTypeAsp.getSelectCode());
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setBalanceTimeBgn(mTradeDateDv.getBgnTime());
        param.setBalanceTimeEnd(mTradeDateDv.getEndTime());
        // The reversal-entry label maps to "1" and the normal-entry label to "0". Any other
        // selected item, or none, sends an empty string.
        if ("冲账流水".equals(String.valueOf(mIsReverseNsp.getSelectedItem())))
            param.setIsReverse("1");
        else if ("正常流水".equals(String.valueOf(mIsReverseNsp.getSelectedItem())))
            param.setIsReverse("0");
        else
            param.setIsReverse("");
        param.setTransportTimeBgn(mLoadDateDv.getBgnTime());
        param.setTransportTimeEnd(mLoadDateDv.getEndTime());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        // The module name is looked up in the permission cache by a fixed code on every call.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.44").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Hides the dialog only when it is showing, so repeated calls have no extra effect.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
}
