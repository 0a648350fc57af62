/*
 * Query dialog for reports filtered by billing department and order date. The constructor inflates
 * the layout into a top-anchored, full-width BaseDialog and wires the search button, and show
 * opens it. A search click closes the dialog and then calls the listener from
 * setOnDismissListener, so the caller can read getQueryParam. getQueryParam builds a new
 * OrderInsUserQueryParam from the widgets and names the module after the permission code the
 * instance holds. Subclasses reuse the whole dialog and only pass another code through the
 * protected constructor.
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
import com.prironor.main.modulereport.entity.param.OrderInsUserQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 代收款发放总表查询：开单部门、开单日期（运单回访、业务员业绩的查询与之相同，只是报表权限码不同）
 */
public class ReportQueryDialogDSKFF1 implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private DeptInfoView mBillDeptDv;
    private DateChooseView mOrderDateDv;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;
    /**
     * Resolved on each getQueryParam call; the permission's name, not the code itself, is sent as
     * module.
     */
    private final String permissionCode;

    /**
     * Default report of this dialog; ReportQueryDialogYDHF and ReportQueryDialogYWYYJTJ pass their
     * own codes instead.
     */
    public ReportQueryDialogDSKFF1(Context context) {
        this(context, "Z.02.31");
    }

    /** @param permissionCode the report's permission code, whose name is sent as the module */
    protected ReportQueryDialogDSKFF1(Context context, String permissionCode) {
        this.mContext = context;
        this.permissionCode = permissionCode;
        initView();
    }

    /**
     * Runs from the constructor, so every view field is set before show or getQueryParam can be
     * called.
     */
    private void initView() {
        queryView = View.inflate(mContext, R.layout.report_query_dialog_dskff1, null);
        dialog = new BaseDialog.Builder(mContext)
                .setWy(DensityUtils.dp2px(mContext, 45))
                .setMargin(0, 60, 0, 60)
                .setGravity(Gravity.TOP)
                .setFillWidth(true)
                .setContentView(queryView)
                .create();

        mBillDeptDv = queryView.findViewById(R.id.reportDialogDSKFF1_billDept_dv);
        mOrderDateDv = queryView.findViewById(R.id.reportDialogDSKFF1_orderDate_dv);
        mSearchBtn = queryView.findViewById(R.id.reportDialogDSKFF1_search_btn);

        // With no listener set a click does nothing and the dialog stays open; a tap
        // ViewUtil.isFastClick flags as too quick is dropped, so the listener does not fire twice.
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
        // Each call creates a new param from the widgets as they are at that moment.
        OrderInsUserQueryParam param = new OrderInsUserQueryParam();
        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setModule(new PermissionAccess(mContext).getPermissionByCode(permissionCode).getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
