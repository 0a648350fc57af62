/*
 * Shows a query dialog with a single month field and turns that month into an
 * OrderMonthRcvQueryParam. The constructor builds the dialog and sets its handlers once, show
 * opens it, and the search button closes it before it notifies the registered listener.
 * getQueryParam reads the month text at the moment it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.codbking.widget.DatePickerUtil;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderMonthRcvQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogMSHTJ implements IQueryDialog {
    private Context mContext;
    private ImageView mDateMonthSelectIv;
    private Button mSearchBtn;
    private View queryView;
    private BaseDialog dialog;
    /**
     * Stays null until setOnDismissListener is called; without it, search taps have no effect.
     */
    private OnDismissListener onDismissListener;
    private EditText mDateMonthEt;

    public ReportQueryDialogMSHTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {

        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_mshtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDateMonthEt = queryView.findViewById(R.id.reportDialog_MSHTJ_date_month_et);
            mDateMonthSelectIv = queryView.findViewById(R.id.reportDialog_MSHTJ_date_month_select_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialog_MSHTJ_search_btn);
            // The month starts at DateUtil.getCurrentMonth(), and input type 0 stops the keyboard
            // from opening, so later changes come only from the month picker.
            mDateMonthEt.setText(DateUtil.getCurrentMonth());
            mDateMonthEt.setInputType(0);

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
        // Tapping either the text field or the icon opens the same picker, and both write into
        // mDateMonthEt.
        mDateMonthEt.setOnClickListener(v->{
            DatePickerUtil.showMonthDialog(mContext,mDateMonthEt);
        });
        mDateMonthSelectIv.setOnClickListener(v->{
            DatePickerUtil.showMonthDialog(mContext,mDateMonthEt);
        });
        mSearchBtn.setOnClickListener(v -> {
            // Taps that isFastClick flags are ignored, which keeps a double tap from notifying the
            // listener twice.
            if (ViewUtil.isFastClick()) return;
            // 查询
            if (onDismissListener != null) {
                // The dialog closes first, and only then is the listener told.
                this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderMonthRcvQueryParam queryParam = new OrderMonthRcvQueryParam();
        // Only the month text, passed exactly as displayed, and the module name are sent.
        queryParam.setOrderDateStr(mDateMonthEt.getText().toString());
        // The module takes the name of the permission looked up by this report's code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.38").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        // Closing is skipped when the dialog is not showing, so repeated calls are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
