/*
 * Collects filters for a transfer report: departure and arrival departments, a departure date
 * range, truck code, driver name and driver mobile. The constructor inflates the layout into a
 * top-anchored BaseDialog, finds the widgets and attaches listeners. The truck-code and
 * driver-name fields call AccessUtil on every change. Search closes the dialog and then notifies
 * the registered OnDismissListener. getQueryParam() copies the current field values into a
 * TransferReportQueryParam, tagged with a module name from PermissionAccess.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 发车统计表查询对话框
 */

public class ReportQueryDialogFCTJ implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;

    private DeptInfoView mDepartDeptDv, mArriveDeptDv;
    private DateIntervalChooseView mDepartDateDiv;
    private AutoCompleteTextView mTruckCodeEt;
    private AutoCompleteTextView mDriverNameEt;
    private EditText mDriverMobileEt;

    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogFCTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    /**
     * Called only from the constructor, so the layout is inflated, the dialog built and the
     * watchers added exactly once per instance. A second call would add a duplicate pair of text
     * watchers.
     */
    private void initView(){
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_fctj,null);
        }
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDepartDeptDv = queryView.findViewById(R.id.reportDialogFCTJ_departDeptName_dv);
            mArriveDeptDv = queryView.findViewById(R.id.reportDialogFCTJ_arriveDeptName_dv);
            mDepartDateDiv = queryView.findViewById(R.id.reportDialogFCTJ_departDate_div);
            mTruckCodeEt = queryView.findViewById(R.id.reportDialogFCTJ_truckCode_et);
            mDriverNameEt = queryView.findViewById(R.id.reportDialogFCTJ_driverName_et);
            mDriverMobileEt = queryView.findViewById(R.id.reportDialogFCTJ_driverMobile_et);

            mSearchBtn = queryView.findViewById(R.id.reportDialogFCTJ_search_btn);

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
        // onTextChanged fires on each change, including every typed character and any programmatic
        // setText. Each time it hands the field itself to AccessUtil so the call can act on it
        // directly. The before and after hooks are left empty.
        mTruckCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(mContext ,mTruckCodeEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same pattern for the driver name. The mobile field gets no watcher and is read only in
        // getQueryParam().
        mDriverNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(mContext ,mDriverNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tap is ignored when ViewUtil.isFastClick() reports true, and also when no listener is
        // registered. Otherwise the dialog is closed first and the listener is called afterwards.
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
        TransferReportQueryParam queryParam = new TransferReportQueryParam();
        // The departure department fills the load-place id and type, and the arrival department
        // fills the disc-place id and type.
        queryParam.setLoadPlaceId(mDepartDeptDv.getDeptId());
        queryParam.setLoadPlaceType(mDepartDeptDv.getDeptTypeCode());
        queryParam.setDiscPlaceId(mArriveDeptDv.getDeptId());
        queryParam.setDiscPlaceType(mArriveDeptDv.getDeptTypeCode());
        queryParam.setTransportTimeBgn(mDepartDateDiv.getBgnTime());
        queryParam.setTransportTimeEnd(mDepartDateDiv.getEndTime());
        // Text fields are sent exactly as typed, so an untouched field gives an empty string
        // rather than null.
        queryParam.setTruckCode(mTruckCodeEt.getText().toString());
        queryParam.setDriverName1(mDriverNameEt.getText().toString());
        queryParam.setDriverMobile1(mDriverMobileEt.getText().toString());
        // The module name comes from the permission with this fixed code, which differs from the
        // codes used by the other dialogs here.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.15").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Guards against dismissing a dialog that is missing or no longer showing.
     */
    private void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
