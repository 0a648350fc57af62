/*
 * Shows a top-anchored query dialog whose only filter is a contract number, and turns it into a
 * YJHDJKQueryParam. The constructor inflates the layout, creates the dialog, binds the text field
 * and the search button, then attaches the click handler. Pressing search closes the dialog and
 * calls the registered OnDismissListener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.YJHDJKQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogYJHDJK implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private AutoEditTextView mContractNoAt;
    private Button mSearchBtn;

    public ReportQueryDialogYJHDJK(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yjhdjk, null);
        }
        // Views are bound only while the dialog is created, which happens once from the
        // constructor, before initEvent uses the button.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mContractNoAt = queryView.findViewById(R.id.reportDialogYJHDJK_contractNo_at);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYJHDJK_search_btn);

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

        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // A click flagged by ViewUtil.isFastClick never reaches here, and without a listener
            // the button does nothing at all.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        YJHDJKQueryParam queryParam = new YJHDJKQueryParam();
        // The contract number is sent as the field's raw text.
        queryParam.setContractNo(mContractNoAt.getText().toString());
        // The module name comes from the permission cache by a fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.48").getName());

        return queryParam;
    }

    private OnDismissListener onDismissListener;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Dismisses only a showing dialog, so calling it while the dialog is hidden does nothing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
