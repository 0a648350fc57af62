/*
 * Shows a query dialog with a begin date, an end date and two department pickers, and converts the
 * choices into an OrderBillDeptCountByDiscDeptParam. The constructor builds the dialog once,
 * presets both date fields to today and wires the listeners. Each date icon opens DialogUtil's
 * date dialog, which writes into the matching EditText. The search button closes the dialog and
 * hands control to the OnDismissListener. getQueryParam turns the two date texts into Unix times
 * that span whole days and adds department ids, department type codes and the module name.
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
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderBillDeptCountByDiscDeptParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogKPXXTJ implements IQueryDialog{
    private Context mContext;
    private View                    queryView;
    private BaseDialog              dialog;
    private OnDismissListener       onDismissListener;

    private EditText                mOrderDateBgnEt;
    private ImageView               mOrderDateBgnSelectIv;
    private EditText                mOrderDateEndEt;
    private ImageView               mOrderDateEndSelectIv;
    private DeptInfoView            mBillDeptDv;
    private DeptInfoView            mDiscDeptDv;
    private Button                  mSearchBtn;

    public ReportQueryDialogKPXXTJ(Context context){
        this.mContext = context;
        initView();
    }

    private void initView() {
        if(queryView == null){
            queryView = View.inflate(mContext, R.layout.report_query_dialog_kpxxtj, null);
        }

        // The builder anchors the dialog to the top at full width, with margins of 60 above and
        // below and an offset of 45 dp converted to pixels.
        if(dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45.0F) )
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            //初始化视图
            mBillDeptDv = queryView.findViewById(R.id.reportDialogKPXXTJ_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogKPXXTJ_discDept_dv);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogKPXXTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogKPXXTJ_search_btn);

            // Both dates start as today's date string. TYPE_NULL stops the soft keyboard from
            // editing them, so the text changes only through the date dialog opened from the
            // icons.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }

        initEvent();
    }

    @Override
    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {

        //日期选择器
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext,mOrderDateBgnEt));

        //日期选择器
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext,mOrderDateEndEt));

        // The search button does nothing unless a listener is set. When one is, the dialog closes
        // before the listener is called, and taps that isFastClick reports as too quick are
        // ignored.
        mSearchBtn.setOnClickListener(v -> {

            if(ViewUtil.isFastClick()){return;}

            if(onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderBillDeptCountByDiscDeptParam queryParam = new OrderBillDeptCountByDiscDeptParam();
        // Each DeptInfoView supplies both an id and a type code, and these are set as separate
        // fields for the bill department and the disc department.
        queryParam.setBillDeptIds(mBillDeptDv.getDeptId());
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        queryParam.setDiscDeptIds(mDiscDeptDv.getDeptId());
        queryParam.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // " 00:00:00:000" is appended to the begin date and " 23:59:59:999" to the end date.
        // Picking the same day for both therefore covers that day from its first to its last
        // millisecond. The combined text is what DateUtil.formatDateUnixFromString converts.
        queryParam.setBeginTime(DateUtil.formatDateUnixFromString(
                mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndTime(DateUtil.formatDateUnixFromString(
                mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        //获取模块名：Z.02.07
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name comes from the permission registered under code Z.02.07 and is fetched
        // on every call.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.07").getName());

        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
    private void dismiss(){
        // Skips dismissal when the dialog is absent or already hidden.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
