/*
 * Shows a query dialog with a department picker, a begin date, an end date and a month, and
 * converts them into a LineProfitDtlQueryParam. The constructor inflates the layout, builds the
 * top-anchored dialog, locks the two date fields against typing and wires the listeners. Each
 * value is filled through a picker opened by the image icon next to its field: day pickers for the
 * two dates and a month picker for the month. The search button hides the dialog and then notifies
 * the registered OnDismissListener, and getQueryParam reads the fields when it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.codbking.widget.DatePickerUtil;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.LineProfitDtlQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogXLLRFC implements IQueryDialog {
    private OnDismissListener onDismissListener;
    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private DeptInfoView mProfitDeptDv;
    private EditText mProfitDateBgnEt;
    private ImageView mProfitDateBgnSelectIv;
    private EditText mProfitDateEndEt;
    private ImageView mProfitDateEndSelectIv;
    private EditText mProfitMonthEt;
    private ImageView mProfitMonthSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogXLLRFC(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_xllrfc, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mProfitDeptDv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDeptName_dv);
            mProfitDateBgnEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateBgn_et);
            mProfitDateBgnSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateBgnSelect_iv);
            mProfitDateEndEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateEnd_et);
            mProfitDateEndSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateEndSelect_iv);
            mProfitMonthEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitMonth_et);
            mProfitMonthSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitMonthSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogXLLRFC_search_btn);

            // TYPE_NULL stops the soft keyboard from editing the two date fields, so their text
            // comes from the date pickers.
            mProfitDateBgnEt.setInputType(InputType.TYPE_NULL);
            mProfitDateEndEt.setInputType(InputType.TYPE_NULL);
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
        // The pickers open from the icons, not from taps on the fields themselves, and each one
        // writes into the EditText passed to it.
        mProfitDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mProfitDateBgnEt));
        mProfitDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mProfitDateEndEt));
        mProfitMonthSelectIv.setOnClickListener(v -> DatePickerUtil.showMonthDialog(mContext, mProfitMonthEt));

        // Taps within ViewUtil's fast-click window are ignored, and with no listener registered
        // the dialog stays open.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                ReportQueryDialogXLLRFC.this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        LineProfitDtlQueryParam param = new LineProfitDtlQueryParam();
        // The statistics type is a fixed code sent with every query.
        param.setProfitStasticsType("33103");
        param.setDeptId(mProfitDeptDv.getDeptId());
        param.setDeptType(mProfitDeptDv.getDeptTypeCode());
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.16").getName());
        // The begin date gets the first millisecond of its day and the end date the last. Picking
        // day D for both gives D 00:00:00:000 to D 23:59:59:999, which covers one full day. Both
        // strings are converted by DateUtil.formatDateUnixFromString.
        param.setBgnTime(DateUtil.formatDateUnixFromString(mProfitDateBgnEt.getText().toString()
                + " " + "00:00:00:000"));
        param.setEndTime(DateUtil.formatDateUnixFromString(mProfitDateEndEt.getText().toString()
                + " " + "23:59:59:999"));
        // The month text is passed unconverted and apart from the date range.
        param.setMonth(mProfitMonthEt.getText().toString());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Dismisses the dialog only if it is showing.
     */
    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
}
