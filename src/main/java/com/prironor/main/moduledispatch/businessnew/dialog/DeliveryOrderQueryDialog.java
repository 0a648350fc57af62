/*
 * Collects delivery-order search filters in a dialog anchored to the top of the screen and hands
 * them to the host list screen as a DeliveryOrderQueryParam. The constructor inflates the layout
 * once, binds the fields, and prefills the deliverer name from the cached user and a default date
 * range. It then wires the click handlers. The host calls setDispatches to fill the dispatcher
 * spinner, show to open the dialog, and setOnQueryDialogDismissListener to receive the search. A
 * barcode scan is launched on the host activity, and setOrderNo lets the host put the scanned code
 * into the order-number field.
 */
package com.prironor.main.moduledispatch.businessnew.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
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
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryOrderQueryParam;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchOrderListActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderQueryDialog {

    private Context mContext;
    /**
     * Same object as mContext, kept with its activity type so the scan can call
     * startActivityForResult and the result returns to the host's onActivityResult.
     */
    private DispatchOrderListActivity mActivity;
    private BaseDialog dialog;
    private View queryView;

    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private Spinner mDispatcherSpn;
    private EditText mDeliveryEt;
    private SingleSpinner mDeliveryWaySs;
    private EditText mDeliveryTimeBgnEt;
    private ImageView mDeliveryTimeBgnSelectIv;
    private EditText mDeliveryTimeEndEt;
    private ImageView mDeliveryTimeEndSelectIv;
    private Button mSearchBtn;
    private OnQueryDialogDismissListener onDismissListener;

    public DeliveryOrderQueryDialog(DispatchOrderListActivity context){
        mContext = context;
        mActivity = context;
        initView();
    }

    private void initView() {
        // initView is only called from the constructor, so these null checks always pass and the
        // layout is inflated and the dialog built once per instance.
        if (queryView == null){
            queryView = View.inflate(mContext, R.layout.dialog_delivery_order_query, null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45)).setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP).setFillWidth(true).setContentView(queryView).create();
            mOrderNoEt = queryView.findViewById(R.id.dialog_delivery_order_query_order_no_et);
            mScanIv = queryView.findViewById(R.id.dialog_delivery_order_query_scan_iv);
            mDispatcherSpn = queryView.findViewById(R.id.dialog_delivery_order_query_delivery_spn);
            mDeliveryEt = queryView.findViewById(R.id.dialog_delivery_order_query_delivery_et);
            UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
            // Prefills the deliverer text with the employee name of the user cached in
            // SharedPreferencesUser.
            mDeliveryEt.setText(user.getEmpName());
            mDeliveryWaySs = queryView.findViewById(R.id.dialog_delivery_order_query_delivery_way_spn);
            mDeliveryTimeBgnEt = queryView.findViewById(R.id.dialog_delivery_order_query_deliveryTimeBgn_et);
            mDeliveryTimeBgnSelectIv = queryView.findViewById(R.id.dialog_delivery_order_query_deliveryTimeBgnSelect_iv);
            mDeliveryTimeEndEt = queryView.findViewById(R.id.dialog_delivery_order_query_deliveryTimeEnd_et);
            mDeliveryTimeEndSelectIv = queryView.findViewById(R.id.dialog_delivery_order_query_deliveryTimeEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.dialog_delivery_order_query_search_btn);

            // The range opens at the date DateUtil.getDateBeforeDay(7) returns and ends at the
            // current date string. TYPE_NULL stops the soft keyboard from editing these fields, so
            // they change only through the date picker icons.
            mDeliveryTimeBgnEt.setText(DateUtil.getDateBeforeDay(7));
            mDeliveryTimeBgnEt.setInputType(InputType.TYPE_NULL);
            mDeliveryTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mDeliveryTimeEndEt.setInputType(InputType.TYPE_NULL);
            initDate();
        }
        initEvent();
    }

    /**
     * Gives the delivery-way selector one entry, 全部, with an empty code. It is the only option
     * this class supplies, so getSelectCode reports that empty code unless the selector gets
     * entries from elsewhere.
     */
    private void initDate() {
        List<DictionaryBean> list = new ArrayList<>();
        DictionaryBean bean = new DictionaryBean();
        bean.setDictionaryName("全部");
        bean.setDictionaryCode("");
        list.add(bean);
        mDeliveryWaySs.setDateBeans(list);
    }

    /**
     * Inserts a 全部 bean at index 0 of the given list, so the caller's own list gains that entry,
     * then binds the list to the dispatcher spinner. No emp id is set on the inserted bean, and
     * getQueryParam uses that to leave the deliverer name out when 全部 is picked.
     */
    public void setDispatches(List<DispatcherBean> dispatches){
        if (dialog != null){
            DispatcherBean bean = new DispatcherBean();
            bean.setEmpName("全部");
            dispatches.add(0, bean);
            SpinnerUtil.initObjectSpinnerAdapter(mDispatcherSpn, dispatches, mContext);
        }
    }

    public void show() {
        if (dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {
        mScanIv.setOnClickListener(view -> {
            // 防止快速点击
            if (ViewUtil.isFastClick()) return;
            Intent it = new Intent(mContext, ScanActivity.class);
            // Started from the host activity, so the scanned code arrives in the host's
            // onActivityResult under request code 1001, not in this class.
            mActivity.startActivityForResult(it, 1001);
        });

        // Each icon opens the shared date picker bound to its own field; the picked date becomes
        // the text that getQueryParam later parses.
        mDeliveryTimeBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mDeliveryTimeBgnEt));
        mDeliveryTimeEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mDeliveryTimeEndEt));

        mSearchBtn.setOnClickListener(view -> {
            // 防止快速点击
            if (ViewUtil.isFastClick()) return;
            // Without a listener the click does nothing and the dialog stays open. The dialog is
            // dismissed first, but the views keep their text, so getQueryParam still reads the
            // entered values.
            if (onDismissListener != null){
                dismiss();
                onDismissListener.onQueryClick(getQueryParam());
            }
        });
    }

    private DeliveryOrderQueryParam getQueryParam(){
        DeliveryOrderQueryParam queryParam = new DeliveryOrderQueryParam();
        queryParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        // Any exception here is swallowed, for example a null selection from an empty spinner or
        // an item that is not a DispatcherBean. Deliverer id and name then stay unset while the
        // rest of the query is still built.
        try{
            DispatcherBean dispatcherBean = (DispatcherBean) mDispatcherSpn.getSelectedItem();
            queryParam.setDeliveryerId(dispatcherBean.getEmpId());
            // Only a real dispatcher carries an emp id; for the 全部 placeholder the id is empty, so
            // only the empty id goes out and no name is attached.
            if (!TextUtils.isEmpty(dispatcherBean.getEmpId())){
                queryParam.setDeliveryerName(dispatcherBean.getEmpName());
            }
        }catch (Exception e){
        }
        queryParam.setDeliveryWay(mDeliveryWaySs.getSelectCode());
        // The suffixes stretch the two dates over whole days. With begin text D1 and end text D2,
        // the strings parsed are "D1 00:00:00:000" and "D2 23:59:59:999", so orders on both end
        // dates fall inside the range.
        queryParam.setDeliveryTimeBgn(DateUtil.formatDateUnixFromString(mDeliveryTimeBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setDeliveryTimeEnd(DateUtil.formatDateUnixFromString(mDeliveryTimeEndEt.getText().toString() + " 23:59:59:999"));
        // Fixed sign-in status and module values go with every query from this dialog; no field
        // lets the user change them.
        queryParam.setSigninStatus("16602");
        queryParam.setModule("deliveryHdrNew");
        return queryParam;
    }

    /**
     * Clears the references to the host so this object no longer holds it; the scan and date click
     * handlers read these fields.
     */
    public void onDestroy(){
        mActivity = null;
        mContext = null;
    }

    public void setOnQueryDialogDismissListener(OnQueryDialogDismissListener listener){
        onDismissListener = listener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Reports the dialog's current visibility; dialog is always created by the constructor, so no
     * null check is made here.
     */
    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * Overwrites the order-number field, for example with the code returned by the scan started
     * above.
     */
    public void setOrderNo(String barCode) {
        mOrderNoEt.setText(barCode);
    }

    /**
     * Fires on the search click, after the dialog has been dismissed, with filters built from the
     * current field values.
     */
    public interface OnQueryDialogDismissListener{
        void onQueryClick(DeliveryOrderQueryParam queryParam);
    }
}
