/*
 * Shows a query dialog with a department view and a sign-time range and turns the choices into a
 * LineSignReportQueryParam. The constructor inflates the layout, builds the top-anchored,
 * full-width dialog and wires the search button, and it loads no list data. Search hides the
 * dialog before notifying the registered OnDismissListener, and getQueryParam reads the widgets at
 * the moment it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LineSignReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogXLRKBB implements IQueryDialog {
    private OnDismissListener onDismissListener;
    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private DateChooseView mSignTimeDv;
    private Button mSearchBtn;
    private DeptInfoView mDiscDeptDv;

    public ReportQueryDialogXLRKBB(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Inflation and view lookups run only while the dialog has not yet been built.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_xlrkbb, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDiscDeptDv = queryView.findViewById(R.id.reportDialogXLRKBB_discDep_dv);
            mSignTimeDv = queryView.findViewById(R.id.reportDialogXLRKBB_signTime_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogXLRKBB_search_btn);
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
        // Ignores fast repeated taps, and with no listener registered a tap does nothing.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                ReportQueryDialogXLRKBB.this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        LineSignReportQueryParam param = new LineSignReportQueryParam();
        // The department id comes from the DeptInfoView, and the range's begin and end come
        // straight from the DateChooseView without any check.
        param.setDiscDeptId(mDiscDeptDv.getDeptId());
        param.setXlrkTimeBgn(mSignTimeDv.getBgnTime());
        param.setXlrkTimeEnd(mSignTimeDv.getEndTime());
        // The module name is taken from the permission cache by a fixed code on each call.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.40").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Dismisses the dialog only if it is showing.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
}
