/*
 * Shows one work order's details and, when it has an order number, the linked order's cargo and
 * charge details. A caller fetches the shared instance through getInstance and hands it the work
 * order through setQueryParam. onSaveInstanceState and onCreate carry the ids and flag across
 * recreation. When the base class calls loadFragment, the presenter is asked for the work order by
 * id and for the order header by number. It answers through showWorkDetails and showOrderDetails,
 * which fill the text views bound in initView, while the static instance is set in onCreate and
 * cleared in onDestroy only by the fragment that still holds it.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderDetailsContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.presenter.WorkOrderDetailsPresenter;

/**
 * 工单明细界面
 */
public class WorkOrderDetailsFragment extends BaseFragment<WorkOrderDetailsPresenter> implements WorkOrderDetailsContract.View {

    /**
     * Instance shared by getInstance; onCreate replaces it with whichever fragment the system
     * actually creates.
     */
    private static WorkOrderDetailsFragment mInstance;

    /**
     * Bundle keys under which onSaveInstanceState stores the query values and onCreate reads them
     * back; the two sides must use the same keys.
     */
    private static final String KEY_WORK_ID = "work_id";
    private static final String KEY_ORDER_NO = "order_no";
    private static final String KEY_IS_ASSIGN = "is_assign";

    private TextView mEmergencyLevelTv;
    private TextView mLinkOrderNoTv;
    private TextView mExpectSolveTimeTv;
    private TextView mDescTv;
    private TextView mClientTypeTv;
    private TextView mClientNameTv;
    private TextView mClientPhoneTv;
    private TextView mOrderNoTv;
    private TextView mOrderStatusTv;
    private TextView mBillDeptTv;
    private TextView mDiscDeptTv;
    private TextView mShipperTv;
    private TextView mShipperPhoneTv;
    private TextView mConsigneeTv;
    private TextView mConsigneePhoneTv;
    private TextView mItemdescTv;
    private TextView mQtyPkgTv;
    private TextView mTotalKgsTv;
    private TextView mTotalCbmTv;
    private TextView mAmountCobTv;
    private TextView mAmountFreightTv;
    private TextView mResponsibleTv;
    private TextView mCcTv;
    /**
     * Row for a new responsible person, hidden in initEventAndData.
     */
    private LinearLayout mNewResponsibleLl;
    private TextView mNewResponsibleTv;
    private TextView mNewCcTv;
    /**
     * Query values set by setQueryParam or restored in onCreate; loadFragment reads both.
     */
    private String mWorkId;
    private String mOrderNo;
    private OrderDetailsBean orderDetailsBean;

    private WorkOrderBean workOrderBean;
    private boolean mIsAssign = false;

    /**
     * Creates the fragment when none is held; otherwise returns the held one, which a fragment
     * recreated by the system replaces.
     */
    public static WorkOrderDetailsFragment getInstance() {
        if(mInstance == null){
            synchronized (WorkOrderDetailsFragment.class){
                if (mInstance == null)
                    mInstance = new WorkOrderDetailsFragment();
            }
        }
        return  mInstance;
    }

    /**
     * Must run before loadFragment, otherwise the presenter is asked with a null work id. Only the
     * two ids and the flag are kept, not the bean itself, and a null bean throws here.
     */
    public void setQueryParam(WorkOrderBean workOrderBean, boolean isAssign){
        mWorkId = workOrderBean.getWorkId();
        mOrderNo = workOrderBean.getOrderNo();
        mIsAssign = isAssign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment as the shared instance, so after the system recreates it
        // getInstance returns the live fragment rather than a detached object.
        mInstance = this;
        // A recreated fragment is built without a call to setQueryParam, so its ids come only from
        // the saved bundle. Restoring them before super.onCreate means they are already set when
        // the base class's onCreate runs.
        if (savedInstanceState != null) {
            mWorkId = savedInstanceState.getString(KEY_WORK_ID);
            mOrderNo = savedInstanceState.getString(KEY_ORDER_NO);
            mIsAssign = savedInstanceState.getBoolean(KEY_IS_ASSIGN, false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves exactly the three values onCreate restores, under the same keys.
        outState.putString(KEY_WORK_ID, mWorkId);
        outState.putString(KEY_ORDER_NO, mOrderNo);
        outState.putBoolean(KEY_IS_ASSIGN, mIsAssign);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_fragment_wo_details, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderDetailsPresenter(this);
    }

    @Override
    protected boolean initView(View rootView) {
        mEmergencyLevelTv = rootView.findViewById(R.id.work_order_details_emergency_level_tv);
        mLinkOrderNoTv = rootView.findViewById(R.id.work_order_details_link_order_tv);
        mExpectSolveTimeTv = rootView.findViewById(R.id.work_order_details_expect_solve_time_tv);
        mDescTv = rootView.findViewById(R.id.work_order_details_desc_tv);
        mClientTypeTv = rootView.findViewById(R.id.work_order_details_client_type_tv);
        mClientNameTv = rootView.findViewById(R.id.work_order_details_client_name_tv);
        mClientPhoneTv = rootView.findViewById(R.id.work_order_details_client_phone_tv);
        mOrderNoTv = rootView.findViewById(R.id.work_order_details_order_no_tv);
        mOrderStatusTv = rootView.findViewById(R.id.work_order_details_order_status_tv);
        mBillDeptTv = rootView.findViewById(R.id.work_order_details_bill_dept_tv);
        mDiscDeptTv = rootView.findViewById(R.id.work_order_details_disc_dept_tv);
        mShipperTv = rootView.findViewById(R.id.work_order_details_shipper_tv);
        mShipperPhoneTv = rootView.findViewById(R.id.work_order_details_shipper_phone_tv);
        mConsigneeTv = rootView.findViewById(R.id.work_order_details_consignee_tv);
        mConsigneePhoneTv = rootView.findViewById(R.id.work_order_details_consignee_phone_tv);
        mItemdescTv = rootView.findViewById(R.id.work_order_details_item_desc_tv);
        mQtyPkgTv = rootView.findViewById(R.id.work_order_details_qty_pkg_tv);
        mTotalKgsTv = rootView.findViewById(R.id.work_order_details_total_kgs_tv);
        mTotalCbmTv = rootView.findViewById(R.id.work_order_details_total_cmb_tv);
        mAmountCobTv = rootView.findViewById(R.id.work_order_details_amount_cob_tv);
        mAmountFreightTv = rootView.findViewById(R.id.work_order_details_amount_freight_tv);
        mResponsibleTv = rootView.findViewById(R.id.work_order_details_responsible_tv);
        mCcTv = rootView.findViewById(R.id.work_order_details_cc_tv);
        mNewResponsibleLl = rootView.findViewById(R.id.work_order_details_new_responsible_ll);
        mNewResponsibleTv = rootView.findViewById(R.id.work_order_details_new_responsible_tv);
        mNewCcTv = rootView.findViewById(R.id.work_order_details_new_cc_tv);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Starts hidden whatever visibility the layout gives it.
        mNewResponsibleLl.setVisibility(View.GONE);
    }

    @Override
    protected void loadFragment() {
        // The work order is always requested, but the order header only when an order number
        // exists. For a work order without an order, the order section keeps the layout's initial
        // text.
        mPresenter.selectWorkOrderByWorkId(mWorkId);
        if (!TextUtils.isEmpty(mOrderNo)) {
            mPresenter.selectOrderHdrByOrderNo(mOrderNo);
        }
    }

    @Override
    public void showOrderDetails(OrderDetailsBean orderDetailsBean) {
        // A null result is ignored, leaving whatever the views last showed.
        if (orderDetailsBean != null) {
            this.orderDetailsBean = orderDetailsBean;
            // Number and status share one view, separated by a single space; Java string
            // concatenation prints a null part as the text null.
            mOrderNoTv.setText(orderDetailsBean.getOrderNo() +" "+ orderDetailsBean.getOrderStatusValue());
            mBillDeptTv.setText(orderDetailsBean.getBillDeptName());
            mDiscDeptTv.setText(orderDetailsBean.getDiscDeptName());
            mShipperTv.setText(orderDetailsBean.getShipper());
            mShipperPhoneTv.setText(orderDetailsBean.getShipperMobile());
            mConsigneeTv.setText(orderDetailsBean.getConsignee());
            mConsigneePhoneTv.setText(orderDetailsBean.getConsigneeMobile());
            mItemdescTv.setText(orderDetailsBean.getItemDesc());
            mQtyPkgTv.setText(orderDetailsBean.getItemQty() + orderDetailsBean.getItemPkgValue());
            // Each weight, volume and amount value is turned into text with String.valueOf before
            // CommonUtil.judgmentCostValue formats it for display.
            mTotalKgsTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderDetailsBean.getItemKgs())));
            mTotalCbmTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderDetailsBean.getItemCbm())));
            mAmountCobTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderDetailsBean.getAmountCod())));
            mAmountFreightTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderDetailsBean.getAmountFreight())));
        }
    }

    @Override
    public void showWorkDetails(WorkOrderBean workOrderBean) {
        if (workOrderBean != null){
            this.workOrderBean = workOrderBean;
            // 紧急等级
            mEmergencyLevelTv.setText(workOrderBean.getUrgentLevelValue());
            // The level code picks the style: "28301" gives green, "28302" gives yellow, and any
            // other code, including null, gives red. The literal is the receiver of equals, so a
            // null level does not throw.
            if ("28301".equals(workOrderBean.getUrgentLevel())) {
                mEmergencyLevelTv.setTextColor(getResources().getColor(R.color.base_color_06B464));
                mEmergencyLevelTv.setBackgroundResource(R.drawable.work_order_bg_status_green);
            } else if ("28302".equals(workOrderBean.getUrgentLevel())) {
                mEmergencyLevelTv.setTextColor(getResources().getColor(R.color.base_color_df8b00));
                mEmergencyLevelTv.setBackgroundResource(R.drawable.work_order_bg_status_yellow);
            } else {
                mEmergencyLevelTv.setTextColor(getResources().getColor(R.color.base_color_f5222d));
                mEmergencyLevelTv.setBackgroundResource(R.drawable.work_order_bg_status_red);
            }
            mLinkOrderNoTv.setText(CommonUtil.judgmentTxtValue(workOrderBean.getRefWorkNo()));
            // The expected time goes through DateUtil.formatLongDate, while the free-text fields
            // around it pass through CommonUtil.judgmentTxtValue.
            mExpectSolveTimeTv.setText(DateUtil.formatLongDate(workOrderBean.getExpectTime()));
            mDescTv.setText(CommonUtil.judgmentTxtValue(workOrderBean.getWorkContent()));
            mClientTypeTv.setText(workOrderBean.getCustTypeValue());
            mClientNameTv.setText(workOrderBean.getCustName());
            mClientPhoneTv.setText(workOrderBean.getCustMobile());
            mResponsibleTv.setText(CommonUtil.judgmentTxtValue(workOrderBean.getDutyUserName()));
            mCcTv.setText(CommonUtil.judgmentTxtValue(workOrderBean.getFollowUserName()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (WorkOrderDetailsFragment.class) {
            // Clears the static reference only if it still points here, so destroying an old
            // fragment cannot drop a newer one that onCreate has already registered. The lock
            // matches the one in getInstance.
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
