/*
 * Gathers filters for a billing stock report: two department pickers, a contract number, a freight
 * payment type, an order type and an order-date range. The two date fields cannot be typed into.
 * Tapping a calendar icon opens DialogUtil's date picker, which writes into the matching field,
 * and the end date starts as today. getQueryParam() widens the date strings to whole days,
 * converts them with DateUtil and maps the spinner labels back to dictionary codes. Search closes
 * the dialog and notifies the OnDismissListener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.AmountFreightType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.BillStockReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 发货开单库存报表查询对话框
 */

public class ReportQueryDialogFHKC implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;

    private DeptInfoView mBillDeptDv, mDiscDeptDv;
    private EditText mContractNoEt, mOrderDateBgnEt, mOrderDateEndEt;
    private ImageView mOrderDateBgnSelectIv, mOrderDateEndSelectIv;
    private NiceSpinner mAmountFreightPtSpn, mOrderTypeSpn;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogFHKC(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    /**
     * Called only from the constructor, so the inflate, the dialog build and the date-field setup
     * each happen once per instance.
     */
    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_fhkc,null);
        }
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptDv = queryView.findViewById(R.id.reportDialogFHKC_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogFHKC_discDept_dv);
            mContractNoEt = queryView.findViewById(R.id.reportDialogFHKC_contractNo_et);
            mAmountFreightPtSpn = queryView.findViewById(R.id.reportDialogFHKC_amountFreightPt_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogFHKC_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogFHKC_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogFHKC_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogFHKC_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogFHKC_search_btn);
            // TYPE_NULL keeps the soft keyboard from editing the date fields, so their text comes
            // only from the date picker or the preset below.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            // Only the end date is preset, to today, and the begin date starts empty.
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

        }
        initEvent();
    }

    @Override
    public void show() {
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent(){
        // Each icon opens a picker bound to its own field; the fields themselves have no click
        // handler.
        mOrderDateBgnSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });
        mOrderDateEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });
        // Fast repeat taps are dropped, and nothing happens without a listener. Otherwise the
        // dialog closes before the listener is notified.
        mSearchBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        BillStockReportQueryParam queryParam = new BillStockReportQueryParam();
        queryParam.setBillDeptId(mBillDeptDv.getDeptId());
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        queryParam.setDiscDeptId(mDiscDeptDv.getDeptId());
        queryParam.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // The suffixes stretch the range to whole days: the begin date starts at its day's first
        // millisecond and the end date finishes at its day's last. Picking the same date for both
        // therefore covers that entire day.
        queryParam.setStartOrderDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString()+" 00:00:00:000"));
        queryParam.setEndOrderDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString()+" 23:59:59:999"));
        queryParam.setContractNo(mContractNoEt.getText().toString());
        // The spinner labels are turned back into codes through the dictionary types.
        // String.valueOf yields the text "null" if nothing is selected.
        queryParam.setAmountFreightPt(AmountFreightType.getAmountFreightTypeCode(String.valueOf(mAmountFreightPtSpn.getSelectedItem())));
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // Tags the request with the name of the permission found by this fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.03").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
