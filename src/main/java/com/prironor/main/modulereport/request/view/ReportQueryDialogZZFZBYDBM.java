/*
 * Builds a top-anchored, full-width filter dialog and turns the user's choices into a
 * TransferProportionQueryParam. The constructor inflates the layout, creates the BaseDialog and
 * binds its views once, then fills the department and carrier pickers and wires the search button.
 * A caller registers an OnDismissListener and calls show(). When the search button closes the
 * dialog, the listener fires and the caller can read getQueryParam(). The name of permission
 * "Z.02.54" serves two purposes: it is the argument of the carrier lookup and the module name
 * written into the parameters.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferProportionQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

public class ReportQueryDialogZZFZBYDBM implements IQueryDialog {

    /**
     * Created in initView only while null; show() and dismiss() both check it for null before use.
     */
    private BaseDialog dialog;
    private Context  mContext;
    private View     queryView;

    private OnDismissListener onDismissListener;
    private AutoSelectSpinner<DepartmentBean>   mLineDeptAsp;      // 归属部门
    private AutoSelectSpinner<DepartmentBean>   mdestDeptAsp;      // 到货部门
    private AutoSelectSpinner<DepartmentBean>   mBillDeptAsp;      // 开单部门
    private AutoSelectSpinner<DepartmentBean>   mDiscDeptAsp;      // 卸车部门
    private AutoSelectSpinner<TransferCarrierBean> mCarrierAsp;    // 承运商

    private DateChooseView  mOrderDateDv;       // 开单日期
    private DateChooseView  mArriveDateDv;      // 到达时间
    private DateChooseView  mSignDateDv;        // 签收时间
    private DateChooseView  mTransferDateDv;    // 中转时间

    private AutoEditTextView mItemKgsBgnAt;   // 货物起始重量
    private AutoEditTextView mItemKgsEndAt;   // 货物截止重量

    private AutoEditTextView mItemCbmBgnAt;  // 货物起始体积
    private AutoEditTextView mItemCbmEndAt;  // 货物截止体积

    private AutoEditTextView mItemQtyBgnAt;  // 货物起始件数
    private AutoEditTextView mItemQtyEndAt;  // 货物截止件数

    private Button  mSearchBtn;

    /**
     * All setup runs here, including the department query and the carrier request, so the passed
     * Context must be able to inflate layouts and open the cache accessors.
     */
    public ReportQueryDialogZZFZBYDBM(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // The null guards keep the view and dialog from being rebuilt if initView runs again, but
        // the picker data below is reloaded on every call.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zzfzb, null);
        }
        if (dialog == null) {
            // The dialog sits at the top of the window, stretched to full width, with 60 margins
            // above and below; setWy receives 45dp converted to pixels for the current screen
            // density.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // Views are looked up only inside this branch, so they are bound exactly once,
            // together with the dialog that holds them.
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_discDept_asp);
            mLineDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_lineDept_asp);
            mdestDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_destDept_asp);
            mCarrierAsp  = queryView.findViewById(R.id.reportDialogZZFZB_carrier_asp);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogZZFZB_orderDate_dv);
            mArriveDateDv = queryView.findViewById(R.id.reportDialogZZFZB_arriveDate_dv);
            mSignDateDv = queryView.findViewById(R.id.reportDialogZZFZB_signDate_dv);
            mTransferDateDv = queryView.findViewById(R.id.reportDialogZZFZB_transferDate_dv);
            mItemKgsBgnAt= queryView.findViewById(R.id.reportDialogZZFZB_itemKgsBgn_at);
            mItemKgsEndAt= queryView.findViewById(R.id.reportDialogZZFZB_itemKgsEnd_at);
            mItemCbmBgnAt= queryView.findViewById(R.id.reportDialogZZFZB_itemCbmBgn_at);
            mItemCbmEndAt= queryView.findViewById(R.id.reportDialogZZFZB_itemCbmEnd_at);
            mItemQtyBgnAt= queryView.findViewById(R.id.reportDialogZZFZB_itemQtyBgn_at);
            mItemQtyEndAt= queryView.findViewById(R.id.reportDialogZZFZB_itemQtyEnd_at);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZZFZB_search_btn);
        }
        DepartmentAccess deptAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> deptList = deptAccess.queryAllDept();
        // Each picker gets its own deep copy, made by serializing the cached department list to
        // JSON and parsing it back, so no two spinners share a list or any DepartmentBean
        // instance.
        List<DepartmentBean> lineDeptList = GsonUtil.parseArray(GsonUtil.GsonString(deptList), new com.google.gson.reflect.TypeToken<List<DepartmentBean>>(){});
        List<DepartmentBean> destDeptList = GsonUtil.parseArray(GsonUtil.GsonString(deptList), new com.google.gson.reflect.TypeToken<List<DepartmentBean>>(){});
        List<DepartmentBean>  billDeptList = GsonUtil.parseArray(GsonUtil.GsonString(deptList), new com.google.gson.reflect.TypeToken<List<DepartmentBean>>(){});
        List<DepartmentBean>  discDeptList = GsonUtil.parseArray(GsonUtil.GsonString(deptList), new com.google.gson.reflect.TypeToken<List<DepartmentBean>>(){});
        mLineDeptAsp.setSelectBeans(lineDeptList);
        mdestDeptAsp.setSelectBeans(destDeptList);
        mBillDeptAsp.setSelectBeans(billDeptList);
        mDiscDeptAsp.setSelectBeans(discDeptList);
        // 承运商
        DictionaryUtil.selectAllTransferCarrier(list -> {
            mCarrierAsp.setSelectBeans(list);
        },new PermissionAccess(mContext).getPermissionByCode("Z.02.54").getName());
        // Runs last because it needs mSearchBtn already bound.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // Searching builds no parameters here; it closes the dialog and notifies the listener,
        // which then reads getQueryParam. With no listener set, the click does nothing and the
        // dialog stays open.
        mSearchBtn.setOnClickListener(v -> {
            // 防止多次点击
            if (ViewUtil.isFastClick())
                return;
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, so the caller sees it already
                // dismissed.
                dismiss();
                onDismissListener.dismiss();
            }
        });

    }

    @Override
    public BaseQueryParam getQueryParam() {
        // The tab type is fixed to "1". Each picker contributes its selected code, and each date
        // view its begin and end time. Each weight, volume and quantity bound is sent as raw text,
        // with no numeric check, so a blank field yields an empty string.
        TransferProportionQueryParam param = new TransferProportionQueryParam();
        param.setTabType("1");
        param.setLineDeptId(mLineDeptAsp.getSelectCode());
        param.setDestDeptId(mdestDeptAsp.getSelectCode());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        param.setCarrierId(mCarrierAsp.getSelectCode());

        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setArriveTimeBgn(mArriveDateDv.getBgnTime());
        param.setArriveTimeEnd(mArriveDateDv.getEndTime());
        param.setShpTimeBgn(mSignDateDv.getBgnTime());
        param.setShpTimeEnd(mSignDateDv.getEndTime());
        param.setTransTimeBgn(mTransferDateDv.getBgnTime());
        param.setTransTimeEnd(mTransferDateDv.getEndTime());

        param.setItemKgsBgn(mItemKgsBgnAt.getText().toString());
        param.setItemKgsEnd(mItemKgsEndAt.getText().toString());
        param.setItemCbmBgn(mItemCbmBgnAt.getText().toString());
        param.setItemCbmEnd(mItemCbmEndAt.getText().toString());
        param.setItemQtyBgn(mItemQtyBgnAt.getText().toString());
        param.setItemQtyEnd(mItemQtyEndAt.getText().toString());

        // The permission is looked up again on every call rather than cached from initView.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.54").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    /**
     * Dismisses only while showing, so calling it on a hidden dialog is a no-op.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
