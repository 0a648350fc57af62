/*
 * Gathers filters for a daily arrival report: two department pickers, one order-date chooser and a
 * dictionary spinner for the billing-department mode. The constructor inflates the layout into a
 * top-anchored BaseDialog, finds the widgets and wires only the search button. That button closes
 * the dialog and then notifies the registered OnDismissListener. getQueryParam() builds a fresh
 * DailyArrivalReportQueryParam from the widgets on each call.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySelectSpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DailyArrivalReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 每日到货统计表查询对话框
 */

public class ReportQueryDialogHLTJ implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;

    private DeptInfoView mDiscDeptDv, mBillDeptDv;
    private DateChooseView mOrderDateDv;
    private DictionarySelectSpinner mDeptModeDsp;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogHLTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    /**
     * Called only from the constructor, so both null checks pass and the view and dialog are built
     * once per instance.
     */
    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_hltj,null);
        }
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptDv = queryView.findViewById(R.id.reportDialogHLTJ_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogHLTJ_discDept_dv);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogHLTJ_orderDate_dv);
            mDeptModeDsp = queryView.findViewById(R.id.reportDialogHLTJ_deptMode_dsp);
            mSearchBtn = queryView.findViewById(R.id.reportDialogHLTJ_search_btn);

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
        // A tap is dropped when ViewUtil.isFastClick() reports true, and does nothing when no
        // listener is registered. Otherwise the dialog closes before the listener is called.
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
        DailyArrivalReportQueryParam queryParam = new DailyArrivalReportQueryParam();
        queryParam.setBillDeptId(mBillDeptDv.getDeptId());
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        queryParam.setDiscDeptId(mDiscDeptDv.getDeptId());
        queryParam.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // One DateChooseView supplies both the begin and the end of the order-date range.
        queryParam.setOrderDateBgn(mOrderDateDv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        // Sends the code of the selected dictionary entry rather than its displayed label.
        queryParam.setBillDeptMode(mDeptModeDsp.getSelectDictionaryCode());
        // The module name comes from the permission with this fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.49").getName());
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
