/*
 * Shows a top-anchored, full-width query dialog for task management. On search it hands the task
 * number, assigning user and date range to the listener and then closes. Construction inflates the
 * layout, builds the dialog, finds the views and wires the search button, in that order.
 */
package com.example.motorcadetask.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.motorcadetask.R;
import com.example.motorcadetask.entity.param.TaskManageQueryParam;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.date.DateChooseView;

public class TaskManageQueryDialog {

    private Context context;
    private BaseDialog dialog;
    private View view;

    private EditText mTaskNoEt;
    private EditText mAssignUserEt;
    private DateChooseView mDateDv;
    private Button mSearchBtn;
    private UserBean user;

    /**
     * May be null; in that case the search button only closes the dialog.
     */
    private onDialogClickListener listener;

    public TaskManageQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_task_manage_query, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mTaskNoEt = view.findViewById(R.id.dialog_taskManageQuery_taskNo_et);
            mAssignUserEt = view.findViewById(R.id.dialog_taskManageQuery_assignUser_et);
            // Date range picker; getParam copies its begin and end values without change.
            mDateDv = view.findViewById(R.id.dialog_taskManageQuery_date_dv);
            mSearchBtn = view.findViewById(R.id.dialog_taskManageQuery_search_btn);
        }

        initEvent();
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.queryClick(getParam());
            }
            // Dismissal follows the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
    }

    private TaskManageQueryParam getParam() {
        TaskManageQueryParam param = new TaskManageQueryParam();
        // Unlike the dispatch dialog, this text is not trimmed, so leading or trailing spaces
        // reach the param as typed.
        param.setAssignNo(mTaskNoEt.getText().toString());
        param.setAssignUser(mAssignUserEt.getText().toString());
        param.setBeginTime(mDateDv.getBgnTime());
        param.setEndTime(mDateDv.getEndTime());
        return param;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Private: this class closes the dialog only after a search.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnDialogClickListener(onDialogClickListener listener) {
        this.listener = listener;
    }

    public interface onDialogClickListener {
        void queryClick(TaskManageQueryParam param);
    }
}
