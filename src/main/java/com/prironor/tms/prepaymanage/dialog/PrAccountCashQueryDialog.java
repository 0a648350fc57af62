/*
 * Filter dialog for withdrawal records, built completely in the constructor. initView inflates the
 * layout, creates the dialog, looks up the inputs and binds events. A tap on the query button
 * gathers every input into a new PrAccountCashQueryParam, passes it to the registered listener and
 * closes the dialog. The listener has to be set before that tap; until it is, a tap does nothing
 * and the dialog stays open.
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
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashQueryParam;

/**
 * 提现记录查询
 */
public class PrAccountCashQueryDialog {

    /**
     * Created once in initView; show and dismiss both check it for null.
     */
    private BaseDialog dialog;

    private AutoCompleteTextView mDeptNameEt;

    private EditText mOrderNoEt;

    private DictionarySpinner mApplyStatusDs;

    private DictionarySpinner mCashStatusDs;

    private DateChooseView mApplyDataDv;

    private DateChooseView mAuditDataDv;

    private Button mQueryBt;

    private Context mContext;

    private View queryView;

    private CashRecordQueryListener mListener;



    /**
     * Everything is built here, so the context must already be able to inflate views.
     */
    public PrAccountCashQueryDialog(Context context) {
        mContext = context;
        initView();
    }

    /**
     * The null checks stop the layout being inflated twice, and because the lookups and initEvent
     * sit inside the dialog guard, handlers are attached only when the dialog is first created.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.dialog_pr_account_cash_query, null);
        }
        // Pinned to the top at full width, with margins of 60 at the top and bottom and a 45dp
        // value given to setWy.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderNoEt = queryView.findViewById(R.id.dialog_pc_account_cash_orderNo_et);
            mDeptNameEt = queryView.findViewById(R.id.dialog_pc_account_cash_apply_dept_name_et);
            mApplyStatusDs = queryView.findViewById(R.id.dialog_pc_account_cash_apply_status_ds);
            mCashStatusDs = queryView.findViewById(R.id.dialog_pc_account_cash_cash_status_ds);
            mApplyDataDv =  queryView.findViewById(R.id.dialog_pc_account_cash_apply_date_dc);
            mAuditDataDv =  queryView.findViewById(R.id.dialog_pc_account_cash_audit_date_dc);
            mQueryBt = queryView.findViewById(R.id.dialog_pc_account_cash_query_bt);
            // Runs after the lookups because it uses the fields they fill.
            initEvent();
        }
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
                // Runs on every text change, so each keystroke hands the field to AccessUtil once.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }
        });
        mQueryBt.setOnClickListener(v -> {
            // Drops rapid repeat taps, so a quick double tap gives one query, not two.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The query is delivered before dismiss. With no listener, nothing is sent and the
            // dialog remains visible.
            if (mListener != null) {
                mListener.onQuery(getPrepayCashParam());
                dismiss();
            }
        });
    }

    /**
     * Builds a new param on every tap, so an object handed out by an earlier query is never
     * changed afterwards.
     */
    private PrAccountCashQueryParam getPrepayCashParam() {
        PrAccountCashQueryParam queryParam = new PrAccountCashQueryParam();
        // The department id is resolved from the current text of the name field; it is not taken
        // from a stored selection.
        queryParam.setDeptId(AccessUtil.getDeptIdByName(mDeptNameEt));
        queryParam.setSettleRecordNo(CommonUtil.getText(mOrderNoEt));
        queryParam.setCashStatus(mCashStatusDs.getSelectDictionaryCode());
        queryParam.setApplyStatus(mApplyStatusDs.getSelectDictionaryCode());
        queryParam.setApplyDateBgn(mApplyDataDv.getBgnTime());
        queryParam.setApplyDateEnd(mApplyDataDv.getEndTime());
        // Both audit bounds come from the one audit date chooser.
        queryParam.setAuditTimeBgnBgn(mAuditDataDv.getBgnTime());
        queryParam.setAuditTimeBgnEnd(mAuditDataDv.getEndTime());
        return queryParam;
    }

    /**
     * Returns quietly if the dialog was never built or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public interface CashRecordQueryListener {

        void onQuery(PrAccountCashQueryParam queryParam);
    }


    /**
     * Holds a single listener, so each call replaces the one before.
     */
    public void setCashRecordQueryListener(CashRecordQueryListener listener) {
        this.mListener = listener;
    }
}
