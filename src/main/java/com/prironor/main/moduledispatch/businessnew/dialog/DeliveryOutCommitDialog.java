/*
 * Gathers the truck, driver, dispatcher, amount and remark for a delivery commit in a centred
 * dialog and passes them to a listener as a DeliveryCommitParam. The truck and driver fields call
 * AccessUtil on every edit. Picking a driver suggestion fills the driver's mobile from
 * DriverAccess, and choosing a dispatcher fills the dispatcher mobile and the stored deliveryId.
 * The host supplies the dispatcher list through setDispatches, opens the dialog with show and the
 * amount to prefill, and receives the result in the listener.
 */
package com.prironor.main.moduledispatch.businessnew.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.List;

public class DeliveryOutCommitDialog {

    private Context context;
    private BaseDialog dialog;
    private View view;

    private AutoCompleteTextView mTruckCodeAt;
    private AutoCompleteTextView mDriverAt;
    private EditText mDriverMobileEt;
    private EditText mDispatcherMobileEt;
    private EditText mDeliveryAmountEt;
    private EditText mRemark;
    private Button mCommitBt;
    private Spinner mDispatcherSpn;
    /**
     * Emp id of the chosen dispatcher, set only by the spinner selection handler: empty for
     * position 0, and null until a selection event has fired.
     */
    private String deliveryId;
    private OnDeliveryCommitDismissListener onDismissListener;

    public DeliveryOutCommitDialog(Context ctx){
        context = ctx;
        initView();
    }

    private void initView() {
        if (view == null){
            view = View.inflate(context, R.layout.dialog_delivery_out_commit, null);
        }
        // Runs once, from the constructor, so every view is bound before initEvent attaches
        // listeners to it.
        if (dialog == null){
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45)).setMargin(10, 60, 10, 60)
                    .setGravity(Gravity.CENTER).setFillWidth(true).setContentView(view).create();
            mTruckCodeAt = view.findViewById(R.id.dialog_delivery_out_commit_truckCode_autv);
            mDriverAt = view.findViewById(R.id.dialog_delivery_out_commit_driver_name_at);
            mDriverMobileEt = view.findViewById(R.id.dialog_delivery_out_commit_driverMobile_et);
            mDispatcherSpn = view.findViewById(R.id.dialog_delivery_out_commit_dispatcher_spn);
            mDispatcherMobileEt = view.findViewById(R.id.dialog_delivery_out_commit_dispatcherMobile_et);
            mDeliveryAmountEt = view.findViewById(R.id.dialog_delivery_out_commit_delivery_amount_et);
            mRemark = view.findViewById(R.id.dialog_delivery_out_commit_remark_et);
            mCommitBt = view.findViewById(R.id.dialog_delivery_out_commit_confirm_btn);
        }
        initEvent();
    }

    private void initEvent() {
        // Passes the field itself to AccessUtil.getTruckCodeByQry on every text change, including
        // changes made by code through setText.
        mTruckCodeAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(context, mTruckCodeAt);
            }
        });

        mDriverAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(context, mDriverAt);
            }
        });
        // Runs when a suggestion is picked, after the field already holds the chosen text; the
        // trimmed name is looked up through DriverAccess and that driver's mobile is copied into
        // the mobile field.
        mDriverAt.setOnItemClickListener((adapterView, view, i, l) -> {
            String driverName = mDriverAt.getText().toString().trim();
            if (TextUtils.isEmpty(driverName)) return;
            DriverAccess access = new DriverAccess(context);
            DriverBean driverBean = access.getDriverByName(driverName);
            mDriverMobileEt.setText(driverBean.getDriverMobile());
        });

        mDispatcherSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 counts as no dispatcher and clears mobile and id, so the list given
                // to setDispatches needs a placeholder first; this class does not add one. The
                // selection event Android spinners report once an adapter is set also lands here.
                if (i != 0){
                    DispatcherBean bean = (DispatcherBean) adapterView.getItemAtPosition(i);
                    mDispatcherMobileEt.setText(bean.getEmpMobile());
                    deliveryId = bean.getEmpId();
                }else {
                    mDispatcherMobileEt.setText("");
                    deliveryId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mCommitBt.setOnClickListener(view -> {
            // 防止快速点击
            if (ViewUtil.isFastClick()) return;
            // The param is built before dismissing, from the field values at click time; without a
            // listener nothing happens and the dialog stays open.
            DeliveryCommitParam commitParam = getDeliveryCommitParam();
            if (onDismissListener != null){
                dismiss();
                onDismissListener.onCommitClick(commitParam);
            }
        });
    }

    /**
     * Every text value is trimmed; the deliverer id comes from deliveryId rather than the spinner,
     * so it reflects the last selection event.
     */
    private DeliveryCommitParam getDeliveryCommitParam(){
        DeliveryCommitParam param = new DeliveryCommitParam();
        param.setTruckCode(mTruckCodeAt.getText().toString().trim());
        param.setDriverName(mDriverAt.getText().toString().trim());
        param.setDriverMobile(mDriverMobileEt.getText().toString().trim());
        param.setDeliveryerId(deliveryId);
        // The deliverer name is the selected item's toString(), so it depends on how
        // DispatcherBean renders itself.
        param.setDeliveryerName(mDispatcherSpn.getSelectedItem().toString().trim());
        param.setDeliveryerMobile(mDispatcherMobileEt.getText().toString().trim());
        param.setAmountDelivery(mDeliveryAmountEt.getText().toString().trim());
        param.setRemark(mRemark.getText().toString().trim());
        // Constant flag sent with every commit; no field controls it.
        param.setIsMsg("1");
        return param;
    }

    /**
     * The amount is overwritten on each show, while the other fields keep whatever they held when
     * the dialog last closed, as nothing here clears them.
     */
    public void show(String deliveryAmount) {
        if (dialog != null){
            mDeliveryAmountEt.setText(deliveryAmount);
            dialog.show();
        }
    }

    /**
     * Binds the list as given, with no placeholder inserted; the selection handler treats position
     * 0 as no dispatcher.
     */
    public void setDispatches(List<DispatcherBean> dispatches) {
        if (dialog != null){
            SpinnerUtil.initObjectSpinnerAdapter(mDispatcherSpn, dispatches, context);
        }
    }

    public void setOnWaitDialogDismissListener(OnDeliveryCommitDismissListener listener){
        onDismissListener = listener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Called once per commit click, after the dialog has been dismissed.
     */
    public interface OnDeliveryCommitDismissListener{
        void onCommitClick(DeliveryCommitParam commitParam);
    }
}
