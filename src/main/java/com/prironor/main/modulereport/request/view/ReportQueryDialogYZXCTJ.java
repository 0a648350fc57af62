/*
 * Query dialog shared by several department-based statistics reports, with a single department
 * picker. The caller passes the report's permission code, and getQueryParam builds a new
 * VoyageInLoadQueryParam from the picked department and that permission's name. As in the other
 * report dialogs, the search button closes the dialog and then calls the listener from
 * setOnDismissListener, which can then read the query.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 应装车/应卸车统计、返程中转(开/到)共用的查询：按部门统计，部门 id 放在 deptIds
 */
public class ReportQueryDialogYZXCTJ implements IQueryDialog {

    private Context mContext;
    /**
     * Permission code of the report this dialog serves; its name is the query module.
     */
    private String mPermissionCode;
    private View queryView;
    private BaseDialog dialog;
    private DeptInfoView mDeptDv;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    /**
     * The code is only stored here; it is resolved to a permission each time getQueryParam runs.
     */
    public ReportQueryDialogYZXCTJ(Context context, String permissionCode) {
        this.mContext = context;
        this.mPermissionCode = permissionCode;
        initView();
    }

    private void initView() {
        queryView = View.inflate(mContext, R.layout.report_query_dialog_yzxctj, null);
        dialog = new BaseDialog.Builder(mContext)
                .setWy(DensityUtils.dp2px(mContext, 45))
                .setMargin(0, 60, 0, 60)
                .setGravity(Gravity.TOP)
                .setFillWidth(true)
                .setContentView(queryView)
                .create();

        mDeptDv = queryView.findViewById(R.id.reportDialogYZXCTJ_dept_dv);
        mSearchBtn = queryView.findViewById(R.id.reportDialogYZXCTJ_search_btn);

        // Ignored when no listener is set or when ViewUtil.isFastClick flags the tap as a repeat;
        // otherwise the dialog closes before the listener is called.
        mSearchBtn.setOnClickListener(v -> {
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
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public BaseQueryParam getQueryParam() {
        VoyageInLoadQueryParam param = new VoyageInLoadQueryParam();
        // The single picked department id goes into the deptIds field.
        param.setDeptIds(mDeptDv.getDeptId());
        param.setModule(new PermissionAccess(mContext).getPermissionByCode(mPermissionCode).getName());
        param.setModuleCode(new PermissionAccess(mContext).getPermissionByCode(mPermissionCode).getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Skips dismiss when the dialog is not showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
