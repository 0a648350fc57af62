/*
 * Builds a full-width query dialog pinned to the top of the screen for loading and unloading
 * operations statistics. A code passed in by the caller decides which of two field sets in
 * ScanLoadAndOutQueryParam is filled. The same scan user, department and scan date range inputs go
 * to the load fields when the code equals one fixed value, and to the sign fields otherwise. The
 * same code is also used to look up the module's permission name. Both dates default to yesterday
 * and are edited through pickers. Clicking search closes the dialog and calls the registered
 * OnDismissListener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ScanLoadAndOutQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 装卸车运营汇总统计表
 */

public class ReportQueryDialogZXCYYJTJ implements IQueryDialog {

    private BaseDialog dialog;
    private View queryView;
    private Context mContext;
    /**
     * Supplied by the caller and kept for the dialog's lifetime. It decides isLoad and the module
     * permission lookup. It must be non-null, because initView calls equals on it.
     */
    private String mCode;
    /**
     * Computed once in initView. getQueryParam branches on it every time it is called.
     */
    private boolean isLoad;
    /**
     * View
     */
    private Button mSearchBtn;                      //查询按钮
    /**
     * Holds the start date as text. getQueryParam appends a time of day to this text and parses
     * the result.
     */
    private EditText mScanDateBgnEt;                //扫描起日期
    private EditText mScanDateEndEt;                //扫描止日期
    private TextView mScanUsetTv;                   //扫描人
    private EditText mScanUserEt;                   //扫描人
    private ImageView mScanDateBgnSelectIv;         //开始扫描人选择时间
    private ImageView mScanDateEndSelectIv;         //截止扫描人选择时间
    /**
     * Supplies both the department id and the department type code for whichever branch is chosen.
     */
    private DeptInfoView mDeptDv;                   //部门
    private TextView mScanDateTv;                   //扫描时间

    private OnDismissListener onDismissListener;


    public ReportQueryDialogZXCYYJTJ(Context context, String code) {
        mCode = code;
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zxcywtj, null);
        }
        // Runs once for each instance, so the defaults and isLoad are set only while the dialog is
        // being built.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            //view
            mScanUsetTv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderSales_tv);
            mScanUserEt = queryView.findViewById(R.id.reportDialogZXYWTJ_orderSales_et);
            mDeptDv = queryView.findViewById(R.id.reportDialogZXYWTJ_dept_dv);
            mScanDateTv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDate_tv);
            mScanDateBgnEt = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDateBgn_et);
            mScanDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDateBgnSelect_iv);
            mScanDateEndEt = queryView.findViewById(R.id.reportDialogZXCYWTJ_orderDateEnd_et);
            mScanDateEndSelectIv = queryView.findViewById(R.id.reportDialogZXCYWTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZXCYWTJ_search_btn);

            // The start field shows yesterday's start and the end field shows yesterday's end,
            // both formatted by DateUtil.formatDate. TYPE_NULL blocks keyboard editing, so the
            // pickers are the way to change them.
            mScanDateBgnEt.setText(DateUtil.formatDate(DateUtil.getYesterdayStart()));
            mScanDateBgnEt.setInputType(InputType.TYPE_NULL);
            mScanDateEndEt.setText(DateUtil.formatDate(DateUtil.getYesterdayEnd()));
            mScanDateEndEt.setInputType(InputType.TYPE_NULL);

            // An exact match with this one code selects the load fields. Any other code, including
            // one that differs only in letter case, selects the sign fields.
            isLoad = mCode.equals("Z.02.27");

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

        // Each icon opens a date picker that writes into its paired EditText.
        mScanDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mScanDateBgnEt));
        mScanDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mScanDateEndEt));

        mSearchBtn.setOnClickListener(v -> {
            // Clicks in the fast-click window are dropped. Without a listener the click does
            // nothing. Otherwise the dialog closes before the listener is called.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }


    private void dismiss() {
        // Dismisses only while the dialog is visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // One listener is kept. A new call replaces the old one, and null makes search do nothing.
        this.onDismissListener = onDismissListener;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // Builds a new param on each call. Only one branch runs, so either the load fields or the
        // sign fields are filled and the other set keeps the param object's defaults. The module
        // name is then looked up under mCode.
        ScanLoadAndOutQueryParam param = new ScanLoadAndOutQueryParam();
        if (isLoad) {
            param.setLoadUser(mScanUserEt.getText().toString());
            // If day D is picked for both dates, the range runs from "D 00:00:00:000" to "D
            // 23:59:59:999", covering the whole day. The date text must match the format
            // DateUtil.formatDateUnixFromString parses.
            param.setLoadScanDateBgn(DateUtil.formatDateUnixFromString(mScanDateBgnEt.getText().toString() + " 00:00:00:000"));
            param.setLoadScanDateEnd(DateUtil.formatDateUnixFromString(mScanDateEndEt.getText().toString() + " 23:59:59:999"));
            param.setLoadDeptId(mDeptDv.getDeptId());
            param.setLoadDeptType(mDeptDv.getDeptTypeCode());
        } else {
            param.setSignUser(mScanUserEt.getText().toString());
            param.setSignScanDateBgn(DateUtil.formatDateUnixFromString(mScanDateBgnEt.getText().toString() + " 00:00:00:000"));
            param.setSignScanDateEnd(DateUtil.formatDateUnixFromString(mScanDateEndEt.getText().toString() + " 23:59:59:999"));
            param.setSignDeptId(mDeptDv.getDeptId());
            param.setSignDeptType(mDeptDv.getDeptTypeCode());
        }

        //设置功能码
        param.setModule(new PermissionAccess(mContext).getPermissionByCode(mCode).getName());
        return param;
    }

}
