/*
 * Shows the read-only details of one voided waybill. The BaseActivity hooks drive it:
 * initPresenter builds the presenter around this activity, initLayout supplies the layout, and
 * initView reads the waybill number from the launching intent, binds every text view, then asks
 * the presenter for the data. The number is exposed through getOrderNo, and
 * showObsoleteOrderDetails is the view callback that takes an OrderDetailsBean and fills every
 * bound view. getItemType turns the item type field, which may hold a JSON array, into display
 * text.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder.detail;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.ItemType;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

import java.util.List;

/**
 * 作废运单详情
 **/
public class OrderObsoleteDetailActivity extends BaseActivity<OrderObsoleteDetailPresenter> implements OrderObsoleteDetailContract.View {
    //运单类别
    private TextView mOrderTypeTv;
    //所属网点
    private TextView mOrderDepartmentTv;
    //产品类型
    private TextView mProductTypeTv;
    //揽货网点
    private TextView mEndDepartmentTv;
    //服务类型
    private TextView mServiceTypeTv;
    //到达网点
    private TextView mDestinationTv;
    //发货人 电话
    private TextView mShipperTv;
    //发货公司
    private TextView mShipperCompanyTv;
    //发货地址
    private TextView mShipperAddressTv;
    //收货人 电话
    private TextView mSonsigneeTv;
    //收货公司
    private TextView mSonsigneeCompanyTv;
    //收货人地址
    private TextView mSonsigneeAddressTv;
    //名称
    private TextView mDescNameTv;
    //类型
    private TextView mDescType;
    //kgs
    private TextView mTotalKgs;
    //件数
    private TextView mQtyTv;
    //体积
    private TextView mTotalCbmTv;
    //合同号
    private TextView mVipNoTv;
    //客户运费
    private TextView mAmountFreightTv;
    //代收货款
    private TextView mAmountCodTv;
    //送货费
    private TextView mDeliveryAmountTv;
    //代收货款运费
    private TextView mAmountCodFreightTv;
    //到付款费
    private TextView mAmountFeeTv;
    //代收手续费
    private TextView mProceduresFreeTv;
    //到付款佣金
    private TextView mCommissionTv;
    //油计保费
    private TextView mAmountYjqfTv;
    //提货方式
    private TextView mCollectionTv;
    //回单费
    private TextView mFeceiptTv;
    //收款方
    private TextView mPayeeTv;
    //回单要求
    private TextView mDischargeTv;
    //银行名称
    private TextView mBankNameTv;
    //其他费
    private TextView mOtherFeesTv;
    //银行账号
    private TextView mBankNoTv;
    //合计
    private TextView mTotalTv;
    //现付合计
    private TextView mCashTotalTv;
    //提付合计
    private TextView mRaiseTotalTv;
    //客户备注
    private TextView mCustomerRemarksTv;
    //公司备注
    private TextView mCompanyRemarksTv;
    //其他费2
    private TextView mAmountKhfTv;
    //其他费7
    private TextView mAmountSeTv;
    //送货运费
    private TextView mForDeliveryTv;
    //运单号
    private String mOrderNo;

    @Override
    protected void initPresenter() {
        // Passing this activity gives the presenter the view contract methods getOrderNo and
        // showObsoleteOrderDetails, so it must exist before initView calls it.
        mPresenter = new OrderObsoleteDetailPresenter(this);
    }

    /**
     * No listeners are registered here.
     */
    @Override
    protected void initEvent() {

    }

    @Override
    protected int initLayout() {
        // The layout must contain every view id looked up in initView, or the matching field stays
        // null and filling it fails.
        return R.layout.order_activity_order_obsolete_detail;
    }

    @Override
    protected void initView() {
        //初始化传值
        Intent intent = getIntent();
        if (intent != null){
            // getStringExtra returns null when the launching intent has no orderNo extra, so
            // mOrderNo can stay null and getOrderNo then returns null.
            mOrderNo = intent.getStringExtra("orderNo");
        }
        //获取界面的文本框
        setToolbarTitle("作废运单详情");
        // Each view is looked up once and kept in a field. The data request runs only after the
        // extra is read and every view is bound, so the order number is ready and
        // showObsoleteOrderDetails never finds an unbound field when called after this.
        mOrderTypeTv = findViewById(R.id.order_order_details_orderType_tv);
        mOrderDepartmentTv = findViewById(R.id.order_order_details_department_tv);
        mProductTypeTv = findViewById(R.id.order_order_details_productType_tv);
        mEndDepartmentTv = findViewById(R.id.order_order_details_endDepartment_tv);
        mServiceTypeTv = findViewById(R.id.order_order_details_serviceType_tv);
        mDestinationTv = findViewById(R.id.order_order_details_destination_tv);
        mShipperTv = findViewById(R.id.order_order_details_shipper_tv);
        mShipperCompanyTv = findViewById(R.id.order_order_details_shipperCompany_tv);
        mShipperAddressTv = findViewById(R.id.order_order_details_shipperAddress_tv);
        mSonsigneeTv = findViewById(R.id.order_order_details_sonsignee_tv);
        mSonsigneeCompanyTv = findViewById(R.id.order_order_details_sonsigneeCompany_tv);
        mSonsigneeAddressTv = findViewById(R.id.order_order_details_sonsigneeAddress_tv);
        mDescNameTv = findViewById(R.id.order_order_details_descName_tv);
        mDescType = findViewById(R.id.order_order_details_descType_tv);
        mTotalKgs = findViewById(R.id.order_order_details_kgs_tv);
        mQtyTv = findViewById(R.id.order_order_details_qty_tv);
        mTotalCbmTv = findViewById(R.id.order_order_details_cbm_tv);
        mVipNoTv = findViewById(R.id.order_order_details_vip_no_tv);
        mAmountFreightTv = findViewById(R.id.order_order_details_amount_freight_tv);
        mAmountCodTv = findViewById(R.id.order_order_details_amount_cod_tv);
        mDeliveryAmountTv = findViewById(R.id.order_order_details_delivery_amount_tv);
        mAmountCodFreightTv = findViewById(R.id.order_order_details_amount_cod_freight_tv);
        mAmountFeeTv = findViewById(R.id.order_order_details_fee_tv);
        mProceduresFreeTv = findViewById(R.id.order_order_details_procedures_tv);
        mCommissionTv = findViewById(R.id.order_order_details_commission_tv);
        mAmountYjqfTv = findViewById(R.id.order_order_details_amountYjqf_tv);
        mCollectionTv = findViewById(R.id.order_order_details_collection_tv);
        mFeceiptTv = findViewById(R.id.order_order_details_receipt_tv);
        mPayeeTv = findViewById(R.id.order_order_details_payee_tv);
        mDischargeTv = findViewById(R.id.order_order_details_discharge_tv);
        mBankNameTv = findViewById(R.id.order_order_details_bank_name_tv);
        mOtherFeesTv = findViewById(R.id.order_order_details_other_fees_tv);
        mBankNoTv = findViewById(R.id.order_order_details_bank_num_tv);
        mTotalTv = findViewById(R.id.order_order_details_total_tv);
        mCashTotalTv = findViewById(R.id.order_order_details_cash_total_tv);
        mRaiseTotalTv = findViewById(R.id.order_order_details_raise_total_tv);
        mCustomerRemarksTv = findViewById(R.id.order_order_details_customer_remarks_tv);
        mCompanyRemarksTv = findViewById(R.id.order_order_details_company_remarks_tv);
        mAmountKhfTv = findViewById(R.id.order_order_details_amountKhf_tv);
        mAmountSeTv = findViewById(R.id.order_order_details_amountSe_tv);
        mForDeliveryTv = findViewById(R.id.order_order_details_forDelivery_tv);
        //获取数据
        mPresenter.getObsoleteOrderDetails();
    }

    @Override
    public String getOrderNo() {
        // Returns the value read from the intent in initView; it is null before initView runs or
        // when the extra is missing.
        return mOrderNo;
    }

    @Override
    public void showObsoleteOrderDetails(OrderDetailsBean bean) {
        // Most fields pass through CommonUtil.judgmentTxtNumber before display, and numeric
        // getters are first turned into text with String.valueOf.
        mOrderTypeTv.setText(CommonUtil.judgmentTxtNumber(bean.getOrderTypeValue()));
        mOrderDepartmentTv.setText(CommonUtil.judgmentTxtNumber(bean.getCreateDeptName()));
        mProductTypeTv.setText(CommonUtil.judgmentTxtNumber(bean.getServiceProductValue()));
        mEndDepartmentTv.setText(CommonUtil.judgmentTxtNumber(bean.getDiscDeptName()));
        mServiceTypeTv.setText( CommonUtil.judgmentTxtNumber(bean.getServiceTypeValue()));
        mDestinationTv.setText(CommonUtil.judgmentTxtNumber(bean.getDestDeptName()));
        // Name and mobile are joined with no separator and rendered by Html.fromHtml, so the
        // mobile number appears in its own font colour right after the name.
        mShipperTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(bean.getShipper())+"<font color='#41acff'>"+CommonUtil.judgmentTxtNumber(bean.getShipperMobile())+"</font>"));
        mShipperCompanyTv.setText(CommonUtil.judgmentTxtNumber(bean.getShipperName()));
        mShipperAddressTv.setText(CommonUtil.judgmentTxtNumber(bean.getShipperAddr()));
        // Same layout as the shipper line: consignee name followed directly by the coloured mobile
        // number.
        mSonsigneeTv.setText(Html.fromHtml(CommonUtil.judgmentTxtNumber(bean.getConsignee())+"<font color='#41acff'>"+CommonUtil.judgmentTxtNumber(bean.getConsigneeMobile())+"</font>"));
        mSonsigneeCompanyTv.setText(CommonUtil.judgmentTxtNumber(bean.getConsigneeName()));
        mSonsigneeAddressTv.setText( CommonUtil.judgmentTxtNumber(bean.getConsigneeAddr()));
        mDescNameTv.setText(CommonUtil.judgmentTxtNumber(bean.getItemDesc()));
        // The item type is not shown raw but passed through getItemType, since the field may hold
        // a JSON array rather than plain text.
        mDescType.setText(getItemType(bean.getItemType()));
        // Units are added as literal suffixes, so a weight of 12.5 shows as 12.5Kg; volume gets m³
        // in the same way.
        mTotalKgs.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getItemKgs()))+"Kg");
        // Quantity and package unit text are concatenated with no space, so a quantity of 3 with
        // unit text 件 shows as 3件.
        mQtyTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getItemQty())) + CommonUtil.judgmentTxtNumber(bean.getItemPkgValue()));
        mTotalCbmTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getItemCbm()))+"m³");
        mVipNoTv.setText(CommonUtil.judgmentTxtNumber(bean.getContractNo()));
        // Only the freight amount sits inside the coloured font tag; the payment type text from
        // judgmentTxtValue follows it in the default colour.
        mAmountFreightTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountFreight()))+"</font>"+ CommonUtil.judgmentTxtValue(bean.getAmountFreightPtValue())));
        mAmountCodTv.setText(" " +CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountCod())));
        mDeliveryAmountTv.setText(Html.fromHtml("<font color='#ff9000'>" + CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountShf()))));
        mAmountCodFreightTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountCodFreight())));
        mAmountFeeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountReceive())));
        mProceduresFreeTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountCodStuff())));
        mCommissionTv.setText(Html.fromHtml("<font color='#ff9000'>"+CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountYjxf()))));
        mAmountYjqfTv.setText(Html.fromHtml("<font color='#ff9000'>" +CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountYjqf()))));
        mCollectionTv.setText(CommonUtil.judgmentTxtNumber(bean.getDeliveryTypeValue()));
        mFeceiptTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountHdf())));
        mPayeeTv.setText(CommonUtil.judgmentTxtNumber(bean.getContractName()));
        // The discharge requirement is always set to a single space, and no bean value is read for
        // it.
        mDischargeTv.setText(" ");
        mBankNameTv.setText(CommonUtil.judgmentTxtNumber(bean.getBankName()));
        // Amount and its payment type text are concatenated directly, like the quantity and unit.
        mOtherFeesTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getAmountOts1())) + CommonUtil.judgmentTxtNumber(bean.getAmountOts1PtValue()));
        mBankNoTv.setText(CommonUtil.judgmentTxtNumber(bean.getBankAccount()));
        mTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getTotalAmount())));
        mCashTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getTotalAmountXf())));
        mRaiseTotalTv.setText(CommonUtil.judgmentTxtNumber(String.valueOf(bean.getTotalAmountTf())));
        mCustomerRemarksTv.setText(CommonUtil.judgmentTxtNumber(bean.getCustomerRemark()));
        mCompanyRemarksTv.setText(CommonUtil.judgmentTxtNumber(bean.getOrderRemark()));

        // These two amounts skip CommonUtil.judgmentTxtNumber and show the String.valueOf form of
        // the getter directly.
        mAmountKhfTv.setText(String.valueOf(bean.getAmountOts2()));
        mAmountSeTv.setText(String.valueOf(bean.getAmountOts7()));
        // Uses judgmentTxtValue, the helper used for the freight payment type, rather than
        // judgmentTxtNumber.
        mForDeliveryTv.setText(CommonUtil.judgmentTxtValue(bean.getForDelivery()));

    }
    /**
     *解析json 获取货物类别
     */
    private String getItemType(String originalString){
        // Null and empty input both give an empty string via TextUtils.isEmpty, so no parse is
        // attempted.
        if (TextUtils.isEmpty(originalString)){
            return "";
        } else if ("[{}]".equals(originalString)){
            // An array holding one empty object is treated as empty and returned as an empty
            // string before any parse.
            return "";
        }else if (originalString.contains("[{")){
            // Any string containing [{ is parsed as a list of ItemType, and only the first element
            // counts; an array of two entries returns the type of the first one and ignores the
            // second.
            List<ItemType> item = FastJsonUtils.parseToList(originalString, ItemType.class);
            if (item.size() > 0){
                return item.get(0).getItemType();
            }else {
                // A parsed list with no elements falls back to an empty string.
                return "";
            }
        } else {
            // Text without [{ is taken as the type name already and returned unchanged, so a plain
            // word passes straight through to the view.
            return originalString;
        }
    }

}
