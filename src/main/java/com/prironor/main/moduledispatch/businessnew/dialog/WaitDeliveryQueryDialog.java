/*
 * Builds a top-anchored search dialog for waiting orders and turns its fields into a
 * WaitOrderQueryParam for the caller. The constructor inflates the layout, creates the dialog,
 * sets a default arrival date range of seven days before to today, and wires the clicks. The host
 * activity fills the dispatcher spinner through setDispatches, can write a scanned order number
 * back through setOrderNo, and receives the built parameters through the listener when Search is
 * pressed. onDestroy drops the context references when the host goes away.
 */
package com.prironor.main.moduledispatch.businessnew.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.List;

public class WaitDeliveryQueryDialog {

    private Context mContext;
    private Activity mActivity;
    private BaseDialog dialog;
    private View queryView;
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private EditText mConsigneeEt;
    private EditText mConsigneeMobileEt;
    private Spinner mDispatcherSpn;
    private EditText mArriveTimeBgnEt;
    private ImageView mArriveTimeBgnSelectIv;
    private EditText mArriveTimeEndEt;
    private ImageView mArriveTimeEndSelectIv;
    private Button mSearchBtn;

    private OnWaitDismissListener onDismissListener;

    /**
     * An Activity is required, not just a Context, because the scan button starts a scan screen
     * for a result.
     */
    public WaitDeliveryQueryDialog(Activity context){
        mContext = context;
        mActivity = context;
        //初始化
        initView();
    }

    private void initView(){
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.dialog_wait_order_query, null);
        }

        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mOrderNoEt = queryView.findViewById(R.id.dialog_wait_order_query_order_no_et);
            mScanIv = queryView.findViewById(R.id.dialog_wait_order_query_scan_iv);
            mConsigneeEt = queryView.findViewById(R.id.dialog_wait_order_query_consignee_et);
            mConsigneeMobileEt = queryView.findViewById(R.id.dialog_wait_order_query_consignee_mobile_et);
            mDispatcherSpn = queryView.findViewById(R.id.dialog_wait_order_query_dispatcher_spn);
            mArriveTimeBgnEt = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeBgn_et);
            mArriveTimeBgnSelectIv = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeBgnSelect_iv);
            mArriveTimeEndEt = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeEnd_et);
            mArriveTimeEndSelectIv = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.dialog_wait_order_query_search_btn);

            // The date fields start as a range from seven days ago through today.
            mArriveTimeBgnEt.setText(DateUtil.getDateBeforeDay(7));
            // TYPE_NULL stops the keyboard opening on the date fields, so they change only through
            // the date picker icons.
            mArriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            mArriveTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mArriveTimeEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }

    /**
     * Fills the dispatcher spinner from the given list; the dialog check is always true after
     * construction.
     */
    public void setDispatches(List<DispatcherBean> dispatches){
        if (dialog == null)
            return;
        SpinnerUtil.initObjectSpinnerAdapter(mDispatcherSpn,dispatches,mContext);
    }

    public void show(){
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent(){

        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The scan result goes to the host activity's onActivityResult under request code
            // 1001, not to this dialog; the host can pass the scanned text to setOrderNo.
            Intent intent = new Intent(mContext, ScanActivity.class);
            mActivity.startActivityForResult(intent, 1001);
        });

        mArriveTimeBgnSelectIv.setOnClickListener(v -> {
            // The date picker writes the chosen date straight into the begin field, which
            // getQueryParam later reads.
            DialogUtil.showDateDialog(mContext, mArriveTimeBgnEt);
        });

        mArriveTimeEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mArriveTimeEndEt);
        });

        mSearchBtn.setOnClickListener(v->{
            if (ViewUtil.isFastClick()) {
                return;
            }

            // As with commit in the edit dialog, Search does nothing and leaves the dialog open
            // until a listener is set.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.onWaitQueryDialog(getQueryParam());
            }
        });
    }

    private WaitOrderQueryParam getQueryParam(){
        WaitOrderQueryParam param = new WaitOrderQueryParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        param.setConsignee(mConsigneeEt.getText().toString().trim());
        param.setConsigneeMobile(mConsigneeMobileEt.getText().toString().trim());
        // When the spinner has no selection, getSelectedItem returns null and the call throws; the
        // exception is caught and the deliveryer id is left unset.
        try {
            param.setDeliveryerId(((DispatcherBean)mDispatcherSpn.getSelectedItem()).getEmpId());
        }catch (Exception e){

        }

        // The begin date gets a start-of-day suffix and the end date an end-of-day suffix, so both
        // whole days are covered. For example, the same date in both fields becomes a range from
        // 00:00:00.000 to 23:59:59.999 of that day.
        param.setArriveTimeBgn(DateUtil.formatDateUnixFromString(mArriveTimeBgnEt.getText().toString()
                +" 00:00:00:000"));
        param.setArriveTimeEnd(DateUtil.formatDateUnixFromString(mArriveTimeEndEt.getText().toString()
                +" 23:59:59:999"));
        return param;
    }

    /**
     * Clears both context references, so the scan and date-picker buttons can no longer be used
     * after this call.
     */
    public void onDestroy(){
        mActivity = null;
        mContext = null;
    }

    public void setOnWaitDialogDismissListener(OnWaitDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    private void dismiss(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Lets the host check whether the dialog is open, for example before it routes a scan result
     * into setOrderNo.
     */
    public boolean isShow(){
        return dialog.isShowing();
    }

    /**
     * Overwrites the order number field, such as with a scanned code, without showing the dialog.
     */
    public void setOrderNo(String orderNo){
        mOrderNoEt.setText(orderNo);
    }

    /**
     * Called once per accepted Search, after the dialog has closed, with a fresh parameter object.
     */
    public interface OnWaitDismissListener{
        void onWaitQueryDialog(WaitOrderQueryParam param);
    }
}
