/*
 * Presents a top-anchored query dialog with an order date view and two department spinners, and
 * builds an LJBBQueryParam from them. The constructor does everything once: it inflates the
 * layout, creates the dialog, binds the views, loads all departments into both spinners and wires
 * the search button. Search closes the dialog and then notifies the OnDismissListener.
 * getQueryParam reads the begin and end times, the selected bill and disc department codes and the
 * module name as the widgets hold them at call time.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LJBBQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

public class ReportQueryDialogLJBB implements IQueryDialog {
    private Context mContext;

    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private DateChooseView mOrderDateDv;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private Button mSearchBtn;

    public ReportQueryDialogLJBB(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // These guards keep inflation and dialog creation to a single pass, so the view references
        // always belong to the dialog's own content view.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ljbb, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            mOrderDateDv = queryView.findViewById(R.id.reportDialogLJBB_orderDate_dv);
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogLJBB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogLJBB_discDept_asp);
            mSearchBtn = queryView.findViewById(R.id.reportDialogLJBB_search_btn);
        }


        //初始化下拉框
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> allDeptBeans = departmentAccess.queryAllDept();

        // The bill and disc spinners each receive a list parsed from the JSON string of the
        // department query, one parse per spinner, rather than both sharing the list that
        // queryAllDept returned.
        List<DepartmentBean> billDepts = GsonUtil.parseArray(GsonUtil.GsonString(allDeptBeans),
                new TypeToken<List<DepartmentBean>>() {
                });
        List<DepartmentBean> discDepts = GsonUtil.parseArray(GsonUtil.GsonString(allDeptBeans),
                new TypeToken<List<DepartmentBean>>() {
                });

        mBillDeptAsp.setSelectBeans(billDepts);
        mDiscDeptAsp.setSelectBeans(discDepts);

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {

        // A click closes the dialog and then calls the listener, but only when a listener has been
        // set. Repeat taps that isFastClick reports as too quick are ignored.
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
    public BaseQueryParam getQueryParam() {

        // Begin and end both come from one DateChooseView, and the department codes are whatever
        // each spinner currently reports, with no check that a selection was made.
        LJBBQueryParam queryParam = new LJBBQueryParam();
        queryParam.setOrderDateBgn(mOrderDateDv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        queryParam.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        queryParam.setBillDeptId(mBillDeptAsp.getSelectCode());
        //获取模块名：Z.02.47
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is the name of the permission under code Z.02.47, looked up from
        // PermissionAccess each time.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.47").getName());
        return queryParam;

    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Calling this when the dialog is hidden or missing does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
