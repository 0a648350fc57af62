/*
 * Builds the same top-anchored, full-width filter dialog from the same layout as the class above,
 * with department, carrier, date-range and weight/volume/count fields. The resulting
 * TransferProportionQueryParam carries tab type "2" and its own permission-code module name.
 * Construction inflates the view, creates the dialog, binds every widget, loads the department
 * spinners from local storage and requests carriers through a DictionaryUtil callback. A search
 * click hides the dialog and then notifies the OnDismissListener, and the caller then pulls the
 * filters with getQueryParam. Because the view is built once, entered values persist across shows.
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

/**
 * Exposes only the IQueryDialog operations: show, setOnDismissListener and getQueryParam.
 */
public class    ReportQueryDialogZZFZBMDD implements IQueryDialog {

    /**
     * Kept for the life of the dialog, because getQueryParam needs it again for a PermissionAccess
     * lookup on each call.
     */
    private Context mContext;
    private BaseDialog dialog;
    /**
     * The single inflated layout; the dialog displays it, and all widget fields are found within
     * it.
     */
    private View queryView;

    private AutoSelectSpinner<DepartmentBean> mLineDeptAsp;//线路部门
    private AutoSelectSpinner<DepartmentBean> mdestDeptAsp;//目的地部门
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;//开单部门
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;//折扣部门
    private AutoSelectSpinner<TransferCarrierBean> mCarrierAsp;//承运商
    private DateChooseView mOrderDateDv;//开单日期
    private DateChooseView mArriveDateDv;//到车日期
    private DateChooseView mSignDateDv;//回单日期
    private DateChooseView mTransferDateDv;//中转起运日期
    private AutoEditTextView mItemKgsBgnAt;//重量起
    private AutoEditTextView mItemKgsEndAt;//重量止
    private AutoEditTextView mItemCbmBgnAt;//体积起
    private AutoEditTextView mItemCbmEndAt;//体积止
    private AutoEditTextView mItemQtyBgnAt;//件数起
    private AutoEditTextView mItemQtyEndAt;//件数止

    private Button mSearchBtn;
    /**
     * Remains null until setOnDismissListener is called, and until then the search button has no
     * effect.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogZZFZBMDD(Context context) {
        this.mContext = context;
        initView();
    }


    /**
     * Only the constructor runs this, so the view, the dialog and the widget bindings are created
     * exactly once. Department lists are loaded only after binding, because setSelectBeans needs
     * the found spinners. The carrier spinner receives its list whenever the DictionaryUtil
     * callback fires. The click handler is attached last, once mSearchBtn is bound.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zzfzb, null);
        }

        // Widget binding is nested here, so it runs together with dialog creation and at no other
        // time.
        if (dialog == null) {
            // Only the 45 dp offset given to setWy is converted to pixels; the margin values of 60
            // are passed as given.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    //设置窗口显示位置
                    .setGravity(Gravity.TOP)
                    //设置宽度为全屏
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_discDept_asp);
            mLineDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_lineDept_asp);
            mdestDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_destDept_asp);
            mCarrierAsp = queryView.findViewById(R.id.reportDialogZZFZB_carrier_asp);

            mOrderDateDv = queryView.findViewById(R.id.reportDialogZZFZB_orderDate_dv);//开单日期
            mArriveDateDv = queryView.findViewById(R.id.reportDialogZZFZB_arriveDate_dv);//达到日期
            mSignDateDv = queryView.findViewById(R.id.reportDialogZZFZB_signDate_dv);//回单日期
            mTransferDateDv = queryView.findViewById(R.id.reportDialogZZFZB_transferDate_dv);//中转起运日期

            mItemKgsBgnAt = queryView.findViewById(R.id.reportDialogZZFZB_itemKgsBgn_at);
            mItemKgsEndAt = queryView.findViewById(R.id.reportDialogZZFZB_itemKgsEnd_at);
            mItemCbmBgnAt = queryView.findViewById(R.id.reportDialogZZFZB_itemCbmBgn_at);
            mItemCbmEndAt = queryView.findViewById(R.id.reportDialogZZFZB_itemCbmEnd_at);
            mItemQtyBgnAt = queryView.findViewById(R.id.reportDialogZZFZB_itemQtyBgn_at);
            mItemQtyEndAt = queryView.findViewById(R.id.reportDialogZZFZB_itemQtyEnd_at);

            mSearchBtn = queryView.findViewById(R.id.reportDialogZZFZB_search_btn);
        }

        //部门下拉框
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> localDepartmentAll = departmentAccess.queryAllDept();
        // Each copy comes from serializing the queried list to JSON and parsing it back. The line,
        // destination, billing and discount spinners therefore each get their own list of separate
        // DepartmentBean objects, and none of them shares beans with another.
        List<DepartmentBean> lineDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> destDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> billDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> discDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        mLineDeptAsp.setSelectBeans(lineDepartmentAll);
        mdestDeptAsp.setSelectBeans(destDepartmentAll);
        mBillDeptAsp.setSelectBeans(billDepartmentAll);
        mDiscDeptAsp.setSelectBeans(discDepartmentAll);

        //承运商下拉框
        DictionaryUtil.selectAllTransferCarrier(
                bean -> mCarrierAsp.setSelectBeans(bean),
                new PermissionAccess(mContext).getPermissionByCode("Z.02.54").getName());

        //自定义事件
        initEvent();
    }

    @Override
    public void show() {
        // The constructor always assigns dialog, so this guard only matters if creation left it
        // null.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // The button belongs to the reused view, so this handler, set once, serves every later
        // showing.
        mSearchBtn.setOnClickListener(v -> {
            // A click that ViewUtil.isFastClick flags is dropped here, with no dismissal and no
            // notification.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // Hiding the dialog comes first, so the listener runs with the form off screen but
                // its widget values still readable through getQueryParam.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }




    /**
     * Reads the widgets afresh on each call and returns a new object. Calling it twice without
     * user changes yields two equal but distinct params.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        TransferProportionQueryParam param = new TransferProportionQueryParam();
        // The tab type and the module name are the only values here that do not come from the
        // form; the class above uses "3" on the same layout.
        param.setTabType("2");
        // Spinners supply only their selected codes, not the selected beans.
        param.setLineDeptId(mLineDeptAsp.getSelectCode());
        param.setDestDeptId(mdestDeptAsp.getSelectCode());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        param.setCarrierId(mCarrierAsp.getSelectCode());

        // Every date view gives a begin and an end value. The sign date pair lands in the ShpTime
        // setters and the transfer date pair in the TransTime setters.
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setArriveTimeBgn(mArriveDateDv.getBgnTime());
        param.setArriveTimeEnd(mArriveDateDv.getEndTime());
        param.setShpTimeBgn(mSignDateDv.getBgnTime());
        param.setShpTimeEnd(mSignDateDv.getEndTime());
        param.setTransTimeBgn(mTransferDateDv.getBgnTime());
        param.setTransTimeEnd(mTransferDateDv.getEndTime());

        // Weight, volume and count bounds are forwarded as typed text, unparsed and untrimmed, so
        // blank fields become empty strings and reversed ranges are not corrected.
        param.setItemKgsBgn(mItemKgsBgnAt.getText().toString());
        param.setItemKgsEnd(mItemKgsEndAt.getText().toString());
        param.setItemCbmBgn(mItemCbmBgnAt.getText().toString());
        param.setItemCbmEnd(mItemCbmEndAt.getText().toString());
        param.setItemQtyBgn(mItemQtyBgnAt.getText().toString());
        param.setItemQtyEnd(mItemQtyEndAt.getText().toString());
        // The module name comes from a permission code looked up on every call, and it differs
        // from both the carrier code used in initView and the code in the class above.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.55").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The isShowing guard makes a call on a hidden dialog a no-op.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
