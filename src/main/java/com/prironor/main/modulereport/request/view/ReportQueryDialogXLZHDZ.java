/*
 * Builds a top-anchored filter dialog whose selections are mapped into an XLZHDZQueryParam. The
 * constructor inflates the layout, builds the dialog and finds the views. It then gives three
 * department spinners separate copies of the cached departments and loads charge modes through a
 * callback that keeps only active ones. The search button closes the dialog and then calls the
 * registered OnDismissListener. getQueryParam reads, at call time, two dictionary codes, a charge
 * code, three date ranges, a reverse flag and three department ids.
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

public class ReportQueryDialogXLZHDZ implements IQueryDialog {

    private View queryView;
    private Context mContext;
    private BaseDialog dialog;
    private DictionarySelectSpinner mPrAmountDsp;
    private DictionarySelectSpinner mOperatorNodeDsp;
    /**
     * This is a plain NiceSpinner, not a dictionary one. getQueryParam compares its selected
     * item's text against two fixed labels.
     */
    private NiceSpinner mIsReverseNsp;
    private AutoSelectSpinner<DepartmentBean> mDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private AutoSelectSpinner<ChargeModeBean> mAmountTypeAsp;
    /**
     * Each DateChooseView supplies both a begin and an end value, so these three views give three
     * separate ranges.
     */
    private DateChooseView mOrderDateDv;
    private DateChooseView mTradeDateDv;
    private DateChooseView mLoadDateDv;
    private Button mSearchBtn;
    /**
     * Set through setOnDismissListener; while it is null, the search button does nothing after the
     * fast-click check.
     */
    private OnDismissListener onDismissListener;


    public ReportQueryDialogXLZHDZ(Context context){
        mContext = context;
        initView();
    }

    private void initView(){
        if (queryView == null){
            queryView =   View.inflate(mContext, R.layout.report_query_dialog_xlzhdz, null);
        }
        // With the null checks, a repeated call reuses the inflated view and dialog, while the
        // department data, charge modes and listener are set again.
        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45f))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mPrAmountDsp = (DictionarySelectSpinner)queryView.findViewById(R.id.reportDialogXLZHDZ_prAmountType_dsp);

            mOperatorNodeDsp = (DictionarySelectSpinner)queryView.findViewById(R.id.reportDialogXLZHDZ_operatorNode_dsp);
            mIsReverseNsp = (NiceSpinner)queryView.findViewById(R.id.reportDialogXLZHDZ_isReverse_nsp);

            // These generic casts are unchecked; the element type is only a promise that matches
            // the lists passed to setSelectBeans below.
            mDeptAsp = (AutoSelectSpinner<DepartmentBean>) queryView.findViewById(R.id.reportDialogXLZHDZ_dept_asp);
            mBillDeptAsp = (AutoSelectSpinner<DepartmentBean>) queryView.findViewById(R.id.reportDialogXLZHDZ_billDept_asp);
            mDiscDeptAsp = (AutoSelectSpinner<DepartmentBean>) queryView.findViewById(R.id.reportDialogXLZHDZ_discDept_asp);
            mAmountTypeAsp = (AutoSelectSpinner<ChargeModeBean>) queryView.findViewById(R.id.reportDialogXLZHDZ_amountType_asp);
            mOrderDateDv = (DateChooseView)queryView.findViewById(R.id.reportDialogXLZHDZ_orderDate_dv);
            mTradeDateDv = (DateChooseView)queryView.findViewById(R.id.reportDialogXLZHDZ_tradeDate_dv);
            mLoadDateDv = (DateChooseView)queryView.findViewById(R.id.reportDialogXLZHDZ_loadDate_dv);
            mSearchBtn = (Button)queryView.findViewById(R.id.reportDialogXLZHDZ_search_btn);
        }

        DepartmentAccess deptAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> deptBeanList = deptAccess.queryAllDept();
        // The Gson serialize-and-parse round trip creates separate DepartmentBean copies for each
        // spinner, so no two spinners share a list or bean.
        List<DepartmentBean> mFromList = GsonUtil.parseArray(GsonUtil.GsonString(deptBeanList),
                new TypeToken<List<DepartmentBean>>() {});
        List<DepartmentBean> mTransferList = GsonUtil.parseArray(GsonUtil.GsonString(deptBeanList),
                new TypeToken<List<DepartmentBean>>() {});

        List<DepartmentBean> mToList = GsonUtil.parseArray(GsonUtil.GsonString(deptBeanList),
                new TypeToken<List<DepartmentBean>>() {});
        // 部门、开单部门和到达部门下拉选项
        mDeptAsp.setSelectBeans(mFromList);
        mBillDeptAsp.setSelectBeans(mTransferList);
        mDiscDeptAsp.setSelectBeans(mToList);

        // 费用类型
        DictionaryUtil.selectAllChargeMode(chargeModeBeanList -> {
            List<ChargeModeBean> chargeModeBeans = new ArrayList<>();
            for(ChargeModeBean chargeModeBean: chargeModeBeanList){
                    // Calling equals on the literal "1" keeps only modes whose active flag is
                    // exactly "1". A null flag is skipped instead of throwing.
                    if("1".equals(chargeModeBean.getActive())){
                        chargeModeBeans.add(chargeModeBean);
                    }
                mAmountTypeAsp.setSelectBeans(chargeModeBeans);
            }
        });
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null){
            dialog.show();
        }
    }

    private void initEvent(){
        mSearchBtn.setOnClickListener(view -> {
            // A click that comes too soon after the previous one is dropped, so one quick double
            // tap closes the dialog and notifies only once.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // The dialog is hidden before the listener runs.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        XLZHDZQueryParam queryParam = new XLZHDZQueryParam();
        queryParam.setDeptId(mDeptAsp.getSelectCode());
        // The dictionary code from mPrAmountDsp goes into amountType, while the code from the
        // charge-mode spinner goes into chargeCode.
        queryParam.setAmountType(mPrAmountDsp.getSelectDictionaryCode());
        queryParam.setOperateNode(mOperatorNodeDsp.getSelectDictionaryCode());
        queryParam.setChargeCode(mAmountTypeAsp.getSelectCode());
        queryParam.setOrderDateBgn(mOrderDateDv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        // The trade-date view fills the balance-time range, and the load-date view below fills the
        // transport-time range.
        queryParam.setBalanceTimeBgn(mTradeDateDv.getBgnTime());
        queryParam.setBalanceTimeEnd(mTradeDateDv.getEndTime());
        // String.valueOf turns a null selection into the text "null", which matches neither label.
        // So having no item selected falls through to the empty-string branch instead of throwing.
        if ("冲账流水".equals(String.valueOf(mIsReverseNsp.getSelectedItem()))) {
            queryParam.setIsReverse("1");
        } else if("正常流水".equals(String.valueOf(mIsReverseNsp.getSelectedItem()))){
            queryParam.setIsReverse("0");
        } else {
            queryParam.setIsReverse("");
        }
        queryParam.setTransportTimeBgn(mLoadDateDv.getBgnTime());
        queryParam.setTransportTimeEnd(mLoadDateDv.getEndTime());
        queryParam.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        queryParam.setBillDeptId(mBillDeptAsp.getSelectCode());
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is the name of the permission entry stored under this fixed code.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.43").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // The isShowing check makes this do nothing when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
