/*
 * Builds a full-width query dialog pinned to the top of the screen for a receivable and payable
 * statistics report, and turns its current selections into a ReceivableAndPayableQueryParam. The
 * constructor inflates the layout, builds the dialog, binds the widgets, fills both department
 * spinners and wires the search button, so the dialog is ready before show is called. Clicking
 * search closes the dialog and then calls the registered OnDismissListener. getQueryParam reads
 * the widgets whenever it is called.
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
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReceivableAndPayableQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

/**
 * 应收应付统计表
 */

public class ReportQueryDialogYSYFTJB implements IQueryDialog {

    /**
     * Created once in initView and shown again on every show call, so earlier selections stay in
     * place between shows.
     */
    private BaseDialog dialog;
    private View queryView;
    private Context mContext;

    /**
     * view
     */
    private Button mSearchBtn;                                          //查询按钮
    private AutoSelectSpinner<DepartmentBean> mBelongDeptAsp;           //所属部门
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;             //开单部门
    private DateChooseView mChargeDateDv;                               //收费日期
    private DictionarySpinner mBusinessModeDsp;                         //业务类型

    private OnDismissListener onDismissListener;

    public ReportQueryDialogYSYFTJB(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // When called from the constructor these fields are always null, so the layout is inflated
        // and the dialog is built once for each new instance.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ysyftjb, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            //view
            mBelongDeptAsp = queryView.findViewById(R.id.reportDialogYSYFTJB_belongDept_asp);
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogYSYFTJB_billDept_asp);
            mChargeDateDv = queryView.findViewById(R.id.reportDialogYSYFTJB_chargeDate_dv);
            mBusinessModeDsp = queryView.findViewById(R.id.reportDialogYSYFTJB_businessMode_dsp);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYSYFTJB_search_btn);

        }
        List<DepartmentBean> bean = new DepartmentAccess(mContext).queryAllDept();
        // Converting the cached list to JSON and parsing it back yields a new list of new
        // DepartmentBean objects. Doing this twice gives each spinner its own list, so the two
        // spinners never hold the same list or the same bean instances.
        List<DepartmentBean> deptBeans1 = GsonUtil.parseArray(GsonUtil.GsonString(bean), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> deptBeans2 = GsonUtil.parseArray(GsonUtil.GsonString(bean), new TypeToken<List<DepartmentBean>>() {
        });
        mBelongDeptAsp.setSelectBeans(deptBeans1);
        mBillDeptAsp.setSelectBeans(deptBeans2);

        // Listeners are attached last, after the widget fields are bound. Calling initEvent
        // earlier would dereference a null button.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Clicks that fall inside ViewUtil's fast-click window are ignored. If no listener is
        // registered, a click does nothing and the dialog stays open. Otherwise the dialog closes
        // first and the listener runs after it.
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
        // Each call builds a new param from the widgets' current state: the selected codes of the
        // two department spinners, the business mode's dictionary code, and the begin and end of
        // the charge date view.
        ReceivableAndPayableQueryParam param = new ReceivableAndPayableQueryParam();
        param.setBelongDeptId(mBelongDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        param.setBusinessMode(mBusinessModeDsp.getSelectDictionaryCode());
        param.setChargeDateBgn(mChargeDateDv.getBgnTime());
        param.setChargeDateEnd(mChargeDateDv.getEndTime());
        // The module field is set to the name of the permission stored under a fixed code in the
        // local PermissionAccess cache.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.61").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Only one listener is kept. A later call replaces the earlier listener, and passing null
        // turns the search button into a no-op.
        this.onDismissListener = onDismissListener;
    }


    private void dismiss() {
        // isShowing is checked so that a dialog that is already hidden is not dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
