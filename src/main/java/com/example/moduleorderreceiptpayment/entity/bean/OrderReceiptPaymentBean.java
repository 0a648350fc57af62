/*
 * Holds one consignment-note record as a flat data carrier: identifiers and departments, shipper
 * and consignee contacts, goods quantities, status codes, audit values and the amounts involved in
 * settling charges, plus a selection flag. Fields are exposed through plain getters and setters
 * with no validation, computation or cross-field syncing. Pairs such as paidStatus and
 * paidStatusValue, or settledAmount and unsettleAmount, agree only if the code filling the bean
 * makes them agree. Numeric and time fields are primitives, so any never set read back as 0 or
 * false, and unset strings stay null.
 */
package com.example.moduleorderreceiptpayment.entity.bean;

/**
 * 托运单信息
 */
public class OrderReceiptPaymentBean {


    /**
     * 选择状态
     */
    private boolean select;

    /**
     * 运费预付
     */
    private String amountFreightPt;
    /**
     * Companion to amountFreightPt, in the same code-and-Value pairing used by paidStatus,
     * orderStatus, chargeCode and paidType. The two are set separately and nothing here keeps them
     * consistent.
     */
    private String amountFreightPtValue;

    /**
     * 开单部门/业务部门ID
     */
    private String billDeptId;
    /**
     * 开单部门名称
     */
    private String billDeptName;
    /**
     * 托运单号
     */
    private String orderRefNo;
    /**
     * 到货时间
     */
    private long arriveTime;
    /**
     * 托运日期
     */
    private long orderDate;
    /**
     * 实发日期
     */
    private long xlfcTime;
    /***
     * 开单部门
     */
    private String deptName;

    /**
     * 到达部门
     */

    private String destDeptName;
    /***
     * 车配部门
     */
    private String discDeptName;

    /***
     * 配车部门
     */
    private String discDeptId;
    /**
     * 线路部门名称
     */
    private String lineDeptName;

    /**
     * 发货人信息
     */
    private String shipper;

    /***
     * 发货人电话号码
     */
    private String shipperMobile;

    /**
     * 发货人电话地区
     */
    private String shipperMobileDes;


    /**
     * 收货人信息
     */
    private String consignee;

    /**
     * 收货人电话号码
     */
    private String consigneeMobile;

    /**
     * 收货人电话地区
     */
    private String consigneeMobileDes;

    /**
     * 收费日期
     */
    private long chargeDate;

    /**
     * 现结类型名
     */
    private String paidTypeValue;

    /**
     * 付款状态（1:未结 2:部分结算 3:已结清）
     */
    private String paidStatus;
    /**
     * Paired with paidStatus. Setting one does not update the other, so a caller changing the
     * status must refresh this too.
     */
    private String paidStatusValue;

    /**
     * 单据状态
     */
    private String orderStatus;
    /**
     * Companion text for orderStatus. Like the other Value fields it is filled independently, so
     * it can lag behind a changed code.
     */
    private String orderStatusValue;

    /**
     * 货名
     */
    private String itemDesc;
    /**
     * Piece count as a whole number, while the weight and volume below are doubles. An unset count
     * reads as 0.
     */
    private int itemQty;
    /**
     * Weight as a double, so sums across many rows can carry small binary rounding errors.
     */
    private double itemKgs;
    private double itemCbm;
    /**
     * Held as a string flag rather than a boolean, so its meaning depends on the codes the data
     * source puts in it. It is null when never set.
     */
    private String isAllowPaid;
    /**
     * Another string flag, spelled islocked with a lower-case l, which fixes the accessor names as
     * getIslocked and setIslocked.
     */
    private String islocked;

    /**
     * 付款方式
     */
    private String paidType;
    /**
     * 付款类型(1:应收款结算 2:代签返现 3:刷卡 4:转账 5:手机转账)
     */
    private String chargeCode;


    /**
     * Companion to chargeCode, whose codes are documented above. This value is never derived from
     * them here.
     */
    private String chargeCodeValue;
    /**
     * 代收款余额
     */
    private double chargeAmountIn;
    /**
     * 结算金额
     */
    private double settlingAmount;
    /**
     * 运费到付
     */
    private double chargeAmountOut;
    /**
     * Creation and update audit values: the times are longs and the users are strings. An unset
     * time reads as 0.
     */
    private long insTime;
    private String insUser;
    private String updUser;
    private long updTime;
    /**
     * 未结金额
     */
    private double unsettleAmount;
    /**
     * Kept apart from chargeAmountOut. Nothing in this bean derives either one from the other, so
     * updating one leaves the other unchanged.
     */
    private double chargeAmountOutNew;

    /**
     * Has the same name and String type as the charge ID in ArapSettleBean, so it can be passed
     * straight into that constructor.
     */
    private String chargeId;
    /**
     * 托运单id
     */
    private String chargeBusiId;

    /**
     * 付款单号
     */
    private String chargeRefNo;
    /**
     * 车次号 预配车辆类型 L 为零担 C 为整车
     */
    private String carrierName;
    /**
     * Separate from insUser; the bean does not relate the two users.
     */
    private String orderInsUser;

    /**
     * 开单部门ID
     */
    private String deptId;

    /**
     * 车次
     */
    private String xlfcVoyageNo;
    /**
     * 实结金额
     */
    private double settledAmount;
    /**
     * 是否冲销1：是
     */
    private String isReverse;
    /**
     * 是否退货
     */
    private String isBack;
    /**
     * Cashier code and name are set independently, so a caller changing the cashier must update
     * both.
     */
    private String cashierCode;
    private String cashierName;

    /**
     * 收费流水号pkid
     */
    private String chargeRefId;

    /***
     发货时间
     */
    private long shpTime;

    /***
     转运时间
     */
    private long transTime;


    /**
     * Uses the is prefix for a boolean, so JavaBeans-style tools see a property named select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getConsigneeMobileDes() {
        return consigneeMobileDes;
    }

    public void setConsigneeMobileDes(String consigneeMobileDes) {
        this.consigneeMobileDes = consigneeMobileDes;
    }

    public double getChargeAmountIn() {
        return chargeAmountIn;
    }

    /**
     * Stores the balance as given. Negative values and NaN are accepted because no check is made.
     */
    public void setChargeAmountIn(double chargeAmountIn) {
        this.chargeAmountIn = chargeAmountIn;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getChargeRefId() {
        return chargeRefId;
    }

    public void setChargeRefId(String chargeRefId) {
        this.chargeRefId = chargeRefId;
    }

    /**
     * Returns the raw stored string. No check limits it to the L or C types described on the
     * field.
     */
    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getPaidTypeValue() {
        return paidTypeValue;
    }

    public void setPaidTypeValue(String paidTypeValue) {
        this.paidTypeValue = paidTypeValue;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getLineDeptName() {
        return lineDeptName;
    }

    public void setLineDeptName(String lineDeptName) {
        this.lineDeptName = lineDeptName;
    }

    public long getShpTime() {
        return shpTime;
    }

    public void setShpTime(long shpTime) {
        this.shpTime = shpTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public long getTransTime() {
        return transTime;
    }

    public void setTransTime(long transTime) {
        this.transTime = transTime;
    }

    public String getChargeBusiId() {
        return chargeBusiId;
    }

    public void setChargeBusiId(String chargeBusiId) {
        this.chargeBusiId = chargeBusiId;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    /**
     * Returns the string flag as stored. The field comment documents 1 as yes, and any other
     * value, including null, is left to the caller to interpret.
     */
    public String getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }

    /**
     * Separate from billDeptId, even though both are commented as the billing department ID. The
     * bean copies neither into the other, so the two can differ.
     */
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public double getSettledAmount() {
        return settledAmount;
    }

    /**
     * Does not recompute unsettleAmount, because the settled, settling and unsettled amounts are
     * independent fields. For example, setting 80 here leaves unsettleAmount at whatever it held
     * before, even if that was 100.
     */
    public void setSettledAmount(double settledAmount) {
        this.settledAmount = settledAmount;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public double getChargeAmountOut() {
        return chargeAmountOut;
    }

    public void setChargeAmountOut(double chargeAmountOut) {
        this.chargeAmountOut = chargeAmountOut;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getChargeCodeValue() {
        return chargeCodeValue;
    }

    public void setChargeCodeValue(String chargeCodeValue) {
        this.chargeCodeValue = chargeCodeValue;
    }

    public double getSettlingAmount() {
        return settlingAmount;
    }

    /**
     * Takes a double, while ArapSettleBean holds the settling amount as a String. Moving a value
     * between them needs a conversion whose number format the caller chooses.
     */
    public void setSettlingAmount(double settlingAmount) {
        this.settlingAmount = settlingAmount;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public double getChargeAmountOutNew() {
        return chargeAmountOutNew;
    }

    public void setChargeAmountOutNew(double chargeAmountOutNew) {
        this.chargeAmountOutNew = chargeAmountOutNew;
    }

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }


    public long getXlfcTime() {
        return xlfcTime;
    }

    public void setXlfcTime(long xlfcTime) {
        this.xlfcTime = xlfcTime;
    }

    public String getIsAllowPaid() {
        return isAllowPaid;
    }

    /**
     * Accepts any string or null without checking it against known flag values.
     */
    public void setIsAllowPaid(String isAllowPaid) {
        this.isAllowPaid = isAllowPaid;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    /**
     * Time fields here are longs, while OrderReceiptPaymentQueryParam bounds arrival time with
     * strings, so filters and stored values use different representations.
     */
    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    /**
     * Stores the code only. The 1 to 3 range in the field comment is not enforced, and
     * paidStatusValue is not refreshed.
     */
    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    /**
     * Prepaid freight is a String, unlike the double chargeAmountOut used for freight to collect,
     * so totals that mix the two need parsing first.
     */
    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    /**
     * chargeAmount is declared after these accessors. Java fields are visible throughout their
     * class, so the order makes no difference.
     */
    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    /**
     * 代签返现
     */
    private double chargeAmount;

    /**
     * 费用名称
     */
    private String chargeName;

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getPaidStatusValue() {
        return paidStatusValue;
    }

    public void setPaidStatusValue(String paidStatusValue) {
        this.paidStatusValue = paidStatusValue;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getXlfcVoyageNo() {
        return xlfcVoyageNo;
    }

    public void setXlfcVoyageNo(String xlfcVoyageNo) {
        this.xlfcVoyageNo = xlfcVoyageNo;
    }

    public String getIslocked() {
        return islocked;
    }

    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }
    public String getShipperMobileDes() {
        return shipperMobileDes;
    }

    public void setShipperMobileDes(String shipperMobileDes) {
        this.shipperMobileDes = shipperMobileDes;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public double getUnsettleAmount() {
        return unsettleAmount;
    }

    /**
     * Stores the outstanding amount as given; it is not derived from settledAmount or
     * settlingAmount. A never-set value reads 0, which cannot be told apart from an explicit zero.
     */
    public void setUnsettleAmount(double unsettleAmount) {
        this.unsettleAmount = unsettleAmount;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }


    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }

    /**
     * Like the other time fields, returns 0 when the date was never set, so 0 means either never
     * set or a stored 0.
     */
    public long getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(long chargeDate) {
        this.chargeDate = chargeDate;
    }

}
