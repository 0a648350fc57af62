/*
 * Builds a full-width query dialog pinned to the top of the screen for a waybill retention
 * dispatch report, and turns its inputs into a RetentionOrderQueryParam. The inputs are a billing
 * department, a dispatch department and a start and end date. Each date is held as text in an
 * EditText that is filled by a picker opened from the icon beside it. The constructor inflates the
 * layout, builds the dialog, binds the widgets, fills both dates with today and wires the
 * listeners. Clicking search closes the dialog and calls the registered OnDismissListener.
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
import com.prironor.main.modulereport.entity.param.RetentionOrderQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 运单留仓派件
 */

public class ReportQueryDialogZLPJ implements IQueryDialog {

    private BaseDialog dialog;
    private View queryView;
    private Context mContext;

    /**
     * view
     */
    private Button mSearchBtn;                          //查询按钮
    /**
     * Holds the start date as text. getQueryParam later appends a time of day to this text and
     * parses the result.
     */
    private EditText mOrderDateBgnEt;                   //日期起
    private DeptInfoView mDiscDeptDv;                   //派件部门
    private DeptInfoView mBillDeptDv;                   //开单部门
    private EditText mOrderDateEndEt;                   //结束时间
    /**
     * Tapping this icon opens a date picker that writes into mOrderDateBgnEt.
     */
    private ImageView mOrderDateBgnSelectIv;            //选择开始时间
    private ImageView mOrderDateEndSelectIv;            //选择结束时间
    private OnDismissListener onDismissListener;

    public ReportQueryDialogZLPJ(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zlpj, null);
        }
        // Runs once for each instance, so the today defaults are set only when the dialog is first
        // built.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            //view
            mBillDeptDv = queryView.findViewById(R.id.reportDialogZLPJ_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogZLPJ_discDept_dv);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogZLPJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZLPJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogZLPJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogZLPJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZLPJ_search_btn);

            // Both dates default to the current date, which makes the initial range today only.
            // TYPE_NULL keeps the soft keyboard from editing the text, so the dates normally
            // change only through the picker.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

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
        // Each icon is bound to its own EditText, and the date picked in the dialog is written
        // into that field.
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            // Fast repeated clicks are ignored. Without a listener nothing happens. Otherwise the
            // dialog closes, then the listener runs.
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
        RetentionOrderQueryParam param = new RetentionOrderQueryParam();
        // For both the billing and the dispatch department, the id and the department type code
        // come from the same DeptInfoView.
        param.setBillDeptIds(mBillDeptDv.getDeptId());
        param.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        param.setDiscDeptIds(mDiscDeptDv.getDeptId());
        param.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // The start gets the suffix " 00:00:00:000" and the end gets " 23:59:59:999". Choosing day
        // D for both therefore gives a range from D's first millisecond to its last. The EditText
        // text must be in the form DateUtil.formatDateUnixFromString expects, or the parse fails.
        param.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));

        // The module is the name of the permission cached under a fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.08").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // A single listener slot: a later call replaces it, and null disables the search button.
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Avoids dismissing a dialog that is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
