/*
 * Shows a top-anchored query dialog with a department picker and a begin and end date range, and
 * converts them into a ReimbursemenStatisticsQueryParam. The constructor inflates the layout,
 * creates the dialog, binds the views, seeds both dates with today's date and wires the date icons
 * and the search button. Pressing search closes the dialog and then calls the registered
 * OnDismissListener. getQueryParam reads the widgets at the moment it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReimbursemenStatisticsQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogYHKTJ implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private DeptInfoView mChargeDeptDv;
    private EditText mChargeDateBgnEt;
    private ImageView mChargeDateBgnSelectIv;
    private EditText mChargeDateEndEt;
    private ImageView mChargeDateEndSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogYHKTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yhktj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mChargeDeptDv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDeptName_dv);
            mChargeDateBgnEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateBgn_et);
            mChargeDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateBgnSelect_iv);
            mChargeDateEndEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateEnd_et);
            mChargeDateEndSelectIv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYHKTJ_search_btn);

            // Both dates start at today, so an untouched form asks for a single day; TYPE_NULL
            // blocks keyboard editing, so dates change only through the picker.
            mChargeDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mChargeDateBgnEt.setInputType(InputType.TYPE_NULL);
            mChargeDateEndEt.setText(DateUtil.getCurrentDateStr());
            mChargeDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Each icon opens DialogUtil's date dialog, which writes into its own EditText.
        mChargeDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mChargeDateBgnEt));
        mChargeDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mChargeDateEndEt));

        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // With no listener set the click does nothing; when one is set, the dialog is closed
            // before the listener runs.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        ReimbursemenStatisticsQueryParam queryParam = new ReimbursemenStatisticsQueryParam();
        // The department id and type code both come from the DeptInfoView's current selection.
        queryParam.setPaidDeptId(mChargeDeptDv.getDeptId());
        queryParam.setPaidDeptTypeCode(mChargeDeptDv.getDeptTypeCode());
        // Appending the first and last millisecond of the day makes equal begin and end dates
        // cover the whole day; choosing the same date in both fields spans 00:00:00:000 to
        // 23:59:59:999 of it.
        queryParam.setChargeDateBen(DateUtil.formatDateUnixFromString(
                mChargeDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setChargeDateEnd(DateUtil.formatDateUnixFromString(
                mChargeDateEndEt.getText().toString() + " 23:59:59:999"));
        // The module name is read from the permission cache by a fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.10").getName());
        return queryParam;
    }

    /**
     * Null until setOnDismissListener is called.
     */
    private OnDismissListener onDismissListener;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Dismisses only a dialog that is showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
