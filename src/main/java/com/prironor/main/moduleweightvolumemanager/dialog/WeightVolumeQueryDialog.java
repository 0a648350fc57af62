/*
 * Wraps a top-anchored, full-width dialog holding an order-number field and a date-range chooser.
 * Each press of the query button builds a fresh WeightVolumeListParam from the current inputs and
 * hands it to the listener if one is set. The dialog closes on every press, so without a listener
 * a press only closes it.
 */
package com.prironor.main.moduleweightvolumemanager.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;

/**
 * 偷重偷方查询：运单号和核查日期范围；查询时把条件交给监听并关闭
 */
public class WeightVolumeQueryDialog {
    private Context mContext;
    private BaseDialog mDialog;
    private EditText mOrderNoEt;
    private DateChooseView mDateDv;
    private OnQueryDismissListener mListener;

    public WeightVolumeQueryDialog(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_weight_volume_query, null);
        // The dialog is placed at the top with a 45 dp offset, converted to pixels for the
        // device's density.
        mDialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45))
                .setMargin(0, 60, 0, 60)
                .setGravity(Gravity.TOP)
                .setFillWidth(true)
                .setContentView(view)
                .create();
        mOrderNoEt = view.findViewById(R.id.dialog_weight_volume_query_order_no_et);
        mDateDv = view.findViewById(R.id.dialog_weight_volume_query_date_dc);
        Button queryBtn = view.findViewById(R.id.dialog_weight_volume_query_btn);
        queryBtn.setOnClickListener(v -> {
            if (mListener != null) {
                // A new param is built on each press, so a listener can keep it without a later
                // press changing it; the dates come as text from the chooser's begin and end.
                WeightVolumeListParam param = new WeightVolumeListParam();
                param.setOrderNo(CommonUtil.getText(mOrderNoEt));
                param.setCheckTimeBgn(mDateDv.getBgnTime());
                param.setCheckTimeEnd(mDateDv.getEndTime());
                mListener.onQuery(param);
            }
            // Runs whether or not a listener was set, so the dialog never stays open after a
            // press.
            mDialog.dismiss();
        });
    }

    public void showQuery() {
        mDialog.show();
    }

    public void setOnQueryDismissListener(OnQueryDismissListener listener) {
        mListener = listener;
    }

    /**
     * Receives the query conditions just before the dialog closes.
     */
    public interface OnQueryDismissListener {
        void onQuery(WeightVolumeListParam param);
    }
}
