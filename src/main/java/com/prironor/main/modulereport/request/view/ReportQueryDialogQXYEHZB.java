/*
 * Shows a balance query dialog with journal and voucher numbers, four dictionary filters, a
 * department, a journal flow, a billing user and one date range. A date-type spinner decides which
 * kind of date that range is. The constructor builds the dialog and binds the widgets once, and it
 * asks DictionaryUtil for the flow list, which fills the flow spinner through a callback. The
 * search button closes the dialog and notifies the listener. getQueryParam turns the current
 * widget state into a DestinationBalanceQueryParam.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DestinationBalanceQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogQXYEHZB implements IQueryDialog {
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private AutoCompleteTextView mJournalNoAt;
    private AutoCompleteTextView mVoucherNoAt;
    private DictionarySpinner mBusinessTypeDsp;
    private DictionarySpinner mJournalTypeDsp;
    private DictionarySpinner mSourceTypeDsp;
    private DictionarySpinner mJournalStatusDsp;
    private DeptInfoView mJournalDeptDv;
    /**
     * This spinner is declared without a type argument and is filled with the journal flow
     * entities delivered to the callback in initView.
     */
    private AutoSelectSpinner mFlowAsp;
    private AutoCompleteTextView mBillUserAt;
    /**
     * Its selected label is matched as text in getQueryParam to choose the date type and the date
     * fields to fill.
     */
    private NiceSpinner mDateTypeNsp;
    private DateChooseView mDateDv;
    private Button mSearchBtn;
    /**
     * Stays null until setOnDismissListener is called; while it is null, the search button has no
     * effect.
     */
    private OnDismissListener onDismissListener;
    public ReportQueryDialogQXYEHZB(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Only the constructor calls this, so the guarded blocks run once, and the widget lookups run
     * right after the dialog is created.
     */
    private void initView() {

        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_qxyehzb, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mJournalNoAt = queryView.findViewById(R.id.reportDialogQXYEHZB_journalNo_at);
            mVoucherNoAt = queryView.findViewById(R.id.reportDialogQXYEHZB_voucherNo_at);
            mBusinessTypeDsp = queryView.findViewById(R.id.reportDialogQXYEHZB_businessType_dsp);
            mJournalTypeDsp = queryView.findViewById(R.id.reportDialogQXYEHZB_journalType_dsp);
            mSourceTypeDsp = queryView.findViewById(R.id.reportDialogQXYEHZB_sourceType_dsp);
            mJournalStatusDsp = queryView.findViewById(R.id.reportDialogQXYEHZB_journalStatus_dsp);
            mJournalDeptDv = queryView.findViewById(R.id.reportDialogQXYEHZB_journalDept_dv);
            mFlowAsp = queryView.findViewById(R.id.reportDialogQXYEHZB_flow_asp);
            mBillUserAt = queryView.findViewById(R.id.reportDialogQXYEHZB_billUser_at);
            mDateTypeNsp = queryView.findViewById(R.id.reportDialogQXYEHZB_dateType_nsp);
            mDateDv = queryView.findViewById(R.id.reportDialogQXYEHZB_date_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogQXYEHZB_search_btn);
        }
        // The flow choices appear when the callback hands over the list, so a query built before
        // then reads whatever the spinner holds at that moment.
        DictionaryUtil.selectAllJournalFlow(journalFlowEntities -> mFlowAsp.setSelectBeans(journalFlowEntities));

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
            // Taps that isFastClick flags are dropped, so a double tap sends one search.
            if (ViewUtil.isFastClick()) return;
            // 查询
            if (onDismissListener != null) {
                // The dialog is closed before the listener is told.
                this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DestinationBalanceQueryParam queryParam = new DestinationBalanceQueryParam();
        queryParam.setJournalNo(mJournalNoAt.getText().toString());
        queryParam.setVoucherNo(mVoucherNoAt.getText().toString());
        queryParam.setBusinessType(mBusinessTypeDsp.getSelectDictionaryCode());
        queryParam.setJournalType(mJournalTypeDsp.getSelectDictionaryCode());
        queryParam.setSourceType(mSourceTypeDsp.getSelectDictionaryCode());
        queryParam.setJournalStatus(mJournalStatusDsp.getSelectDictionaryCode());
        // The department comes from DeptInfoView's id and the flow from the spinner's selected
        // code, while the number and user fields pass their raw text.
        queryParam.setJournalDeptId(mJournalDeptDv.getDeptId());
        queryParam.setFlowId(mFlowAsp.getSelectCode());
        queryParam.setBillUser(mBillUserAt.getText().toString());
        // Each of the four known labels sets its own dateType code and copies mDateDv's begin and
        // end into the matching pair of fields. For example, choosing 审核日期 sends 71002 with the
        // audit time range and leaves the journal, voucher and bill ranges unset. A null selection
        // becomes "null" through String.valueOf, so it acts like any unmatched label: no date type
        // and no range are sent.
        if ("财务日期".equals(String.valueOf(mDateTypeNsp.getSelectedItem()))){
            queryParam.setDateType("71001");
            queryParam.setJournalDateBgn(mDateDv.getBgnTime());
            queryParam.setJournalDateEnd(mDateDv.getEndTime());
        }else if ("审核日期".equals(String.valueOf(mDateTypeNsp.getSelectedItem()))){
            queryParam.setDateType("71002");
            queryParam.setAuditTimeBgn(mDateDv.getBgnTime());
            queryParam.setAuditTimeEnd(mDateDv.getEndTime());
        }else if ("凭证日期".equals(String.valueOf(mDateTypeNsp.getSelectedItem()))){
            queryParam.setDateType("71003");
            queryParam.setVoucherTimeBgn(mDateDv.getBgnTime());
            queryParam.setVoucherTimeEnd(mDateDv.getEndTime());
        }else if ("新增日期".equals(String.valueOf(mDateTypeNsp.getSelectedItem()))){
            queryParam.setDateType("71004");
            queryParam.setBillTimeBgn(mDateDv.getBgnTime());
            queryParam.setBillTimeEnd(mDateDv.getEndTime());
        }
        // The module is the name of the permission found by this report's code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.60").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // Closing is skipped unless the dialog is showing, so repeated calls are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
