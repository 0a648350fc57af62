/*
 * Wraps a centered, full-width dialog where the user picks a line department before a stock check
 * is created. show stores the stock type and clears the department name. Confirm passes the stored
 * stock type plus the chosen department id and name to the listener, then closes the dialog. The
 * view and dialog are built once in the constructor and reused across shows.
 */
package com.prironor.main.modulestock.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulestock.R;

public class SelectLineDeptDialog {
    private DeptInfoView mLineDeptDv;
    private Button mCancelBtn;
    private Button mConfirmBtn;

    /**
     * Built once in initView; stays null only if construction failed, in which case show does
     * nothing.
     */
    private BaseDialog dialog;
    private View view;
    private Context context;
    /**
     * Set by each show call and passed unchanged to the listener on confirm. It starts empty until
     * show is first called.
     */
    private String stockType = "";

    public SelectLineDeptDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.stock_dialog_select, null);
        }
        if (dialog == null) {
            // 45 dp is converted to pixels for the builder's setWy, so the offset scales with
            // screen density.
            int wy = DensityUtils.dp2px(context, 45);
            dialog = new BaseDialog.Builder(context)
                    .setWy(wy)
                    .setMargin(40, 0, 40, 0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mLineDeptDv = view.findViewById(R.id.dialog_select_lineDept_dv);
            mCancelBtn = view.findViewById(R.id.dialog_select_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_select_confirm_btn);
        }
        // Must run after the findViewById calls above, because it dereferences both buttons.
        initEvent();
    }

    private void initEvent() {
        mConfirmBtn.setOnClickListener(view -> {
                    // With no listener registered, confirm simply closes the dialog.
                    if (listener != null) {
                        listener.queryClick(
                                stockType,
                                mLineDeptDv.getDeptId(),
                                mLineDeptDv.getDeptName());
                    }
                    dismiss();
                });

        mCancelBtn.setOnClickListener(view -> dismiss());
    }

    /**
     * Clears the department name shown from any previous selection before the dialog reopens.
     */
    public void show(String stockType) {
        if (dialog != null) {
            this.stockType =stockType;
            mLineDeptDv.setDeptName("");
            dialog.show();
        }
    }

    private void dismiss() {
        // The isShowing check makes a second dismiss a no-op.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private onDialogClickListener listener;

    public interface onDialogClickListener {
        void queryClick(String stockType,String lineDeptId, String lineDeptName);
    }

    public void setOnDialogClickListener(onDialogClickListener listener) {
        this.listener = listener;
    }
}
