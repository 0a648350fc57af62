/*
 * Builds a full-width query dialog pinned to the top of the screen for a report filtered by
 * billing department, department mode and a begin and end month, and packs those choices into a
 * LineDataSummaryQueryParam. The constructor inflates the layout, creates the dialog, binds the
 * widgets and sets their handlers; show then opens it. The search button closes the dialog and
 * notifies the registered listener. getQueryParam reads the widgets only when it is called, so a
 * caller that reads it from that listener gets the values just chosen.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.codbking.widget.DatePickerUtil;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LineDataSummaryQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

public class ReportQueryDialogMDSJHZ implements IQueryDialog {
    private Context mContext;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private DictionarySpinner mDeptModeDsp;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private Button mSearchBtn;
    private View queryView;
    private BaseDialog dialog;
    /**
     * Stays null until setOnDismissListener is called; while it is null, the search button does
     * nothing at all.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogMDSJHZ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    /**
     * Only the constructor calls this, so the null guards create the view and the dialog once. The
     * widget lookups sit inside the dialog guard because they need the inflated view.
     */
    private void initView() {

        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_mdsjhz, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptAsp = queryView.findViewById(R.id.reportDialogMDSJHZ_billDept_asp);
            mDeptModeDsp = queryView.findViewById(R.id.reportDialogMDSJHZ_deptMode_dsp);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogMDSJHZ_orderDateBgn_et);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogMDSJHZ_orderDateEnd_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogMDSJHZ_search_btn);

        }
        // The department list is read once, at construction, so departments added later appear
        // only in a newly built dialog.
        List<DepartmentBean> departBeanLists = new DepartmentAccess(mContext).queryAllDept();
        mBillDeptAsp.setSelectBeans(departBeanLists);
        mOrderDateBgnEt.setText(DateUtil.getCurrentMonthStr());
        // Input type 0 keeps the soft keyboard from opening, so after the current-month default is
        // set, the month text changes only through the picker in initEvent.
        mOrderDateBgnEt.setInputType(0);
        mOrderDateEndEt.setText(DateUtil.getCurrentMonthStr());
        mOrderDateEndEt.setInputType(0);

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mOrderDateBgnEt.setOnClickListener(v->{
            DatePickerUtil.showMonthDialog(mContext,mOrderDateBgnEt);
        });
        mOrderDateEndEt.setOnClickListener(v->{
            DatePickerUtil.showMonthDialog(mContext,mOrderDateEndEt);
        });
        mSearchBtn.setOnClickListener(v -> {
            // When isFastClick flags a tap, it is dropped, so one search is not sent twice.
            if (ViewUtil.isFastClick()) return;
            // 查询
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, so the listener always finds it
                // already dismissed.
                this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        LineDataSummaryQueryParam queryParam = new LineDataSummaryQueryParam();
        // If nothing was touched, both months are still the current-month text set in initView,
        // and the spinners give whatever they first showed.
        queryParam.setBillDeptMode(mDeptModeDsp.getSelectDictionaryCode());
        queryParam.setOrderDateMonthBgn(mOrderDateBgnEt.getText().toString());
        queryParam.setOrderDateMonthEnd(mOrderDateEndEt.getText().toString());
        queryParam.setBillDeptId(mBillDeptAsp.getSelectCode());
        // The module field holds the name of the permission found by this report's code; each
        // report dialog looks up its own code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.51").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // The isShowing check turns a second close, or a close before show, into a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
