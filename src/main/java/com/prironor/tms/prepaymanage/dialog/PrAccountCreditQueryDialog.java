/*
 * Filter dialog for top-up records, built in the constructor in the same way as the withdrawal
 * query dialog. It also fills a company spinner from DictionaryUtil.selectAllCompany, placing an
 * entry with an empty code first. A query tap reads the department, order number, date range,
 * channel, company and status into a new PrAccountCreditQueryParam, hands it to the listener and
 * closes the dialog. If no listener is set, the tap has no effect.
 */
package com.prironor.tms.prepaymanage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditQueryParam;

/**
 * 充值记录查询
 */
public class PrAccountCreditQueryDialog {


    /**
     * Built once in initView; show and dismiss check it for null.
     */
    private BaseDialog dialog;

    private Context mContext;

    private AutoCompleteTextView mDeptNameEt;

    private EditText mOrderNoEt;

    private DictionarySpinner mCreditChannelDs;

    private DictionarySpinner mApplyStatusDs;

    private DateChooseView mCreditDataDv;

    /**
     * Filled by the selectAllCompany callback, not from the layout.
     */
    private SingleSpinner<CompanyBean> mAccountCompanySs;

    private Button mQueryBt;

    private View queryView;

    private CreditRecordDialogDismissListener mListener;

    /**
     * The context must already be able to inflate views, because the dialog is built right away.
     */
    public PrAccountCreditQueryDialog(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Inflation and the binding of handlers are guarded so they happen once, but the company load
     * below sits outside the guards and runs on every call.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.dialog_pr_account_credit_query, null);
        }
        if (dialog == null) {
            // Placed at the top at full width, with margins of 60 at the top and bottom and 45dp
            // passed to setWy.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderNoEt = queryView.findViewById(R.id.dialog_pc_account_credit_orderNo_et);
            mAccountCompanySs = queryView.findViewById(R.id.dialog_pc_account_credit_account_company_ss);
            mDeptNameEt = queryView.findViewById(R.id.dialog_pc_account_credit_dept_name_et);
            mCreditChannelDs = queryView.findViewById(R.id.dialog_pc_account_credit_credit_channel_ds);
            mApplyStatusDs = queryView.findViewById(R.id.dialog_pc_account_credit_applyStatus_ds);
            mCreditDataDv = queryView.findViewById(R.id.dialog_pc_account_credit_credit_date_dc);
            mQueryBt = queryView.findViewById(R.id.dialog_pc_account_credit_query_bt);
            // Must follow the lookups, since it dereferences the fields they set.
            initEvent();
        }
        // Relies on mAccountCompanySs being bound, which the block above ensures on the first
        // call.
        DictionaryUtil.selectAllCompany(list -> {
            // Changes the list it receives by putting an entry with an empty code and the label 全部
            // at index 0, ahead of the real companies.
            list.add(0, new CompanyBean("", "全部"));
            mAccountCompanySs.setDateBeans(list);
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {

        mDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every text change, once per keystroke.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }
        });
        mQueryBt.setOnClickListener(v -> {
            // Ignores rapid repeat taps, so one burst of taps sends one query.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The query is sent before the dialog closes. With no listener, the tap does nothing
            // and the dialog stays open.
            if (mListener != null) {
                mListener.onQuery(getPrepayCreditParam());
                dismiss();
            }
        });
    }

    /**
     * A new object on every tap, so params from earlier queries are left as they were.
     */
    private PrAccountCreditQueryParam getPrepayCreditParam() {
        PrAccountCreditQueryParam queryParam = new PrAccountCreditQueryParam();
        queryParam.setCreditDeptId(AccessUtil.getDeptIdByName(mDeptNameEt));
        // Trimmed, so input made only of spaces is sent as an empty string.
        queryParam.setProSettleRecordNo(mOrderNoEt.getText().toString().trim());
        queryParam.setCreditTimeBgn(mCreditDataDv.getBgnTime());
        queryParam.setCreditTimeEnd(mCreditDataDv.getEndTime());
        queryParam.setCreditChannel(mCreditChannelDs.getSelectDictionaryCode());
        // Picking the first spinner entry sends the empty code placed there in initView.
        queryParam.setCompanyId(mAccountCompanySs.getSelectCode());
        queryParam.setApplyStatus(mApplyStatusDs.getSelectDictionaryCode());
        return queryParam;
    }

    /**
     * Does nothing when the dialog is missing or already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Despite its name, its single method is called on a query tap, before the dialog is
     * dismissed.
     */
    public interface CreditRecordDialogDismissListener {
        /**
         * 查询
         *
         * @param queryParam 查询参数
         */
        void onQuery(PrAccountCreditQueryParam queryParam);
    }

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    public void setCreditRecordDialogDismissListener(CreditRecordDialogDismissListener listener) {
        this.mListener = listener;
    }
}
