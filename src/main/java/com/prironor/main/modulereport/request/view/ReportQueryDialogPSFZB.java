/*
 * Shows a delivery query dialog with four department pickers, four dictionary choices, four date
 * ranges and four free-text contact fields, and collects them into a DeliveryProportionQueryParam.
 * The constructor inflates the layout, creates the dialog and binds every widget once. It then
 * gives each department spinner its own copy of the cached department list. Only the search button
 * gets a handler here: it closes the dialog and notifies the listener. getQueryParam reads every
 * widget at call time, so it reflects the state when it is called.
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
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySelectSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DeliveryProportionQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

public class ReportQueryDialogPSFZB implements IQueryDialog {
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    /**
     * These four spinners pick a line, destination, billing and discharge department. Each one
     * holds a separate list of department objects.
     */
    private AutoSelectSpinner<DepartmentBean> mLineDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mdestDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private DictionarySelectSpinner mBillDeptTypeDsp;
    private DictionarySelectSpinner mDiscDeptTypeDsp;
    private DictionarySpinner mBusinessModeDsp;
    private DictionarySpinner mForTransferDsp;
    /**
     * Each date view supplies a begin and end time, and getQueryParam sends them as the order,
     * arrive, shp and delivery ranges.
     */
    private DateChooseView mOrderDateDv;
    private DateChooseView mArriveDateDv;
    private DateChooseView mSignDateDv;
    private DateChooseView mDeliveryDateDv;
    private AutoEditTextView mConsigneeAt;
    private AutoEditTextView mConsigneeMobileAt;
    private AutoEditTextView mShipperAt;
    private AutoEditTextView mShipperMobileAt;
    private Button mSearchBtn;
    /**
     * Stays null until setOnDismissListener runs; while it is null, the search button does
     * nothing.
     */
    private OnDismissListener onDismissListener;
    public ReportQueryDialogPSFZB(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Only the constructor calls this, so the null guards give one layout and one dialog. All
     * findViewById lookups depend on the inflated view and sit in the second guard.
     */
    private void initView() {

        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_psfzb, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptAsp = queryView.findViewById(R.id.reportDialogPSFZB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogPSFZB_discDept_asp);
            mLineDeptAsp = queryView.findViewById(R.id.reportDialogPSFZB_lineDept_asp);
            mdestDeptAsp = queryView.findViewById(R.id.reportDialogPSFZB_destDept_asp);
            mBillDeptTypeDsp = queryView.findViewById(R.id.reportDialogPSFZB_billDeptType_dsp);
            mDiscDeptTypeDsp = queryView.findViewById(R.id.reportDialogPSFZB_discDeptType_dsp);
            mBusinessModeDsp = queryView.findViewById(R.id.reportDialogPSFZB_businessMode_dsp);
            mForTransferDsp = queryView.findViewById(R.id.reportDialogPSFZB_forTransfer_dsp);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogPSFZB_orderDate_dv);
            mArriveDateDv = queryView.findViewById(R.id.reportDialogPSFZB_arriveDate_dv);
            mSignDateDv = queryView.findViewById(R.id.reportDialogPSFZB_signDate_dv);
            mDeliveryDateDv = queryView.findViewById(R.id.reportDialogPSFZB_deliveryDate_dv);
            mConsigneeAt = queryView.findViewById(R.id.reportDialogPSFZB_consignee_at);
            mConsigneeMobileAt = queryView.findViewById(R.id.reportDialogPSFZB_consigneeMobile_at);
            mShipperAt = queryView.findViewById(R.id.reportDialogPSFZB_shipper_at);
            mShipperMobileAt = queryView.findViewById(R.id.reportDialogPSFZB_shipperMobile_at);
            mSearchBtn = queryView.findViewById(R.id.reportDialogPSFZB_search_btn);
        }
        // Each spinner gets its own deep copy of the department list
        String jsonDepartBeanList = GsonUtil.GsonString(new DepartmentAccess(mContext).queryAllDept());
        // Each parse builds a new list of new DepartmentBean objects. Handing one list to several
        // spinners would make them share the same objects.
        List<DepartmentBean> lineDeptBeanList = GsonUtil.parseArray(jsonDepartBeanList, new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> destDeptBeanList = GsonUtil.parseArray(jsonDepartBeanList, new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> billDeptBeanList = GsonUtil.parseArray(jsonDepartBeanList, new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> discDeptBeanList = GsonUtil.parseArray(jsonDepartBeanList, new TypeToken<List<DepartmentBean>>() {
        });

        // Every spinner must get its own list; passing one list to two spinners would bring back
        // shared bean instances.
        mLineDeptAsp.setSelectBeans(lineDeptBeanList);
        mdestDeptAsp.setSelectBeans(destDeptBeanList);
        mBillDeptAsp.setSelectBeans(billDeptBeanList);
        mDiscDeptAsp.setSelectBeans(discDeptBeanList);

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
            // Taps that isFastClick flags are dropped, so one search is not reported twice.
            if (ViewUtil.isFastClick()) return;
            // 查询
            if (onDismissListener != null) {
                // The dialog is closed before the listener is notified.
                this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DeliveryProportionQueryParam queryParam = new DeliveryProportionQueryParam();
        // The four department ids come from independent spinners, so any mix can be sent,
        // including the same department in several roles.
        queryParam.setLineDeptId(mLineDeptAsp.getSelectCode());
        queryParam.setDestDeptId(mdestDeptAsp.getSelectCode());
        queryParam.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        queryParam.setBillDeptId(mBillDeptAsp.getSelectCode());
        queryParam.setBillDeptType(mBillDeptTypeDsp.getSelectDictionaryCode());
        queryParam.setDiscDeptType(mDiscDeptTypeDsp.getSelectDictionaryCode());
        queryParam.setBusinessMode(mBusinessModeDsp.getSelectDictionaryCode());
        queryParam.setForTransfer(mForTransferDsp.getSelectDictionaryCode());
        // The contact fields pass their text exactly as typed, with no trimming or checks.
        queryParam.setConsignee(mConsigneeAt.getText().toString());
        queryParam.setConsigneeMobile(mConsigneeMobileAt.getText().toString());
        queryParam.setShipper(mShipperAt.getText().toString());
        queryParam.setShipperMobile(mShipperMobileAt.getText().toString());
        queryParam.setOrderDateBgn(mOrderDateDv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        queryParam.setArriveTimeBgn(mArriveDateDv.getBgnTime());
        queryParam.setArriveTimeEnd(mArriveDateDv.getEndTime());
        // The sign-date view fills the shp time range; its widget name and the parameter names
        // differ.
        queryParam.setShpTimeBgn(mSignDateDv.getBgnTime());
        queryParam.setShpTimeEnd(mSignDateDv.getEndTime());
        queryParam.setDeliveryTimeBgn(mDeliveryDateDv.getBgnTime());
        queryParam.setDeliveryTimeEnd(mDeliveryDateDv.getEndTime());

        // The module is the name of the permission looked up by this report's code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.53").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // Closing happens only while the dialog is showing, so extra calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
