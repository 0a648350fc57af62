/*
 * Builds the query dialog for a transaction-flow report with filters for order and settlement
 * numbers, company, settlement department, reversal flag, trade department, business type, charge
 * type, two accounts and two date ranges. The constructor inflates the form once and fills the
 * business-type spinner from a fixed list. It then starts DictionaryUtil lookups whose callbacks
 * fill the company, settlement-department, account and charge-type spinners. Search dismisses the
 * dialog and notifies the listener, and getQueryParam() reads every widget into an
 * SQJYLSQueryParam, turning the reversal spinner's text into "1", "0" or "".
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.BusinessListBean;
import com.prironor.main.modulebase.entity.bean.ChargeModeBean;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.PrAccountDeptBean;
import com.prironor.main.modulebase.entity.bean.PrCenterAccountBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SQJYLSQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogSQJYLS implements IQueryDialog {

    private Context mContext;
    private View queryView;

    private AutoEditTextView mOrderNoAt;
    private SingleSpinner<CompanyBean> mCompanySp;
    /**
     * Single-choice spinners expose their choice through getSelectCode(), which getQueryParam()
     * reads for the company, settlement department and both account filters.
     */
    private AutoSingleSpinner<PrAccountDeptBean> mSettleDeptAsp;
    private NiceSpinner mIsReverseNsp;
    private AutoEditTextView mSettleNoAt;
    private DeptInfoView mTradeDeptDv;
    private AutoSelectSpinner<BusinessListBean> mBusinessTypeAsp;
    private AutoSelectSpinner<ChargeModeBean> mAmountTypeAsp;
    private AutoSingleSpinner<PrCenterAccountBean> mTradeAccountAsp;
    private AutoSingleSpinner<PrCenterAccountBean> mAccountAsp;
    /**
     * Each DateChooseView supplies a begin and end time: this one for billing time and
     * mSettleDateDv for settlement record time.
     */
    private DateChooseView mOrderDateDv;
    private DateChooseView mSettleDateDv;

    private Button mSearchBtn;

    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogSQJYLS(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_sqjyls, null);
        }
        // Views are bound only when the dialog is first built, because they come from the layout
        // placed inside it.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mOrderNoAt = queryView.findViewById(R.id.reportDialogSQJYLS_orderNo_at);
            mCompanySp = queryView.findViewById(R.id.reportDialogSQJYLS_company_sp);
            mSettleDeptAsp = queryView.findViewById(R.id.reportDialogSQJYLS_settleDept_asp);
            mIsReverseNsp = queryView.findViewById(R.id.reportDialogSQJYLS_isReverse_nsp);
            mSettleNoAt = queryView.findViewById(R.id.reportDialogSQJYLS_settleNo_at);
            mTradeDeptDv = queryView.findViewById(R.id.reportDialogSQJYLS_tradeDept_dv);
            mBusinessTypeAsp = queryView.findViewById(R.id.reportDialogSQJYLS_businessType_asp);
            mAmountTypeAsp = queryView.findViewById(R.id.reportDialogSQJYLS_amountType_asp);
            mTradeAccountAsp = queryView.findViewById(R.id.reportDialogSQJYLS_tradeAccount_asp);
            mAccountAsp = queryView.findViewById(R.id.reportDialogSQJYLS_account_asp);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogSQJYLS_orderDate_dv);
            mSettleDateDv = queryView.findViewById(R.id.reportDialogSQJYLS_settleDate_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogSQJYLS_search_btn);
        }
        // Unlike the other lists, business types are fixed here. There are five entries, each
        // pairing a display label with an uppercase code.
        List<BusinessListBean> businessListBeanList = new ArrayList<>();
        businessListBeanList.add(new BusinessListBean("结算", "SETTLE"));
        businessListBeanList.add(new BusinessListBean("提现", "CASH"));
        businessListBeanList.add(new BusinessListBean("冻结/解冻", "FROZEN"));
        businessListBeanList.add(new BusinessListBean("调账", "TRANSFER"));
        businessListBeanList.add(new BusinessListBean("充值", "CREDIT"));
        mBusinessTypeAsp.setSelectBeans(businessListBeanList);
        // Inserting at index 0 puts an all-companies entry first. Its arguments are ordered ("",
        // label), while the settlement-department entry below uses (label, ""), because the two
        // bean constructors take their fields in different orders.
        DictionaryUtil.selectAllCompany(companyBeanList -> {
            companyBeanList.add(0, new CompanyBean("", "全部"));
            mCompanySp.setDateBeans(companyBeanList);
        });
        // Settlement departments and center accounts are requested with the same type argument, so
        // both lists come from the same scope.
        DictionaryUtil.selectPrAccountDeptByType(prAccountDeptBeanList -> {
            prAccountDeptBeanList.add(0, new PrAccountDeptBean("全部", ""));
            mSettleDeptAsp.setDateBeans(prAccountDeptBeanList);
        }, "51902");
        // One list feeds both the trade-account and account spinners, and neither gets an
        // all-entries placeholder.
        DictionaryUtil.selectPrCenterAccountList(prCenterAccountBeanList -> {
            mTradeAccountAsp.setDateBeans(prCenterAccountBeanList);
            mAccountAsp.setDateBeans(prCenterAccountBeanList);
        }, "51902");
        DictionaryUtil.selectAllChargeMode(chargeModeBeanList -> {
            List<ChargeModeBean> amountTypeList = new ArrayList<>();
            for (ChargeModeBean chargeModeBean : chargeModeBeanList) {
                // Only charge modes whose active flag equals "1" are offered; calling equals on
                // the literal avoids a NullPointerException when the flag is null.
                if ("1".equals(chargeModeBean.getActive())) {
                    amountTypeList.add(chargeModeBean);
                }
                mAmountTypeAsp.setSelectBeans(amountTypeList);
            }
        });


        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Same search flow as the other report dialogs: taps inside the fast-click window are ignored,
     * and with no listener set the button does nothing.
     */
    private void initEvent() {
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        SQJYLSQueryParam param = new SQJYLSQueryParam();
        // The order-number field supplies the charge reference number, and the charge code comes
        // from the charge-type spinner.
        param.setChargeRefNo(mOrderNoAt.getText().toString());
        param.setChargeCode(mAmountTypeAsp.getSelectCode());
        param.setCompanyId(mCompanySp.getSelectCode());//所属公司
        param.setSettleDeptId(mSettleDeptAsp.getSelectCode()); //结算部门
        param.setSettleRecordNo(mSettleNoAt.getText().toString()); //结算单号
        param.setSettleRecordNo(mSettleNoAt.getText().toString());
        param.setSettleRecordTimeBgn(mSettleDateDv.getBgnTime());
        param.setSettleRecordTimeEnd(mSettleDateDv.getEndTime());
        param.setBillingTimeBgn(mOrderDateDv.getBgnTime());
        param.setBillingTimeEnd(mOrderDateDv.getEndTime());
        param.setTradeDeptId(mTradeDeptDv.getDeptId());//交易部门
        param.setAccountId(mAccountAsp.getSelectCode());//账户
        param.setTradeAccountId(mTradeAccountAsp.getSelectCode());//交易发生方
        // The reversal filter is matched on the spinner's displayed text: the reversal-flow label
        // sends "1", the normal-flow label sends "0", and any other text, including a blank or
        // missing selection, sends "" so the flag is left open.
        if ("冲账流水".equals(String.valueOf(mIsReverseNsp.getSelectedItem()))) {
            param.setIsReverse("1");
        } else if ("正常流水".equals(String.valueOf(mIsReverseNsp.getSelectedItem()))){
            param.setIsReverse("0");
        } else {
            param.setIsReverse("");
        }
        // The business type sent is whatever code the spinner reports for the chosen entry of the
        // fixed list built in initView().
        param.setBusinessType(mBusinessTypeAsp.getSelectCode());//交易类型
        // Each report dialog reads its module name from a permission under its own code; this one
        // uses the code for this report.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.42").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * isShowing() is checked so a dialog that is already closed is not dismissed a second time.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
