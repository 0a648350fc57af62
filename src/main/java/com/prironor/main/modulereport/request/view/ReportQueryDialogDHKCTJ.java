/*
 * Collects filter values for a stock summary report in a dialog anchored to the top of the screen.
 * The constructor inflates the layout, builds the dialog, binds the department views, the order
 * type spinner, the order date view and the arrival interval view, then attaches the search
 * handler. Search closes the dialog and then calls the registered listener. getQueryParam copies
 * the widgets' current values into a DiscStockSumReportQueryParam.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscStockSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * Summary query dialog under permission code Z.02.06. Unlike the detail dialog, the order date and
 * the arrival times come from date views, with no padding added here.
 */
public class ReportQueryDialogDHKCTJ implements IQueryDialog {

    private Context mContext;

    private View queryView;
    private BaseDialog dialog;

    private DeptInfoView mDiscDeptDv;
    private DeptInfoView mBillDeptDv;

    private NiceSpinner mOrderTypeSpn;

    private DateChooseView mOrderDateDv;

    private DateIntervalChooseView mArriveTimeDiv;

    private Button mSearchBtn;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogDHKCTJ(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhkctj, null);
        }
        // The widget lookups sit inside this guard, so they happen together with building the
        // dialog.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogDHKCTJ_discDep_dv);
            mBillDeptDv = queryView.findViewById(R.id.reportDialogDHKCTJ_billDept_dv);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogDHKCTJ_orderType_spn);

            mOrderDateDv = queryView.findViewById(R.id.reportDialogDHKCTJ_orderDate_dv);
            mArriveTimeDiv = queryView.findViewById(R.id.reportDialogDHKCTJ_arriveTime_div);


            mSearchBtn = queryView.findViewById(R.id.reportDialogDHKCTJ_search_btn);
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
        mSearchBtn.setOnClickListener(v -> {
            // Repeat taps inside the fast-click window return without closing the dialog or
            // notifying the listener.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // With no listener set, the tap leaves the dialog open. Otherwise the dialog closes
            // before the listener runs.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });

    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscStockSumReportQueryParam param = new DiscStockSumReportQueryParam();
        // Both department views supply an id and a type code, and each pair is copied to its
        // matching bill or discharge fields.
        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        param.setDiscDeptId(mDiscDeptDv.getDeptId());
        param.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // OrderType turns the spinner's label text into the code sent in the query.
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // Begin and end values are taken from the views as they are. The arrival interval view
        // feeds the start and end arrival fields.
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setStartArriveTime(mArriveTimeDiv.getBgnTime());
        param.setEndArriveTime(mArriveTimeDiv.getEndTime());
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.06").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Skips dismissing when the dialog is missing or not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
