/*
 * Shows one order's full details in a fragment and lets the user dial the shipper or consignee.
 * initView reads the order number from the fragment arguments, binds every TextView and asks the
 * presenter for the details; the presenter can read the number back through getOrderNo. The
 * presenter hands the result to showOrderDetails, which stores the bean and fills each view. The
 * click listeners set in initEventAndData read phone numbers from that stored bean, and onDestroy
 * clears both the bean and the shared static instance.
 */
package com.prironor.main.moduleorder.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDetailsContract;
import com.prironor.main.moduleorder.entity.bean.ItemType;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.presenter.OrderDetailsPresenter;

import java.util.List;

/**
 * Acts as the View side of OrderDetailsContract. The OrderDetailsPresenter it creates drives
 * loading, and this class only reads arguments, renders data and handles taps.
 */
public class OrderDetailsFragment extends BaseFragment<OrderDetailsPresenter> implements OrderDetailsContract.View {

    /**
     * One instance is kept until it is destroyed, so the same fragment object and its fields
     * are shared by callers of getInstance while it lives.
     */
    private static OrderDetailsFragment mInstance;

    private TextView mOrderTypeTv;//订单类型
    private TextView mBusinessTypeTv;//业务类型
    private TextView mOrderDepartmentTv;//订单部门
    private TextView mProductTypeTv;//产品类型
    private TextView mBusinessModeTv;//业务模式
    private TextView mEndDepartmentTv;//当前部门
    private TextView mServiceTypeTv;//服务方式
    private TextView mTransferTypeTv;//中转方式
    private TextView mDestinationTv;//目的站
    private TextView mShipperTv, mShipperCompanyTv, mShipperAddressTv;//发货人
    private TextView mShipperIdcardTv;//发货人身份证
    private TextView mDeliveryDistanceTv;// 送货距离
    private TextView mSonsigneeTv,  mSonsigneeCompanyTv, mSonsigneeAddressTv;//收货人
    private TextView mDescNameTv;//件名
    private TextView mDescType;//类型
    private TextView mTotalKgs;//重量
    private TextView mQtyTv;//件数
    private TextView mItemPkgTv;//包装
    private TextView mTotalCbmTv;//体积
    private TextView mVipNoTv; // 合同号
    private TextView mAmountFreightTv, mAmountCodTv, mDeliveryAmountTv, mAmountCodFreightTv, mAmountFeeTv, mProceduresFreeTv;//金额相关
    private TextView mCommissionTv, mCollectionTv, mFeceiptTv, mDischargeTv;//金额相关
    private TextView mPayeeTv;
    private TextView mBankNameTv, mBankNoTv;
    private TextView mAmountBzfTv, mAmountDffTv, mAmountZdfTv;
    private TextView mOrderRefNoTv;//参考号
    private TextView mTotalTv, mCashTotalTv, mRaiseTotalTv;//总费用，现付，到付
    private TextView mCustomerRemarksTv;//客户备注
    private TextView mCompanyRemarksTv;//公司备注
    private TextView mBillProfitTv, mAmountKhfTv, mAmountSeTv;
    private TextView mForDeliveryTv, mHdTv;
    /**
     * Order number taken from the arguments in initView. It stays null when the fragment has no
     * arguments.
     */
    private String mOrderNo;
    /**
     * Last details received from the presenter. It is null until showOrderDetails runs, so the tap
     * handlers must check it before reading phone numbers.
     */
    private OrderDetailsBean mOrderDetails;

    /**
     * Double-checked locking: only the first caller creates the instance, and every later call
     * returns that same object until it is destroyed.
     */
    public static OrderDetailsFragment getInstance() {
        if(mInstance == null) {
            synchronized (OrderDetailsFragment.class) {
                if(mInstance == null) {
                    mInstance = new OrderDetailsFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the inflated view is returned detached, and the fragment
        // machinery adds it to the container itself.
        return inflater.inflate(R.layout.order_fragment_order_details, container, false);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view. initView calls mPresenter.getOrderDetails,
        // so this must have run before initView.
        mPresenter = new OrderDetailsPresenter(this);
    }

    @Override
    protected void loadFragment() {

    }

    @Override
    protected boolean initView(View root) {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The caller must store the order number under the fully qualified OrderBean class
            // name. Any other key leaves mOrderNo null.
            mOrderNo = bundle.getString(OrderBean.class.getName());
        }

        mOrderTypeTv = root.findViewById(R.id.order_order_details_orderType_tv);
        mOrderDepartmentTv = root.findViewById(R.id.order_order_details_department_tv);
        mProductTypeTv = root.findViewById(R.id.order_order_details_productType_tv);
        mEndDepartmentTv = root.findViewById(R.id.order_order_details_endDepartment_tv);
        mServiceTypeTv = root.findViewById(R.id.order_order_details_serviceType_tv);
        mDestinationTv = root.findViewById(R.id.order_order_details_destination_tv);
        mShipperTv = root.findViewById(R.id.order_order_details_shipper_tv);
        mShipperCompanyTv = root.findViewById(R.id.order_order_details_shipperCompany_tv);
        mShipperAddressTv = root.findViewById(R.id.order_order_details_shipperAddress_tv);
        mSonsigneeTv = root.findViewById(R.id.order_order_details_sonsignee_tv);
        mSonsigneeCompanyTv = root.findViewById(R.id.order_order_details_sonsigneeCompany_tv);
        mSonsigneeAddressTv = root.findViewById(R.id.order_order_details_sonsigneeAddress_tv);
        mDescNameTv = root.findViewById(R.id.order_order_details_descName_tv);
        mDescType = root.findViewById(R.id.order_order_details_descType_tv);
        mTotalKgs = root.findViewById(R.id.order_order_details_kgs_tv);
        mQtyTv = root.findViewById(R.id.order_order_details_qty_tv);
        mItemPkgTv = root.findViewById(R.id.order_order_details_itemPkg_tv);
        mTotalCbmTv = root.findViewById(R.id.order_order_details_cbm_tv);
        mVipNoTv = root.findViewById(R.id.order_order_details_vip_no_tv);
        mAmountFreightTv = root.findViewById(R.id.order_order_details_amount_freight_tv);
        mAmountCodTv = root.findViewById(R.id.order_order_details_amount_cod_tv);
        mDeliveryAmountTv = root.findViewById(R.id.order_order_details_delivery_amount_tv);
        mAmountCodFreightTv = root.findViewById(R.id.order_order_details_amount_cod_freight_tv);
        mAmountFeeTv = root.findViewById(R.id.order_order_details_fee_tv);
        mProceduresFreeTv = root.findViewById(R.id.order_order_details_procedures_tv);
        mCommissionTv = root.findViewById(R.id.order_order_details_commission_tv);
        mCollectionTv = root.findViewById(R.id.order_order_details_collection_tv);
        mFeceiptTv = root.findViewById(R.id.order_order_details_receipt_tv);
        mPayeeTv = root.findViewById(R.id.order_order_details_payee_tv);
        mDischargeTv = root.findViewById(R.id.order_order_details_discharge_tv);
        mBankNameTv = root.findViewById(R.id.order_order_details_bank_name_tv);
        mAmountBzfTv = root.findViewById(R.id.order_order_details_amountBzf_tv);
        mBankNoTv = root.findViewById(R.id.order_order_details_bank_num_tv);
        mAmountDffTv = root.findViewById(R.id.order_order_details_amountDff_tv);
        mOrderRefNoTv = root.findViewById(R.id.order_order_details_order_ref_no_tv);
        mTotalTv = root.findViewById(R.id.order_order_details_total_tv);
        mCashTotalTv = root.findViewById(R.id.order_order_details_cash_total_tv);
        mRaiseTotalTv = root.findViewById(R.id.order_order_details_raise_total_tv);
        mCustomerRemarksTv = root.findViewById(R.id.order_order_details_customer_remarks_tv);
        mCompanyRemarksTv = root.findViewById(R.id.order_order_details_company_remarks_tv);
        mAmountZdfTv = root.findViewById(R.id.order_order_details_amountZdf_tv);
        mBusinessTypeTv = root.findViewById(R.id.order_order_details_businessType_tv);
        mBusinessModeTv = root.findViewById(R.id.order_order_details_businessMode_tv);
        mTransferTypeTv = root.findViewById(R.id.order_order_details_transferType_tv);
        mShipperIdcardTv = root.findViewById(R.id.order_order_details_shipperIdcard_tv);
        mDeliveryDistanceTv = root.findViewById(R.id.order_order_details_deliveryDistance_tv);
        mBillProfitTv = root.findViewById(R.id.order_order_details_billProfit_tv);
        mAmountKhfTv = root.findViewById(R.id.order_order_details_amountKhf_tv);
        mAmountSeTv = root.findViewById(R.id.order_order_details_amountSe_tv);
        mForDeliveryTv = root.findViewById(R.id.order_order_details_forDelivery_tv);
        mHdTv = root.findViewById(R.id.order_order_details_hd_tv);

        // The request starts only after every view is bound, because showOrderDetails writes to
        // all of these fields.
        mPresenter.getOrderDetails();
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Tapping the shipper line dials the shipper's mobile. A tap before the details arrive
        // does nothing, because the bean is still null.
        mShipperTv.setOnClickListener(view -> {
            if (mOrderDetails == null) {
                return;
            }
            String tel = mOrderDetails.getShipperMobile();
            callPhone(tel);
        });

        // Same as the shipper handler, but it uses the consignee's mobile.
        mSonsigneeTv.setOnClickListener(view -> {
            if (mOrderDetails == null) {
                return;
            }
            String tel = mOrderDetails.getConsigneeMobile();
            callPhone(tel);
        });
    }

    // 打开拨号界面
    private void callPhone(String tel) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so
            // it needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:"+tel);
            intent.setData(data);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("该设备不能拨打电话！");
        }
    }

    @Override
    public void showOrderDetails(OrderDetailsBean orderDetails) {
        // Kept so the phone-number tap handlers can read the mobiles later. A later call replaces
        // both this bean and all the shown text.
        mOrderDetails = orderDetails;
        //基本信息部分
        //业务信息
        mOrderTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getOrderTypeValue()));//订单类型
        mBusinessTypeTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getBusinessTypeValue()));//业务类型
        mOrderDepartmentTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getCreateDeptName()));//订单部门
        mProductTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getServiceProductValue()));//产品类型
        mBusinessModeTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getBusinessModeValue()));//业务模式
        mEndDepartmentTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getDiscDeptName()));//当前部门
        mServiceTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getServiceTypeValue()));//服务方式
        mTransferTypeTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getTransferTypeValue()));//中转方式
        mDestinationTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getDestDeptName()));//目的站
        //发货人信息
        mShipperTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(orderDetails.getShipper())+"   <font color='#41acff'>"+ CommonUtil.judgmentTxtNumber(orderDetails.getShipperMobile())+"</font>"));
        mShipperCompanyTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getShipperName()));
        mShipperIdcardTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getShipperIdcard()));
        mShipperAddressTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getShipperAddr()));
        //收货人信息
        mSonsigneeTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(orderDetails.getConsignee())+"   <font color='#41acff'>"+ CommonUtil.judgmentTxtNumber(orderDetails.getConsigneeMobile())+"</font>"));
        mSonsigneeCompanyTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getConsigneeName()));
        mDeliveryDistanceTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getDeliveryDistance()));
        mSonsigneeAddressTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getConsigneeAddr()));
        // 货物信息
        //货物部分信息
        mDescNameTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getItemDesc()));//名称
        // The item type may arrive as plain text or as a JSON array, so getItemType normalises it
        // before it is shown.
        mDescType.setText(getItemType(orderDetails.getItemType()));//类型

        // The unit is added after the helper's result, so "Kg" appears whatever text the helper
        // returns.
        mTotalKgs.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getItemKgs()))+"Kg");//重量
        mQtyTv.setText(CommonUtil.judgmentTxtNumber( String.valueOf(orderDetails.getItemQty())));//件数
        mItemPkgTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getItemPkgValue()));//包装
        mTotalCbmTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getItemCbm()))+"m³");//体积
        //合同号
        mVipNoTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getContractNo()));
        //费用信息
        mAmountFreightTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountFreight()))+"</font>"+ CommonUtil.judgmentTxtValue(orderDetails.getAmountFreightPtValue()) ) );//运费
        mAmountCodTv.setText(" " +CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountCod())));//代收货款
        mDeliveryAmountTv.setText(Html.fromHtml("<font color='#ff9000'>"+ CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountShf()))));//送货费
        mAmountCodFreightTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountCodFreight())) ));//代收运费
        mAmountFeeTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountReceive()))));
        mProceduresFreeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountCodStuff())));//手续费
        mCommissionTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountYjxf()))));//佣金
        mCollectionTv.setText(CommonUtil.judgmentTxtNumber(orderDetails.getAmountCodServiceValue()));
        mFeceiptTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountHdf()))));//回单费
        mPayeeTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getContractName()));
        // Always set to a single space, whatever the bean holds.
        mDischargeTv.setText(" ");//卸货费
        mBankNameTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getBankNameValue()));
        mAmountBzfTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getAmountBzf()))+"</font>"+CommonUtil.judgmentTxtNumber(orderDetails.getAmountBzfPtValue()) ));//保障费
        mBankNoTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getBankAccount()));//银行账号

        // Unlike most amounts here, this value and the two under mAmountKhfTv and mAmountSeTv are
        // added to the markup directly, without a CommonUtil helper.
        mAmountDffTv.setText(Html.fromHtml("<font color='#ff9000'>" + orderDetails.getAmountYjqf()));
        mAmountZdfTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentCostValue(String.valueOf(orderDetails.getAmountOts3()))));
        /**其他信息**/

        mOrderRefNoTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getOrderRefNo()));//参考号
        //合计费用
        mTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getTotalAmount())));//总费用
        mCashTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getTotalAmountXf())));//现付
        mRaiseTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(orderDetails.getTotalAmountTf())));//到付
        mCustomerRemarksTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getCustomerRemark()));// 客户备注
        mCompanyRemarksTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getOrderRemark()));// 公司备注
        mBillProfitTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentCostValue(String.valueOf(orderDetails.getBillProfit()))));
        mAmountKhfTv.setText(Html.fromHtml("<font color='#ff9000'>" + String.valueOf(orderDetails.getAmountOts2())));
        mAmountSeTv.setText(Html.fromHtml("<font color='#ff9000'>" + String.valueOf(orderDetails.getAmountOts7())));
        mForDeliveryTv.setText(CommonUtil.judgmentTxtValue(orderDetails.getForDelivery()));
        // The value from getDiscProfit is passed to judgmentCostValue as it is, with no
        // String.valueOf.
        mHdTv.setText(CommonUtil.judgmentCostValue(orderDetails.getDiscProfit()));
    }

    // 货物类型可能是 JSON 数组，取第一项的类型名
    private String getItemType(String itemType) {
        // Null or empty input shows as an empty string.
        if (TextUtils.isEmpty(itemType)) {
            return "";
        }
        // An array holding one empty object has no type name, so it also shows as empty.
        if ("[{}]".equals(itemType)) {
            return "";
        }
        // Any text containing "[{" is treated as a JSON array of ItemType. Only the first
        // element's type is shown, and any other elements are ignored.
        if (itemType.contains("[{")) {
            List<ItemType> list = FastJsonUtils.parseToList(itemType, ItemType.class);
            // An array that parses to an empty list falls through to the final return of "".
            if (list.size() > 0) {
                ItemType item = list.get(0);
                return item.getItemType();
            }
        } else {
            // Text without "[{" is shown as it stands. For example, "Box" returns "Box", and "[]"
            // is also returned unchanged.
            return itemType;
        }

        return "";
    }

    @Override
    public String getOrderNo() {
        // Returns the number read from the arguments, or null if there were none.
        return mOrderNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bean so it does not outlive the fragment through the static instance.
        if(mOrderDetails != null) {
            mOrderDetails = null;
        }
        // Uses the same class lock as getInstance, so the clear cannot interleave with that
        // method's locked check and create.
        synchronized (OrderDetailsFragment.class) {
            // Clears the static slot only if it still points to this object. A fragment destroyed
            // after a newer instance was created leaves the newer one in place.
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
