/*
 * Builds a full-width query dialog pinned to the top of the screen for a self-billed unloading
 * report, and turns its inputs into a SelfInvoicingUnloadingQueryParam. The inputs are a typed
 * scan user, a department view, a settlement-status spinner and a scan time range. The constructor
 * inflates the layout, builds the dialog, binds the widgets and wires the search button. Nothing
 * is preloaded, so the widgets start in whatever state the layout gives them. Clicking search
 * closes the dialog and calls the registered OnDismissListener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SelfInvoicingUnloadingQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 自开单卸车
 */
public class ReportQueryDialogZKDPTXC implements IQueryDialog {

    private BaseDialog dialog;
    private View queryView;
    private Context mContext;

    /**
     * view
     */
    private Button mSearchBtn;                          //查询按钮
    /**
     * Free text that is sent exactly as typed, so it may be empty.
     */
    private AutoCompleteTextView mScanUserAt;           //扫描人
    private DeptInfoView mBelongDeptDv;                 //归属部门
    private DateChooseView mScanTimeDv;                 //扫描时间
    private NiceSpinner mBalanceStatusNsp;              //结算状态

    private OnDismissListener onDismissListener;

    public ReportQueryDialogZKDPTXC(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zkdptxc, null);
        }
        // Runs once for each instance, because the constructor always reaches it with a null
        // dialog.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            //view
            mScanUserAt = queryView.findViewById(R.id.reportDialogZKDPTXC_scanUser_at);
            mBelongDeptDv = queryView.findViewById(R.id.reportDialogZKDPTXC_belongDept_dv);
            mBalanceStatusNsp = queryView.findViewById(R.id.reportDialogZKDPTXC_balanceStatus_nsp);
            mScanTimeDv = queryView.findViewById(R.id.reportDialogZKDPTXC_scanTime_dv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZKDPTXC_search_btn);

        }
        // Only the search button gets a listener. The department view and spinner are used as they
        // come from the layout.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(v -> {
            // Rapid repeat clicks are ignored. Without a listener the click has no effect. With
            // one, the dialog is closed before the listener is notified.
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
        SelfInvoicingUnloadingQueryParam param = new SelfInvoicingUnloadingQueryParam();
        //设置查询条件
        param.setScanUser(mScanUserAt.getText().toString());
        // The scan user comes from the text field and the department id from the DeptInfoView.
        param.setBelongDeptId(mBelongDeptDv.getDeptId());
        //结算状态
        if ("未结算".equals(String.valueOf(mBalanceStatusNsp.getSelectedItem()))) {
            // The spinner is matched on its displayed label, so changing those labels changes what
            // is sent. The unsettled label maps to "0" and the settled label to "1".
            param.setBalanceStatus("0");
        } else if ("已结算".equals(String.valueOf(mBalanceStatusNsp.getSelectedItem()))) {
            param.setBalanceStatus("1");
        } else {
            // Any other item sends an empty status. This includes having nothing selected, which
            // String.valueOf renders as the text "null".
            param.setBalanceStatus("");
        }
        //扫描时间
        param.setScanTimeBgn(mScanTimeDv.getBgnTime());
        // The scan time range is taken directly from the date view's begin and end values.
        param.setScanTimeEnd(mScanTimeDv.getEndTime());
        //功能码
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.59").getName());
        // The module is the name of the permission cached under a fixed code.
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Keeps one listener. Each call replaces the previous one.
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Dismisses only while the dialog is actually showing.
            dialog.dismiss();
        }
    }


}
