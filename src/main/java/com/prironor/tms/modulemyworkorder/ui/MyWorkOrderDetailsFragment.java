/*
 * Shows the details of one work order and lets the user accept it or close it. The host screen
 * first passes the order in through setQueryParam. loadFragment then asks the presenter for the
 * work order and, when there is a waybill number, for the waybill. The view callbacks
 * showWorkDetails and showOrderDetails fill the text views found in initView. The order status
 * decides whether the accept button, the end button or neither is shown. Each button opens a
 * dialog whose confirm action calls the presenter, and completeSuc closes the screen. One static
 * instance is shared and is cleared in onDestroy, and the two ids are kept across recreation in
 * the saved state.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.contract.MyWorkOrderDetailsContract;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.bean.OrderDetailsBean;
import com.prironor.tms.modulemyworkorder.presenter.MyWorkOrderDetailsPresenter;

public class MyWorkOrderDetailsFragment extends BaseFragment<MyWorkOrderDetailsPresenter> implements MyWorkOrderDetailsContract.View {

    /**
     * Returns one shared instance until that fragment is destroyed. Every caller gets the same
     * fragment and the last data set through setQueryParam.
     */
    public static MyWorkOrderDetailsFragment getInstance() {
        // The outer null check skips the lock once an instance exists. The inner check, made under
        // the class lock, stops two threads that both saw null from each creating a fragment.
        if (mInstance == null) {
            synchronized (MyWorkOrderDetailsFragment.class) {
                if (mInstance == null) {
                    mInstance = new MyWorkOrderDetailsFragment();
                }
            }
        }
        return mInstance;
    }

    public void setQueryParam(MyWorkOrderBean intentBean) {
        // Must run before the fragment loads, because loadFragment reads mWorkId and mOrderNo. The
        // whole bean is also kept for the button state and for the click handlers.
        mWorkOrderBean = intentBean;
        mWorkId = intentBean.getWorkId();
        mOrderNo = intentBean.getOrderNo();
    }

    // 单例
    private static MyWorkOrderDetailsFragment mInstance;
    // 工单详情内容
    private TextView mEmergencyLevelTv;
    private TextView mLinkOrderNoTv;
    private TextView mExpectSolveTimeTv;
    private TextView mDescTv;
    // 客户信息
    private TextView  mClientTypeTv;
    private TextView  mClientNameTv;
    private TextView  mClientPhoneTv;
    // 运单基本信息
    private TextView  mOrderNoTv;
    private TextView mOrderStatusTv;
    private TextView mBillDeptTv;
    private TextView mDiscDeptTv;
    private TextView mShipperTv;
    private TextView mShipperPhoneTv;
    private TextView mConsigneeTv;
    private TextView mConsigneePhoneTv;
    // 货物数据
    private TextView mItemdescTv;
    private TextView mQtyPkgTv;
    private TextView mTotalKgsTv;
    private TextView mTotalCbmTv;
    private TextView mAmountCobTv;
    private TextView mAmountFreightTv;
    // 任责及抄送
    private TextView mResponsibleTv;
    private TextView mCcTv;

    // 变更历史
    private LinearLayout mNewResponsibleLl;
    private TextView mNewResponsibleTv;
    private TextView mNewCcTv;

    private Button mAcceptBtn , mEndBtn;
    /**
     * The ids are stored apart from the bean because they are the only values written to and read
     * back from the saved state.
     */
    private String mWorkId , mOrderNo;
    private MyWorkOrderBean mWorkOrderBean;
    private OrderDetailsBean orderDetailsBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Ids are restored only when setQueryParam has not run on this instance, so ids already
        // set win over the saved ones. The bean itself is not restored, so mWorkOrderBean stays
        // null in that case.
        if (savedInstanceState != null && mWorkId == null) {
            mWorkId = savedInstanceState.getString("work_id");
            mOrderNo = savedInstanceState.getString("order_no");
        }
        return inflater.inflate(R.layout.my_work_order_fragment_wo_details , container , false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared reference is cleared only while it still points to this fragment, so a newer
        // instance made by getInstance is not dropped by an older one being destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two ids are saved, because they are all that loadFragment needs to request the
        // data again.
        outState.putString("work_id", mWorkId);
        outState.putString("order_no", mOrderNo);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyWorkOrderDetailsPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mEmergencyLevelTv = view.findViewById(R.id.work_order_details_emergency_level_tv);
        mLinkOrderNoTv = view.findViewById(R.id.work_order_details_link_order_tv);
        mExpectSolveTimeTv = view.findViewById(R.id.work_order_details_expect_solve_time_tv);
        mDescTv = view.findViewById(R.id.work_order_details_desc_tv);

        mClientTypeTv = view.findViewById(R.id.work_order_details_client_type_tv);
        mClientNameTv = view.findViewById(R.id.work_order_details_client_name_tv);
        mClientPhoneTv = view.findViewById(R.id.work_order_details_client_phone_tv);

        mOrderNoTv = view.findViewById(R.id.work_order_details_order_no_tv);
        mOrderStatusTv = view.findViewById(R.id.work_order_details_order_status_tv);
        mBillDeptTv = view.findViewById(R.id.work_order_details_bill_dept_tv);
        mDiscDeptTv = view.findViewById(R.id.work_order_details_disc_dept_tv);
        mShipperTv = view.findViewById(R.id.work_order_details_shipper_tv);
        mShipperPhoneTv = view.findViewById(R.id.work_order_details_shipper_phone_tv);
        mConsigneeTv = view.findViewById(R.id.work_order_details_consignee_tv);
        mConsigneePhoneTv = view.findViewById(R.id.work_order_details_consignee_phone_tv);

        mItemdescTv = view.findViewById(R.id.work_order_details_item_desc_tv);
        mQtyPkgTv = view.findViewById(R.id.work_order_details_qty_pkg_tv);
        mTotalKgsTv = view.findViewById(R.id.work_order_details_total_kgs_tv);
        mTotalCbmTv = view.findViewById(R.id.work_order_details_total_cmb_tv);
        mAmountCobTv = view.findViewById(R.id.work_order_details_amount_cob_tv);
        mAmountFreightTv = view.findViewById(R.id.work_order_details_amount_freight_tv);

        mResponsibleTv = view.findViewById(R.id.work_order_details_responsible_tv);
        mCcTv = view.findViewById(R.id.work_order_details_cc_tv);

        // 变更历史
        mNewResponsibleLl = view.findViewById(R.id.work_order_details_new_responsible_ll);
        mNewResponsibleTv = view.findViewById(R.id.work_order_details_new_responsible_tv);
        mNewCcTv = view.findViewById(R.id.work_order_details_new_cc_tv);

        // btn 控件
        mAcceptBtn = view.findViewById(R.id.my_work_order_details_accepted_btn);
        mEndBtn = view.findViewById(R.id.my_work_order_details_end_btn);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // 隐藏变更历史控件
        mNewResponsibleLl.setVisibility(View.GONE);
        // With no bean, button visibility stays as the layout defines it. The literal comes first
        // in each equals, so a null status reaches the else branch and hides both buttons.
        if (mWorkOrderBean != null) {
            // 如果是待受理状态显示 受理按钮
            if ("27902".equals(mWorkOrderBean.getWorkStatus())) {
                mAcceptBtn.setVisibility(View.VISIBLE);
                mEndBtn.setVisibility(View.GONE);
                // 已受理状态显示 结束按钮
            } else if("27903".equals(mWorkOrderBean.getWorkStatus())){
                mAcceptBtn.setVisibility(View.GONE);
                mEndBtn.setVisibility(View.VISIBLE);
            }else {
                // 其他状态都隐藏
                mAcceptBtn.setVisibility(View.GONE);
                mEndBtn.setVisibility(View.GONE);
            }
        }
        // 受理按钮点击事件
        mAcceptBtn.setOnClickListener(v -> {
            // Clicks are ignored while ViewUtil.isFastClick() returns true. The workId is read
            // from mWorkOrderBean at click time, so after showWorkDetails it comes from the copy
            // that callback stored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // 弹出受理确认弹窗
            showAcceptHint(mWorkOrderBean.getWorkId());
        });
        // 结束按钮
        mEndBtn.setOnClickListener(v -> {
            // Same fast-click guard; the workId is again read when the button is clicked.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // 弹出 结束 确认弹窗
            showEndHint(mWorkOrderBean.getWorkId());
        });
    }

    /**
     * 受理时提示信息
     */
    private void showAcceptHint(String workId) {
        // The accept request is sent only from the positive button, after the dialog is dismissed;
        // the negative button just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("温馨提示")
                .setMessage("是否确定受理选中信息?");
        // 点击了确定
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // 传递workId 进行受理操作
            mPresenter.acceptWorkOrder(workId);
        });
        // 点击了取消
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showEndHint(String workId ) {
        // The dialog's text input reaches confirmClick as data and is sent to the presenter with
        // workId as the closing note.
        DialogUtil.createEtDialog(getActivity(), "结束说明", false, "确定", "取消", new DialogEtCallback() {
            @Override
            public void confirmClick(Dialog dialog, String data) {
                // The dialog is dismissed before the request is made, and the keyboard opened for
                // the text input is hidden on both confirm and cancel.
                dialog.dismiss();
                // 确定后发起接口请求
                mPresenter.finishWorkOrder(workId , data);
                // 关闭键盘
                hideKeyboard(mEmergencyLevelTv);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
                // 关闭键盘
                hideKeyboard(mEmergencyLevelTv);
            }
        });
    }
    /**
     * 关闭键盘事件
     */
    private void hideKeyboard(View view) {
        // hideSoftInputFromWindow needs only a window token, so any view attached to this window
        // works; callers pass mEmergencyLevelTv for that reason.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, the keyboard is left as it is.
        if(imm!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 发起网络请求
     */
    @Override
    protected void loadFragment() {
        // The work order is always requested, even when mWorkId is null. The waybill request is
        // skipped when mOrderNo is null or empty, and the waybill fields then stay as the layout
        // sets them.
        mPresenter.selectWorkOrderByWorkId(mWorkId);
        // 判断没有运单的话就不请求
        if (!TextUtils.isEmpty(mOrderNo)) {
            mPresenter.selectOrderHdrByOrderNo(mOrderNo);
        }
    }

    // 运单信息详情界面
    @Override
    public void showOrderDetails(OrderDetailsBean data) {
        // A null result leaves every waybill field unchanged.
        if (data != null) {
            this.orderDetailsBean = data;

            // Number and status share one line: number X1 with status value S shows as "X1 S".
            String orderNo = data.getOrderNo() + " " + data.getOrderStatusValue();
            mOrderNoTv.setText(orderNo);
            mBillDeptTv.setText(data.getBillDeptName());
            mDiscDeptTv.setText(data.getDiscDeptName());
            mShipperTv.setText(data.getShipper());
            mShipperPhoneTv.setText(data.getShipperMobile());
            mConsigneeTv.setText(data.getConsignee());
            mConsigneePhoneTv.setText(data.getConsigneeMobile());

            mItemdescTv.setText(data.getItemDesc());

            // The sum is stored in a String, so at least one operand is a String and + joins
            // rather than adds: quantity 5 with package value "箱" gives "5箱".
            String qty = data.getItemQty()+data.getItemPkgValue();
            mQtyPkgTv.setText(qty);
            // Weight, volume and both amounts are turned into text with String.valueOf, then
            // passed through CommonUtil.judgmentCostValue before display.
            mTotalKgsTv.setText(CommonUtil.judgmentCostValue(String.valueOf(data.getItemKgs())));
            mTotalCbmTv.setText(CommonUtil.judgmentCostValue(String.valueOf(data.getItemCbm())));
            mAmountCobTv.setText(CommonUtil.judgmentCostValue(String.valueOf(data.getAmountCod())));
            mAmountFreightTv.setText(CommonUtil.judgmentCostValue(String.valueOf(data.getAmountFreight())));
        }
    }

    // 工单数据
    @Override
    public void showWorkDetails(MyWorkOrderBean bean) {
        if (bean != null) {
            // The server's copy replaces the bean from the Intent, and the button handlers read
            // this copy. Button visibility is not worked out again here.
            this.mWorkOrderBean = bean;
            mEmergencyLevelTv.setText(bean.getUrgentLevelValue());
            // 根据不同的紧急程度修改显示样式
            // 一般
            if ("28301".equals(bean.getUrgentLevel())) {
                mEmergencyLevelTv.setTextColor(getResources().getColor(R.color.base_color_06B464));
                mEmergencyLevelTv.setBackgroundResource(R.drawable.my_work_order_bg_status_green);
                // 紧急
            } else if ("28302".equals(bean.getUrgentLevel())) {
                mEmergencyLevelTv.setTextColor(getResources().getColor(R.color.base_color_df8b00));
                mEmergencyLevelTv.setBackgroundResource(R.drawable.my_work_order_bg_status_yellow);
                // 非常紧急
            } else {
                mEmergencyLevelTv.setTextColor(getResources().getColor(R.color.base_color_f5222d));
                mEmergencyLevelTv.setBackgroundResource(R.drawable.my_work_order_bg_status_red);
            }
            mLinkOrderNoTv.setText(CommonUtil.judgmentTxtValue(bean.getRefWorkNo()));
            mExpectSolveTimeTv.setText(DateUtil.formatLongDate(bean.getExpectTime()));
            mDescTv.setText(CommonUtil.judgmentTxtValue(bean.getWorkContent()));

            mClientTypeTv.setText(bean.getCustTypeValue());
            mClientNameTv.setText(bean.getCustName());
            mClientPhoneTv.setText(bean.getCustMobile());

            mResponsibleTv.setText(CommonUtil.judgmentTxtValue(bean.getDutyUserName()));
            mCcTv.setText(CommonUtil.judgmentTxtValue(bean.getFollowUserName()));
        }
    }

    /**
     * 完成受理或者结束成功后
     */
    @Override
    public void completeSuc() {
        // Runs after an accept or a finish succeeds. It closes the host activity, which destroys
        // its fragments, and their onDestroy clears the shared instance.
        getActivity().finish();
    }
}
