/*
 * Builds a full-width query dialog anchored to the top of the screen and turns its inputs into a
 * JFHBBQueryParam. The constructor does all the setup before show is called: it inflates the
 * layout, creates the BaseDialog, binds the views, fills both department spinners and wires the
 * search button. Pressing search closes the dialog and then notifies the registered
 * OnDismissListener. getQueryParam reads the date interval, the two selected department codes and
 * the module name from the widgets as they are at the moment of the call.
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
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.JFHBBQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

public class ReportQueryDialogJFHBB implements IQueryDialog {
    private Context mContext;

    private View                        queryView;
    private BaseDialog                  dialog;
    private OnDismissListener           onDismissListener;

    private DateIntervalChooseView      mOrderDateDiv;
    private AutoSelectSpinner<DepartmentBean>       mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean>       mDiscDeptAsp;
    private Button                      mSearchBtn;

    public ReportQueryDialogJFHBB(Context context){
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null checks mean the layout is inflated and the dialog built at most once per
        // instance, so the lookups below always bind views inside the queryView that the dialog
        // shows.
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_jfhbb, null);
        }

        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45.0F) )
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            mOrderDateDiv = queryView.findViewById(R.id.reportDialogJFHBB_orderDate_div);
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogJFHBB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogJFHBB_discDept_asp);
            mSearchBtn = queryView.findViewById(R.id.reportDialogJFHBB_search_btn);
        }


        //初始化下拉框
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> allDeptBeans = departmentAccess.queryAllDept();

        // Each spinner gets its own list, made by turning the department list into a JSON string
        // with GsonUtil and parsing it back, one round trip per spinner, instead of both spinners
        // sharing the list returned by queryAllDept.
        List<DepartmentBean> billDepts = GsonUtil.parseArray(GsonUtil.GsonString(allDeptBeans),
                new TypeToken<List<DepartmentBean>>(){});
        List<DepartmentBean> discDepts = GsonUtil.parseArray(GsonUtil.GsonString(allDeptBeans),
                new TypeToken<List<DepartmentBean>>(){});

        mBillDeptAsp.setSelectBeans(billDepts);
        mDiscDeptAsp.setSelectBeans(discDepts);

        initEvent();
    }

    @Override
    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {

        // If no OnDismissListener is registered, a click does nothing. Otherwise the dialog is
        // hidden first and the listener runs second, and taps that isFastClick reports as too
        // quick are dropped.
        mSearchBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){return;}

            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {

        // Values are copied from the widgets exactly as they stand, with no check that a date or
        // department was actually chosen.
        JFHBBQueryParam queryParam = new JFHBBQueryParam();
        queryParam.setOrderDateBgn(mOrderDateDiv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDiv.getEndTime());
        queryParam.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        queryParam.setBillDeptId(mBillDeptAsp.getSelectCode());
        //获取模块名：Z.02.46
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is the name of the permission stored under code Z.02.46, looked up anew
        // from PermissionAccess on each call.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.46").getName());


        return queryParam;

    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // Dismisses only a dialog that is currently showing, so calling this while the dialog is
        // hidden does nothing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
