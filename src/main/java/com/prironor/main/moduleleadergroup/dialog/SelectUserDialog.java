/*
 * Shows a centred dialog holding a spinner of LoaderGroupAddUserBean items and reports the chosen
 * item to a registered listener. The constructor inflates the layout, builds the BaseDialog and
 * wires both buttons once. show then fills the spinner from the list it is given and opens the
 * dialog. Set the listener before the confirm button is pressed, or the choice is dropped.
 */
package com.prironor.main.moduleleadergroup.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddUserBean;

import java.util.List;

public class SelectUserDialog {

    private BaseDialog dialog;
    private View view;
    private Context context;
    /**
     * Null until setOnDialogQueryClickListener is called; until then, confirm only closes the
     * dialog.
     */
    private onDialogQueryClickListener listener;
    // UI控件
    private Spinner mSp;
    private Button mCancelBtn;
    private Button mConfirmBtn;

    public SelectUserDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Runs only once, from the constructor, so both null checks always pass. The child views are
     * looked up from the inflated layout after the dialog is built.
     */
    private void initView() {
        //设置布局
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_select, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(40, 0, 40, 0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mSp = view.findViewById(R.id.dialog_select_sp);
            mCancelBtn = view.findViewById(R.id.dialog_select_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_select_confirm_btn);
        }

        initEvent();
    }

    private void initEvent() {
        // The listener gets the item before the dialog closes. If the spinner holds no items,
        // getSelectedItem returns null and that null is passed on. The cast relies on show having
        // filled the adapter with LoaderGroupAddUserBean objects.
        mConfirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.queryClick((LoaderGroupAddUserBean) mSp.getSelectedItem());
            }
            dismiss();
        });

        mCancelBtn.setOnClickListener(view -> dismiss());
    }

    /**
     * Each call rebuilds the spinner adapter from the given list, so reopening the dialog shows
     * the latest data.
     */
    public void show(List<LoaderGroupAddUserBean> list) {
        if (dialog != null) {
            // 初始化数据
            SpinnerUtil.initObjectSpinnerAdapter(mSp, list, context);
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void setOnDialogQueryClickListener(onDialogQueryClickListener clickListener) {
        this.listener = clickListener;
    }

    public interface onDialogQueryClickListener {
        void queryClick(LoaderGroupAddUserBean data);
    }
}
