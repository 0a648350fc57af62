/*
 * Edits the load quantity of one waiting order in a centred dialog and returns the entered text
 * with the row position. show prefills the field from WaitOrderBean.getLoadQty, so a quantity of
 * 12 becomes "12", and remembers the position. Commit refuses empty input with a toast; otherwise
 * it dismisses, calls the listener and clears the field. Cancel only closes the dialog.
 */
package com.prironor.main.moduledispatch.businessnew.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;

public class EditLoadQtyDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private EditText mLoadQtyEt;
    private Button mCommitBtn;
    private Button mCancelBtn;
    /**
     * Row index from the latest show call, returned unchanged in the callback so the caller can
     * match the quantity to its row.
     */
    private int position;
    private OnEditDismissListener onDismissListener;

    public EditLoadQtyDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null){
            queryView = View.inflate(mContext, R.layout.dispatch_dialog_edit_load_qty, null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45)).setMargin(15, 60, 15, 60)
                    .setGravity(Gravity.CENTER).setFillWidth(true).setContentView(queryView).create();
            mLoadQtyEt = queryView.findViewById(R.id.dialog_load_qty_edit_et);
            mCommitBtn = queryView.findViewById(R.id.dialog_load_qty_edit_commit_bt);
            mCancelBtn = queryView.findViewById(R.id.dialog_load_qty_edit_cancel_bt);
        }
        initEvent();
    }

    public void show(WaitOrderBean waitOrderBean, int pos) {
        if (dialog != null){
            position = pos;
            mLoadQtyEt.setText(String.valueOf(waitOrderBean.getLoadQty()));
            dialog.show();
        }
    }

    private void initEvent() {
        mCommitBtn.setOnClickListener(view -> {
            // 防止快速点击
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null){
                String qty = mLoadQtyEt.getText().toString().trim();
                // Blank text shows a prompt and leaves the dialog open; the callback receives the
                // trimmed string, not a number.
                if (TextUtils.isEmpty(qty)){
                    ToastUtil.showToast("请输入派送件数");
                    return;
                }
                dismiss();
                onDismissListener.dismiss(position, qty);
                // Cleared after the callback; the next show overwrites the field from the bean
                // anyway.
                mLoadQtyEt.setText("");
            }
        });
        // Cancel closes without calling the listener or touching the field.
        mCancelBtn.setOnClickListener(view -> dismiss());
    }

    public void setOnEditDismissListener(OnEditDismissListener listener){
        onDismissListener = listener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public interface OnEditDismissListener{
        /**
         * Named dismiss, but runs only on a successful commit, never on cancel.
         */
        void dismiss(int position, String qty);
    }
}
