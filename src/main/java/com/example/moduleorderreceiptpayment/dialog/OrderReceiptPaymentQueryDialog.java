/*
 * Builds a top-anchored filter dialog for the receipt/payment list. The layout and the dialog are
 * created once, and the fields are looked up from that layout. The charge-type spinner is filled
 * from a dictionary lookup, with an "all" entry added at the front, and several fields get default
 * values. Pressing search collects every field into a new OrderReceiptPaymentQueryParam, passes it
 * to the registered listener, then dismisses the dialog. Callers should register a listener before
 * the user can press search, and call show to display the dialog.
 */
package com.example.moduleorderreceiptpayment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.example.moduleorderreceiptpayment.R;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentQueryParam;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.ChargeModeBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;

import org.angmarch.views.NiceSpinner;

/**
 *  其他往来对接 --- 查询条件Dialog
 */
public class OrderReceiptPaymentQueryDialog {

    private Context context;
    /**
     * The inflated layout; every field lookup goes through it.
     */
    private View view;
    /**
     * Built once in initView; show and dismiss both check it for null before use.
     */
    private BaseDialog dialog;

    //回调方法
    private onDialogQueryClickListener listener;

    private AutoEditTextView mOrderNoAt;
    private NiceSpinner mPaidStatusNsp;
    private AutoSingleSpinner<ChargeModeBean> mChargeCodeAsp;
    private AutoEditTextView mShipperAt;
    private AutoEditTextView mConsigneeAt;
    private AutoEditTextView mOrderInsUserAt;
    private DeptInfoView mBillDeptDv;
    private DateChooseView mOrderDateDv;
    private DateChooseView mXlfcTimeDv;
    private DateChooseView mArriveTimeDv;
    private Button mSearchBtn;

    public OrderReceiptPaymentQueryDialog(Context context){
        this.context = context;
        initView();
    }

    private void initView() {
        // Because of these null guards, calling initView again reuses the layout and dialog and
        // only re-applies the defaults and the click listener.
        if (view == null){
            view = View.inflate(context, R.layout.order_receipt_payment_dialog_order_receipt_payment_query, null);
        }

        if (dialog == null){
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context,45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            // The lookups sit inside the dialog-creation branch, so they run only on the first
            // build.
            mOrderNoAt = view.findViewById(R.id.dialog_orderReceiptPayment_orderNo_at);
            mPaidStatusNsp = view.findViewById(R.id.dialog_orderReceiptPayment_paidStatus_nsp);
            mChargeCodeAsp = view.findViewById(R.id.dialog_orderReceiptPayment_chargeCode_asp);
            mShipperAt = view.findViewById(R.id.dialog_orderReceiptPayment_shipper_at);
            mConsigneeAt = view.findViewById(R.id.dialog_orderReceiptPayment_consignee_at);
            mOrderInsUserAt = view.findViewById(R.id.dialog_orderReceiptPayment_orderInsUser_at);
            mBillDeptDv = view.findViewById(R.id.dialog_orderReceiptPayment_billDept_dv);
            mOrderDateDv = view.findViewById(R.id.dialog_orderReceiptPayment_orderDate_dv);
            mXlfcTimeDv = view.findViewById(R.id.dialog_orderReceiptPayment_xlfcTime_dv);
            mArriveTimeDv = view.findViewById(R.id.dialog_orderReceiptPayment_arriveTime_dv);
            mSearchBtn = view.findViewById(R.id.dialog_orderReceiptPayment_search_btn);

        }

        // A stored user must exist here, since getEmpName is called on it below without a null
        // check.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(context);

        // 查询业务类型所对应的收费类型
        DictionaryUtil.selectChargeModeByBusinessType(dateBeans -> {
            // Adds an entry at index 0 named "全部" whose code is the empty string, ahead of the
            // dictionary results. This uses the same settle-type literal that getQueryParam sends.
            ChargeModeBean chargeModeBean = new ChargeModeBean();
            chargeModeBean.setChargeName("全部");
            chargeModeBean.setChargeCode("");
            dateBeans.add(0, chargeModeBean);

            mChargeCodeAsp.setDateBeans(dateBeans);

        }, "80616");


        // 清款状态
        mPaidStatusNsp.setSelectedIndex(1);
        // 发货部门/录单人
        mOrderInsUserAt.setText(userBean.getEmpName());
        // 录单日期
        mOrderDateDv.setBgnTime(DateUtil.getDateBeforeDay(7));

        //事件监听
        initEvent();
    }

    private void initEvent() {

        // The dialog always dismisses after a click, even when no listener is set, in which case
        // it simply closes.
        mSearchBtn.setOnClickListener(v -> {
            if (listener != null){
                listener.queryClick(getQueryParam());
            }
            dismiss();
        });
    }

    /** 方法回调 --- 提交按钮 */
    public interface onDialogQueryClickListener{
        /**
         * Receives a newly built parameter object on every search click.
         */
        void queryClick(OrderReceiptPaymentQueryParam queryParam);
    }

    /**
     * 获取请求实体类中的值
     */
    private OrderReceiptPaymentQueryParam getQueryParam() {

        // A fresh object is built on each call, so a parameter already handed to the listener is
        // never changed later.
        OrderReceiptPaymentQueryParam queryParam = new OrderReceiptPaymentQueryParam();

        // The settle type and the query type are fixed and do not come from any field.
        queryParam.setSettleType("80616");
        // Only the order number is trimmed. The paid status is sent as the spinner's selected
        // index, so the default index 1 becomes "1".
        queryParam.setQueryType("dtl");
        // 水单号
        queryParam.setQuickNo(mOrderNoAt.getText().toString().trim());
        // 清款状态
        queryParam.setPaidStatus(String.valueOf(mPaidStatusNsp.getSelectedIndex()));
        // 收取类型
        queryParam.setCashierCode(mChargeCodeAsp.getSelectCode());
        // 发货方
        queryParam.setShipper(mShipperAt.getText().toString());
        // 收货方
        queryParam.setConsignee(mConsigneeAt.getText().toString());
        // 发货部门/录单人
        queryParam.setOrderInsUser(mOrderInsUserAt.getText().toString());
        // 结算部门
        queryParam.setBillDeptId(mBillDeptDv.getDeptId());
        // The department id and type are read together from the same department view.
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        // 录单日期
        queryParam.setOrderDateBgn(mOrderDateDv.getBgnTime());
        // The order date's begin time defaults to seven days before the day the dialog was built.
        queryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        // 下令放车时间
        queryParam.setXlfcTimeBgn(mXlfcTimeDv.getBgnTime());
        queryParam.setXlfcTimeEnd(mXlfcTimeDv.getEndTime());
        // 到货时间
        queryParam.setArriveTimeBgn(mArriveTimeDv.getBgnTime());
        // Each date view supplies both a begin and an end time, taken as they stand.
        queryParam.setArriveTimeEnd(mArriveTimeDv.getEndTime());

        return queryParam;
    }

    /**
     * Does nothing if the dialog was never built, although the constructor always builds it.
     */
    public void show(){
        if (dialog != null){
            dialog.show();
        }
    }

    private void dismiss(){
        // Dismisses only a dialog that is currently showing.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * There is only one listener; a new call replaces the previous one.
     */
    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener){
        this.listener = listener;
    }

}
