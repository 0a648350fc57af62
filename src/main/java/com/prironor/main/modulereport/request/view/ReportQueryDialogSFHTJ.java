/*
 * Builds a report query dialog that filters by billing department, disc department and an order
 * date range. The constructor inflates the form, wraps it in a top-anchored, full-width BaseDialog
 * and wires the button listeners, so a new instance is ready for show(). A tap on the search
 * button closes the dialog and then notifies the registered OnDismissListener. getQueryParam()
 * reads the widgets' values at the moment it is called and packs them into a
 * DiscOrderGroupQueryParam, with both dates converted to Unix times spanning whole days.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscOrderGroupQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogSFHTJ implements IQueryDialog {

    private Context mContext;
    private View queryView;

    private DeptInfoView mBillDeptDv;
    private DeptInfoView mDiscDeptDv;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;

    private Button mSearchBtn;
    /**
     * Built once in initView(); show() and dismiss() both check it for null before use.
     */
    private BaseDialog dialog;
    /**
     * Stays null until setOnDismissListener() is called, and while it is null the search button
     * neither closes the dialog nor notifies anyone.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogSFHTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // initView() runs only from the constructor, so these null checks make the inflate and
        // build steps happen once per instance.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_sfhtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            // The views are bound only inside this branch, because they belong to the layout that
            // was attached to the dialog when it was first built.
            mBillDeptDv = queryView.findViewById(R.id.reportDialogSFHTJ_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogSFHTJ_discDept_dv);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogSFHTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogSFHTJ_search_btn);

            // 默认日期为当天
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL stops the soft keyboard from editing the field, so the date changes only
            // through the picker icon below, which keeps the text in the format getQueryParam()
            // parses.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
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
        // Each icon opens the shared date dialog and passes it the matching field as the target
        // for the picked date.
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // Repeated taps within ViewUtil's fast-click window are dropped, so the listener is
            // not notified twice for one search.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The dialog is closed before the listener runs, so whatever the listener does next
            // happens with the form already hidden.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscOrderGroupQueryParam param = new DiscOrderGroupQueryParam();

        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        param.setDiscDeptId(mDiscDeptDv.getDeptId());
        param.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // The begin date gets " 00:00:00:000" and the end date gets " 23:59:59:999", so picking
        // the same day for both still covers that whole day. Parsing works only if DateUtil's
        // pattern matches the field text plus this suffix.
        param.setBeginDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // The module name comes from the permission stored under this code, and the returned
        // permission is used without a null check.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.09").getName());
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
