/*
 * Builds a top-anchored filter dialog and turns its selections into a LineDataSummaryQueryParam.
 * The constructor inflates the layout, builds the dialog and finds the views, then fills three
 * department spinners from the local department cache and sets both month fields to the current
 * month. The search button closes the dialog and then calls the registered OnDismissListener.
 * getQueryParam reads the views at the moment it is called, so it always reflects their latest
 * state.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.codbking.widget.DatePickerUtil;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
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

public class ReportQueryDialogXLSJHZ  implements IQueryDialog {

    private View queryView;
    private Context mContext;
    private BaseDialog dialog;
    private AutoSelectSpinner<DepartmentBean> mLineDeptAsp;
    private DictionarySpinner mDeptModeDsp;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private Button mSearchBtn;
    /**
     * Set through setOnDismissListener; while it is null, the search button does nothing after the
     * fast-click check.
     */
    private OnDismissListener onDismissListener;


    public ReportQueryDialogXLSJHZ(Context context){
        mContext = context;
        initView();
    }

    private void initView(){
        // Because of the null checks, a repeated call reuses the inflated view and dialog. Only
        // the spinner data, default dates and listeners below are set again.
        if (queryView == null){
            queryView =   View.inflate(mContext, R.layout.report_query_dialog_xlsjhz, null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45f))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // These casts assume each layout id points at the widget type named here; a mismatch
            // throws ClassCastException while the dialog is being built.
            mBillDeptAsp = (AutoSelectSpinner<DepartmentBean>)queryView.findViewById(R.id.reportDialogXLSJHZ_billDept_asp);
            mDiscDeptAsp = (AutoSelectSpinner<DepartmentBean>)queryView.findViewById(R.id.reportDialogXLSJHZ_discDept_asp);
            mLineDeptAsp = (AutoSelectSpinner<DepartmentBean>)queryView.findViewById(R.id.reportDialogXLSJHZ_lineDept_asp);
            mDeptModeDsp = (DictionarySpinner)queryView.findViewById(R.id.reportDialogXLSJHZ_deptMode_dsp);
            mOrderDateBgnEt = (EditText)queryView.findViewById(R.id.reportDialogXLSJHZ_orderDateBgn_et);
            mOrderDateEndEt = (EditText)queryView.findViewById(R.id.reportDialogXLSJHZ_orderDateEnd_et);
            mSearchBtn = (Button)queryView.findViewById(R.id.reportDialogXLSJHZ_search_btn);
        }

        DepartmentAccess deptAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> deptBeanList = deptAccess.queryAllDept();
        // Serializing the list to JSON with Gson and parsing it back gives a new list of new
        // DepartmentBean objects. This way the three spinners share no list or bean instance.
        List<DepartmentBean> mFromList = GsonUtil.parseArray(GsonUtil.GsonString(deptBeanList),
                new TypeToken<List<DepartmentBean>>() {});
        List<DepartmentBean> mTransferList = GsonUtil.parseArray(GsonUtil.GsonString(deptBeanList),
                new TypeToken<List<DepartmentBean>>() {});

        List<DepartmentBean> mToList = GsonUtil.parseArray(GsonUtil.GsonString(deptBeanList),
                new TypeToken<List<DepartmentBean>>() {});
        // 线路部门、开单部门和到达部门下拉选项
        mLineDeptAsp.setSelectBeans(mFromList);
        mBillDeptAsp.setSelectBeans(mTransferList);
        mDiscDeptAsp.setSelectBeans(mToList);
        // 设置单据日期默认日期
        mOrderDateBgnEt.setText(DateUtil.getCurrentMonthStr());
        // TYPE_NULL stops the soft keyboard from opening, so the month can only be changed through
        // the picker that opens on click.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setText(DateUtil.getCurrentMonthStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null){
            dialog.show();
        }
    }

    private void initEvent(){
        // 日期选择器
        mOrderDateBgnEt.setOnClickListener(view -> {
            DatePickerUtil.showMonthDialog(mContext,mOrderDateBgnEt);
        });
        mOrderDateEndEt.setOnClickListener(view -> {
            DatePickerUtil.showMonthDialog(mContext,mOrderDateEndEt);
        });
        mSearchBtn.setOnClickListener(view -> {
            // A click judged too close to the previous one is dropped, so a double tap cannot
            // close the dialog and notify twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // The dialog is hidden before the listener runs.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // A new param object is built on each call, and the month fields pass their text exactly
        // as the picker left it.
        LineDataSummaryQueryParam param = new LineDataSummaryQueryParam();
        param.setLineDeptId(mLineDeptAsp.getSelectCode());
        param.setBillDeptMode(mDeptModeDsp.getSelectDictionaryCode());
        param.setOrderDateMonthBgn(mOrderDateBgnEt.getText().toString());
        param.setOrderDateMonthEnd(mOrderDateEndEt.getText().toString());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is the name of the permission entry stored under this fixed code.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.50").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // The isShowing check makes this do nothing when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
