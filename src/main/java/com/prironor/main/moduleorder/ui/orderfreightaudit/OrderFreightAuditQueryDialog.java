/*
 * Builds a full-width dialog pinned to the top that holds the waybill filters and turns them into
 * a new OrderFreightAuditParam when Search is tapped. The line-department spinner is filled from
 * cached departments of type XLK when the dialog is constructed. Search passes the param to the
 * registered listener, if one exists, and then closes the dialog.
 */
package com.prironor.main.moduleorder.ui.orderfreightaudit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 运费审核查询
 **/
public class OrderFreightAuditQueryDialog {

    private Context context;
    private View view;
    private BaseDialog dialog;

    private DeptInfoView mBillDeptDv;
    private DeptInfoView mDiscDeptDv;
    private DictionarySpinner mLineDeptDsp;
    private DictionarySpinner mAuditStatusDsp;
    private DateChooseView mOrderDateDv;
    private DateChooseView mSignDateDv;
    private Button mSearchBtn;

    public OrderFreightAuditQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView(){
        // The null checks mean the view is inflated and the dialog built only once. The
        // constructor is the only caller.
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_order_freight_audit_query,null);
        }

        if (dialog == null) {
            // Top gravity with 60-unit top and bottom margins and fill-width places the panel as a
            // sheet under the top of the screen.
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45.0F))
                    .setMargin(0,60, 0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            // Views are looked up only while the dialog is being built, so these fields are set
            // once together with it.
            mBillDeptDv = view.findViewById(R.id.dialog_orderFreightQuery_billDept_dv);
            mDiscDeptDv = view.findViewById(R.id.dialog_orderFreightQuery_discDept_dv);
            mLineDeptDsp = view.findViewById(R.id.dialog_orderFreightQuery_lineDept_dsp);
            mAuditStatusDsp = view.findViewById(R.id.dialog_orderFreightQuery_auditStatus_dsp);
            mOrderDateDv = view.findViewById(R.id.dialog_orderFreightQuery_orderDate_dv);
            mSignDateDv = view.findViewById(R.id.dialog_orderFreightQuery_signDate_dv);
            mSearchBtn = view.findViewById(R.id.dialog_orderFreightQuery_search_btn);
        }

        //线路部门数据初始化
        List<DepartmentBean> xlkList = new DepartmentAccess(context).queryByDeptType(DeptType.XLK.toString());
        // Each department becomes a DictionaryBean with deptId as its code and deptName as its
        // label. getSelectDictionaryCode then returns a deptId, which getParam stores as
        // belongDeptId.
        List<DictionaryBean> xlkData = new ArrayList<>();
        for (DepartmentBean bean : xlkList){
            xlkData.add(new DictionaryBean(bean.getDeptId(),bean.getDeptName()));
        }
        mLineDeptDsp.setDictionaryDate(xlkData);

        initEvent();
    }

    private void initEvent(){
        mSearchBtn.setOnClickListener(view -> {
            // The listener is read at click time, so it can be registered after construction, as
            // the activity does. Without one, the dialog still closes.
            if (listener != null) {
                listener.queryClick(getParam());
            }
            dismiss();
        });
    }

    private OrderFreightAuditParam getParam(){
        // A new param is built on every search with filter fields only. Paging and module fields
        // are left for the caller to set.
        OrderFreightAuditParam param =new OrderFreightAuditParam();
        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setDiscDeptId(mDiscDeptDv.getDeptId());
        param.setBelongDeptId(mLineDeptDsp.getSelectDictionaryCode());
        param.setAuditStatus(mAuditStatusDsp.getSelectDictionaryCode());
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setXlrkTimeBgn(mSignDateDv.getBgnTime());
        param.setXlrkTimeEnd(mSignDateDv.getEndTime());
        return param;
    }

    public void show(){
        // Guards against a dialog that was never built.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        // Dismisses only when the dialog is showing, so a repeated dismiss does nothing.
        if (dialog !=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Holds a single listener, and each call to setOnDialogClickListener replaces the previous
     * one.
     */
    private OrderFreightAuditQueryDialog.onDialogClickListener listener;
    public interface onDialogClickListener{
        void queryClick(OrderFreightAuditParam param);
    }
    public void setOnDialogClickListener(OrderFreightAuditQueryDialog.onDialogClickListener listener) {
        this.listener = listener;
    }
}
