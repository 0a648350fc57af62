/*
 * Collects filter values for a cost report in a dialog anchored to the top of the screen. The
 * constructor inflates the layout, builds the dialog, binds every widget, loads departments into
 * the four department pickers and attaches the search handler, so show can be called right away.
 * Tapping search closes the dialog and then calls the registered listener. getQueryParam reads
 * whatever the widgets hold at the moment it is called into a CostReportQueryParam tagged with the
 * name of permission Z.02.57.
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
import com.prironor.main.modulereport.entity.param.CostReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogCBBB implements IQueryDialog {

    private Context mContext;

    private View queryView;
    private BaseDialog dialog;

    private AutoSelectSpinner<DepartmentBean> mLineDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mdestDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;

    private DictionarySpinner mBillDeptTypeDsp;
    private DictionarySpinner mDiscDeptTypeDsp;
    private DictionarySpinner mBusinessModeDsp;

    private NiceSpinner mForLossNsp;

    private DateChooseView mOrderDateDv;
    private DateChooseView mArriveDateDv;
    private DateChooseView mSignDateDv;
    private DateChooseView mDeliveryDateDv;
    private DateChooseView mTransferDateDv;

    private Button mSearchBtn;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogCBBB(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // Each guard creates its part only while the field is still null. The widget lookups sit
        // inside the dialog guard, so they run only when the dialog is built.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_cbbb, null);
        }
        if (dialog == null) {
            // dp2px converts 45 dp to pixels for the current screen density before the value
            // reaches the builder.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mBillDeptAsp = queryView.findViewById(R.id.reportDialogCBBB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogCBBB_discDept_asp);
            mLineDeptAsp = queryView.findViewById(R.id.reportDialogCBBB_lineDept_asp);
            mdestDeptAsp = queryView.findViewById(R.id.reportDialogCBBB_destDept_asp);

            mBillDeptTypeDsp = queryView.findViewById(R.id.reportDialogCBBB_billDeptType_dsp);
            mDiscDeptTypeDsp = queryView.findViewById(R.id.reportDialogCBBB_discDeptType_dsp);
            mBusinessModeDsp = queryView.findViewById(R.id.reportDialogCBBB_businessMode_dsp);

            mForLossNsp = queryView.findViewById(R.id.reportDialogCBBB_forLoss_nsp);

            mOrderDateDv = queryView.findViewById(R.id.reportDialogCBBB_orderDate_dv);
            mArriveDateDv = queryView.findViewById(R.id.reportDialogCBBB_arriveDate_dv);
            mSignDateDv = queryView.findViewById(R.id.reportDialogCBBB_signDate_dv);
            mDeliveryDateDv = queryView.findViewById(R.id.reportDialogCBBB_deliveryDate_dv);
            mTransferDateDv = queryView.findViewById(R.id.reportDialogCBBB_transferDate_dv);

            mSearchBtn = queryView.findViewById(R.id.reportDialogCBBB_search_btn);
        }

        // each spinner gets its own deep copy of the department list
        List<DepartmentBean> departmentBeans = new DepartmentAccess(mContext).queryAllDept();
        // Each list is made by writing the departments to JSON and parsing them back. That yields
        // new DepartmentBean objects, so a change one picker makes to its items leaves the other
        // three untouched.
        List<DepartmentBean> lineDepts = GsonUtil.parseArray(
                GsonUtil.GsonString(departmentBeans),
                new TypeToken<List<DepartmentBean>>() {
                }
        );
        List<DepartmentBean> destDepts = GsonUtil.parseArray(
                GsonUtil.GsonString(departmentBeans),
                new TypeToken<List<DepartmentBean>>() {
                }
        );
        List<DepartmentBean> billDepts = GsonUtil.parseArray(
                GsonUtil.GsonString(departmentBeans),
                new TypeToken<List<DepartmentBean>>() {
                }
        );
        List<DepartmentBean> discDepts = GsonUtil.parseArray(
                GsonUtil.GsonString(departmentBeans),
                new TypeToken<List<DepartmentBean>>() {
                }
        );
        mLineDeptAsp.setSelectBeans(lineDepts);
        mdestDeptAsp.setSelectBeans(destDepts);
        mBillDeptAsp.setSelectBeans(billDepts);
        mDiscDeptAsp.setSelectBeans(discDepts);
        // Preselects the entry at index 1 of the profit/loss spinner, so the loss filter starts
        // from that entry rather than the first.
        mForLossNsp.setSelectedIndex(1);
        // Must run after the lookups above, because the handler is attached to the bound search
        // button.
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
            // Rapid repeat taps return here, without closing the dialog or firing the listener a
            // second time.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // With no listener registered, the tap does nothing and the dialog stays open.
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, so the listener works with the
                // dialog already gone.
                dismiss();
                onDismissListener.dismiss();
            }
        });

    }

    @Override
    public BaseQueryParam getQueryParam() {
        CostReportQueryParam param = new CostReportQueryParam();
        param.setLineDeptId(mLineDeptAsp.getSelectCode());
        param.setDestDeptId(mdestDeptAsp.getSelectCode());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        param.setBillDeptType(mBillDeptTypeDsp.getSelectDictionaryCode());
        param.setDiscDeptType(mDiscDeptTypeDsp.getSelectDictionaryCode());
        param.setBusinessMode(mBusinessModeDsp.getSelectDictionaryCode());
        // The spinner's label text is compared. The first label yields "0", the second yields "1",
        // and any other item yields an empty string.
        if ("\u4e8f\u635f".equals(String.valueOf(mForLossNsp.getSelectedItem()))) {
            param.setForLoss("0");
        } else if ("\u6b63\u5e38".equals(String.valueOf(mForLossNsp.getSelectedItem()))) {
            param.setForLoss("1");
        } else {
            param.setForLoss("");
        }
        // Each date view supplies its own begin and end values. Order, arrival, sign, delivery and
        // transfer ranges go to their matching pairs, with the sign view feeding the shp fields.
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setArriveTimeBgn(mArriveDateDv.getBgnTime());
        param.setArriveTimeEnd(mArriveDateDv.getEndTime());
        param.setShpTimeBgn(mSignDateDv.getBgnTime());
        param.setShpTimeEnd(mSignDateDv.getEndTime());
        param.setDeliveryTimeBgn(mDeliveryDateDv.getBgnTime());
        param.setDeliveryTimeEnd(mDeliveryDateDv.getEndTime());
        param.setTransTimeBgn(mTransferDateDv.getBgnTime());
        param.setTransTimeEnd(mTransferDateDv.getEndTime());
        // A new PermissionAccess is created on every call to look up the name of permission
        // Z.02.57.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.57").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Skips the call when the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
