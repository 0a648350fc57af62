/*
 * Collects filter values for a stock report whose dates are held in text fields set through date
 * dialogs. The constructor inflates the layout, builds a top-anchored dialog, binds the widgets,
 * prefills the arrival range with today's date and attaches handlers. Each calendar icon opens a
 * date dialog for its paired field, and the search button closes the dialog before calling the
 * listener. getQueryParam turns the department views, the order type and the four date strings
 * into a DiscStockReportQueryParam tagged with permission Z.02.04.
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
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscStockReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogDHKC implements IQueryDialog {

    private Context mContext;

    private View queryView;
    private BaseDialog dialog;

    /**
     * Each department view supplies both a department id and a department type code.
     */
    private DeptInfoView mDiscDeptDv;
    private DeptInfoView mBillDeptDv;
    private NiceSpinner mOrderTypeSpn;

    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private EditText marriveTimeBgnEt;
    private ImageView marriveTimeBgnSelectIv;
    private EditText marriveTimeEndEt;
    private ImageView marriveTimeEndSelectIv;

    private Button mSearchBtn;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogDHKC(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhkc, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogDHKC_discDep_dv);
            mBillDeptDv = queryView.findViewById(R.id.reportDialogDHKC_billDept_dv);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogDHKC_orderType_spn);

            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogDHKC_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogDHKC_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogDHKC_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogDHKC_orderDateEndSelect_iv);
            marriveTimeBgnEt = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeBgn_et);
            marriveTimeBgnSelectIv = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeBgnSelect_iv);
            marriveTimeEndEt = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeEnd_et);
            marriveTimeEndSelectIv = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeEndSelect_iv);


            mSearchBtn = queryView.findViewById(R.id.reportDialogDHKC_search_btn);
            // Only the arrival range starts at the current date. The two order date fields start
            // empty.
            marriveTimeBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the field. The same setting is
            // applied to all four date fields.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

            marriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setInputType(InputType.TYPE_NULL);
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

        // Each icon hands its paired text field to DialogUtil.showDateDialog, so every order and
        // arrival bound has its own picker.
        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });
        mOrderDateEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });
        marriveTimeBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, marriveTimeBgnEt);
        });
        marriveTimeEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, marriveTimeEndEt);
        });

        mSearchBtn.setOnClickListener(v -> {
            // Repeat taps inside the fast-click window return without acting.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a listener the tap is ignored. Otherwise the dialog closes first, and the
            // listener runs afterwards.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });

    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscStockReportQueryParam param = new DiscStockReportQueryParam();
        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        param.setDiscDeptId(mDiscDeptDv.getDeptId());
        param.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // The start bound is padded to the first millisecond of the day and the end bound to the
        // last. A field holding text D becomes "D 00:00:00:000" or "D 23:59:59:999" before
        // DateUtil converts it to a Unix time, so a single-day range covers the whole day.
        param.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // OrderType maps the spinner's label text to an order type code.
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // Arrival bounds get the same start-of-day and end-of-day padding as the order dates.
        param.setStartArriveTime(DateUtil.formatDateUnixFromString(marriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndArriveTime(DateUtil.formatDateUnixFromString(marriveTimeEndEt.getText().toString() + " 23:59:59:999"));
        // Looks up the name of permission Z.02.04 through a fresh PermissionAccess on every call.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.04").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Does nothing when the dialog is missing or already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
