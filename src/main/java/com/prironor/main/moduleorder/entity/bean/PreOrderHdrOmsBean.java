/*
 * Holds the header data of one pre-order as a plain mutable record: identifiers, order channel,
 * billing and dispatch departments, employee, item summary, shipper and consignee XLong/YLati
 * pairs, and many amount fields, most with String companions. Fields are private and read through
 * getters that return them directly; each setter only assigns its argument, with no validation,
 * conversion or derived values. Callers create an instance with the no-argument constructor, fill
 * it through setters in any order, and read it back through getters. Fields that are never set
 * keep Java defaults: null for String, 0 or 0.0 for numbers.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or a primitive with none marked transient,
 * so default Java serialization writes the whole state. equals and hashCode are not overridden, so
 * two beans with identical field values still compare unequal unless they are the same object.
 */
public class PreOrderHdrOmsBean implements Serializable{
	
	/**
	 * Identifier and number are separate fields. Nothing here keeps them consistent or checks that
	 * either is non-null, so a bean can carry one without the other.
	 */
	private String preOrderId;
    private String preOrderNo;	
	private String orderChannel;
	private String orderNo;
	private String billDeptId;
	private String billDeptName;
	/**
	 * Stored as a raw long, with no unit or time zone applied in this class. The setter accepts
	 * any value, including 0, which is also what an unset date reads as.
	 */
	private long   preOrderDate;
	private String empId;
	private String empName;
	private String serviceProduct;	
	private String deliveryType;
	/**
	 * preOrderStatus and preOrderStatusValue are independent fields: setting the status does not
	 * refresh the Value field, so a caller that changes one must set the other itself if both are
	 * read later. The same holds for forDelivery and forDeliveryValue below.
	 */
	private String preOrderStatus;
	private String preOrderStatusValue;	
	private String forDelivery;
	private String forDeliveryValue;
	private String forTransformOrder;
	private String forReceive;
	/**
	 * Shipper and consignee each have an XLong/YLati pair of doubles. The default is 0.0, so a
	 * bean that was never given these values cannot be told apart from one explicitly set to 0.0.
	 */
	private double shipperXLong;
	private double shipperYLati;
	private String discProvince;
	private String discCity;
	private String discDistrict;
	private String discDeptId;
	private String destDeptId;
	private double consigneeXLong;
	private double consigneeYLati;
	private String forFreeItem;
	/**
	 * Kept as an unparsed String. The bean does not keep it in step with itemDesc, itemQty,
	 * itemKgs or itemCbm, so whoever builds the bean must set those separately.
	 */
	private String itemJson;
	private String itemDesc;
	/**
	 * The totals are stored values, not sums: changing amountFreight, amountOts1 or any other
	 * amount field leaves totalAmount and the other total fields unchanged. For example, after
	 * setAmountFreight(10.0) and setAmountOts1(5.0) on a fresh bean, getTotalAmount() still
	 * returns 0.0 until setTotalAmount is called.
	 */
	private double totalAmount;
	private double totalAmountXf;
	private double totalAmountTf;
	private double totalAmountKf;
	/**
	 * Five numbered double amounts, each paired further down with a String field of the same name
	 * plus Pt. The two halves of a pair are set and read independently.
	 */
	private double amountOts1;
	private double amountOts2;
	private double amountOts3;
	private double amountOts4;
	private double amountOts5;
	private String amountOts5Pt;
	private String amountOts4Pt;
	private String amountOts3Pt;
	private String amountOts2Pt;
	private String amountOts1Pt;
	private double amountShf;
	private String amountShfPt;
	/**
	 * An int count with no bound enforced, so negative values are stored as given. orderQty and
	 * itemQty are distinct fields, and neither setter touches the other.
	 */
	private int    orderQty;
	private double amountFreight;
	private String amountFreightPt;
	private double amountTransfer;
	private String amountTransferPt;
	private String printStatus;
	private String discPrintName;
	private double standardFreight;
	/**
	 * Companion to amountFreightPt, with no link between them in code: setAmountFreightPt leaves
	 * this field as it was.
	 */
	private String amountFreightPtValue;
	/**
	 * Another raw long, separate from preOrderDate. Neither setter reads or updates the other, and
	 * both default to 0.
	 */
	private long   insTime;
	
	/**
	 * forHd, hdMode, hdCount and hdType are four independent fields, so no setter among them
	 * changes the others.
	 */
	private String  forHd;
	private String  hdMode;	
	/**
	 * amountCodService is a String, unlike the double amountCod declared after it. The two are
	 * stored and read separately.
	 */
	private String  amountCodService;
	private double  amountCod;     
    private double  amountBzf;
    private String  amountBzfPt;
    private double  amountDff;
    private String  amountDffPt;
    private double  itemKgs;
    private double  itemCbm;
    private String  itemPkg;
    private String  discDeptName;
    private String  discDeptType;
    private String  discDeptTypeValue;
    private String  billDeptType;
    private String  billDeptTypeValue;
    private int     hdCount;
    private String  hdType;
    private double  amountYj;
    private String  amountYjPt;
    private String  customerRemark;
    private double  amountBxf;
    private double  totalAmountXfyj;
    private double  totalAmountTfyj;
    private double  totalAmountHdf;
    private int     itemQty;
    /**
     * A double rate stored beside amountBxf. The bean never multiplies it into amountBxf or any
     * total, so a caller that computes amountBxf from it must store the result itself.
     */
    private double  amountBxfRate;
	
	/**
	 * The only constructor. It sets nothing, so each field starts at its Java default and the bean
	 * is populated afterwards through setters, in any order, since no setter depends on another
	 * field.
	 */
	public PreOrderHdrOmsBean() {
		
	}

	public String getAmountDffPt() {
		return amountDffPt;
	}

	public void setAmountDffPt(String amountDffPt) {
		this.amountDffPt = amountDffPt;
	}

	public int getItemQty() {
		return itemQty;
	}

	public void setItemQty(int itemQty) {
		this.itemQty = itemQty;
	}

	public String getAmountBzfPt() {
		return amountBzfPt;
	}

	public void setAmountBzfPt(String amountBzfPt) {
		this.amountBzfPt = amountBzfPt;
	}

	public String getDiscDeptId() {
		return discDeptId;
	}

	public void setDiscDeptId(String discDeptId) {
		this.discDeptId = discDeptId;
	}

	public String getDestDeptId() {
		return destDeptId;
	}

	public double getAmountCod() {
		return amountCod;
	}

	/**
	 * Stores the double exactly as passed, with no rounding to a fixed number of decimals. A value
	 * computed as 0.1 + 0.2 arrives as 0.30000000000000004 and is kept that way.
	 */
	public void setAmountCod(double amountCod) {
		this.amountCod = amountCod;
	}

	public double getConsigneeXLong() {
		return consigneeXLong;
	}

	public void setConsigneeXLong(double consigneeXLong) {
		this.consigneeXLong = consigneeXLong;
	}

	public double getShipperXLong() {
		return shipperXLong;
	}

	public void setShipperXLong(double shipperXLong) {
		this.shipperXLong = shipperXLong;
	}

	public String getDiscCity() {
		return discCity;
	}

	public void setDiscCity(String discCity) {
		this.discCity = discCity;
	}

	public int getOrderQty() {
		return orderQty;
	}

	public void setOrderQty(int orderQty) {
		this.orderQty = orderQty;
	}

	public double getAmountBzf() {
		return amountBzf;
	}

	public void setAmountBzf(double amountBzf) {
		this.amountBzf = amountBzf;
	}

	public String getForFreeItem() {
		return forFreeItem;
	}

	public void setForFreeItem(String forFreeItem) {
		this.forFreeItem = forFreeItem;
	}

	public String getAmountCodService() {
		return amountCodService;
	}

	public void setAmountCodService(String amountCodService) {
		this.amountCodService = amountCodService;
	}

	public double getAmountDff() {
		return amountDff;
	}

	public void setAmountDff(double amountDff) {
		this.amountDff = amountDff;
	}

	public String getDiscDeptType() {
		return discDeptType;
	}

	public void setDiscDeptType(String discDeptType) {
		this.discDeptType = discDeptType;
	}

	public String getHdMode() {
		return hdMode;
	}

	public void setHdMode(String hdMode) {
		this.hdMode = hdMode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Returns the primitive long, so there is no null case, and an unset date reads as 0.
	 */
	public long getPreOrderDate() {
		return preOrderDate;
	}

	public void setPreOrderDate(long preOrderDate) {
		this.preOrderDate = preOrderDate;
	}

	public double getStandardFreight() {
		return standardFreight;
	}

	public void setStandardFreight(double standardFreight) {
		this.standardFreight = standardFreight;
	}

	public double getItemKgs() {
		return itemKgs;
	}

	public void setItemKgs(double itemKgs) {
		this.itemKgs = itemKgs;
	}

	public String getAmountOts2Pt() {
		return amountOts2Pt;
	}

	public void setAmountOts2Pt(String amountOts2Pt) {
		this.amountOts2Pt = amountOts2Pt;
	}

	public String getForReceive() {
		return forReceive;
	}

	public void setForReceive(String forReceive) {
		this.forReceive = forReceive;
	}

	public double getAmountOts1() {
		return amountOts1;
	}

	public void setAmountOts1(double amountOts1) {
		this.amountOts1 = amountOts1;
	}

	public String getAmountOts4Pt() {
		return amountOts4Pt;
	}

	public void setAmountOts4Pt(String amountOts4Pt) {
		this.amountOts4Pt = amountOts4Pt;
	}

	public double getAmountOts2() {
		return amountOts2;
	}

	public void setAmountOts2(double amountOts2) {
		this.amountOts2 = amountOts2;
	}

	public double getConsigneeYLati() {
		return consigneeYLati;
	}

	public void setConsigneeYLati(double consigneeYLati) {
		this.consigneeYLati = consigneeYLati;
	}

	public double getAmountOts3() {
		return amountOts3;
	}

	public void setAmountOts3(double amountOts3) {
		this.amountOts3 = amountOts3;
	}

	public double getAmountOts4() {
		return amountOts4;
	}

	public void setAmountOts4(double amountOts4) {
		this.amountOts4 = amountOts4;
	}

	public double getAmountOts5() {
		return amountOts5;
	}

	public void setAmountOts5(double amountOts5) {
		this.amountOts5 = amountOts5;
	}

	/**
	 * Returns the stored reference itself. Because String is immutable, callers cannot alter the
	 * bean's content through it. The result is null until setItemJson is called.
	 */
	public String getItemJson() {
		return itemJson;
	}

	public void setItemJson(String itemJson) {
		this.itemJson = itemJson;
	}

	public double getTotalAmountXf() {
		return totalAmountXf;
	}

	public void setTotalAmountXf(double totalAmountXf) {
		this.totalAmountXf = totalAmountXf;
	}

	public String getBillDeptType() {
		return billDeptType;
	}

	public void setBillDeptType(String billDeptType) {
		this.billDeptType = billDeptType;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getAmountShf() {
		return amountShf;
	}

	public void setAmountShf(double amountShf) {
		this.amountShf = amountShf;
	}

	public double getTotalAmountTf() {
		return totalAmountTf;
	}

	public void setTotalAmountTf(double totalAmountTf) {
		this.totalAmountTf = totalAmountTf;
	}

	public String getPreOrderStatus() {
		return preOrderStatus;
	}

	public void setPreOrderStatus(String preOrderStatus) {
		this.preOrderStatus = preOrderStatus;
	}

	public String getAmountShfPt() {
		return amountShfPt;
	}

	public void setAmountShfPt(String amountShfPt) {
		this.amountShfPt = amountShfPt;
	}

	public String getBillDeptId() {
		return billDeptId;
	}

	public void setBillDeptId(String billDeptId) {
		this.billDeptId = billDeptId;
	}

	public String getForTransformOrder() {
		return forTransformOrder;
	}

	public void setForTransformOrder(String forTransformOrder) {
		this.forTransformOrder = forTransformOrder;
	}

	public String getPreOrderNo() {
		return preOrderNo;
	}

	public void setPreOrderNo(String preOrderNo) {
		this.preOrderNo = preOrderNo;
	}

	public String getForDelivery() {
		return forDelivery;
	}

	public void setForDelivery(String forDelivery) {
		this.forDelivery = forDelivery;
	}

	public double getAmountTransfer() {
		return amountTransfer;
	}

	public void setAmountTransfer(double amountTransfer) {
		this.amountTransfer = amountTransfer;
	}

	public String getDiscProvince() {
		return discProvince;
	}

	public void setDiscProvince(String discProvince) {
		this.discProvince = discProvince;
	}

	public String getDiscPrintName() {
		return discPrintName;
	}

	public void setDiscPrintName(String discPrintName) {
		this.discPrintName = discPrintName;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public long getInsTime() {
		return insTime;
	}

	public void setInsTime(long insTime) {
		this.insTime = insTime;
	}

	public String getForDeliveryValue() {
		return forDeliveryValue;
	}

	public void setForDeliveryValue(String forDeliveryValue) {
		this.forDeliveryValue = forDeliveryValue;
	}

	public String getPreOrderStatusValue() {
		return preOrderStatusValue;
	}

	public void setPreOrderStatusValue(String preOrderStatusValue) {
		this.preOrderStatusValue = preOrderStatusValue;
	}

	public double getTotalAmountKf() {
		return totalAmountKf;
	}

	public void setTotalAmountKf(double totalAmountKf) {
		this.totalAmountKf = totalAmountKf;
	}

	public String getOrderChannel() {
		return orderChannel;
	}

	public void setOrderChannel(String orderChannel) {
		this.orderChannel = orderChannel;
	}

	public String getPreOrderId() {
		return preOrderId;
	}

	public void setPreOrderId(String preOrderId) {
		this.preOrderId = preOrderId;
	}

	public double getShipperYLati() {
		return shipperYLati;
	}

	public void setShipperYLati(double shipperYLati) {
		this.shipperYLati = shipperYLati;
	}

	public double getAmountBxf() {
		return amountBxf;
	}

	public void setAmountBxf(double amountBxf) {
		this.amountBxf = amountBxf;
	}

	public String getAmountFreightPt() {
		return amountFreightPt;
	}

	public void setAmountFreightPt(String amountFreightPt) {
		this.amountFreightPt = amountFreightPt;
	}

	public String getAmountOts1Pt() {
		return amountOts1Pt;
	}

	public void setAmountOts1Pt(String amountOts1Pt) {
		this.amountOts1Pt = amountOts1Pt;
	}

	public String getAmountTransferPt() {
		return amountTransferPt;
	}

	public void setAmountTransferPt(String amountTransferPt) {
		this.amountTransferPt = amountTransferPt;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getDiscDeptName() {
		return discDeptName;
	}

	public void setDiscDeptName(String discDeptName) {
		this.discDeptName = discDeptName;
	}

	public String getBillDeptTypeValue() {
		return billDeptTypeValue;
	}

	public void setBillDeptTypeValue(String billDeptTypeValue) {
		this.billDeptTypeValue = billDeptTypeValue;
	}

	public String getDiscDeptTypeValue() {
		return discDeptTypeValue;
	}

	public void setDiscDeptTypeValue(String discDeptTypeValue) {
		this.discDeptTypeValue = discDeptTypeValue;
	}

	/**
	 * Returns 0 both when the count was never set and when it was set to 0. No separate flag
	 * records whether a count was supplied.
	 */
	public int getHdCount() {
		return hdCount;
	}

	public void setHdCount(int hdCount) {
		this.hdCount = hdCount;
	}

	public String getBillDeptName() {
		return billDeptName;
	}

	public void setBillDeptName(String billDeptName) {
		this.billDeptName = billDeptName;
	}

	public String getPrintStatus() {
		return printStatus;
	}

	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}

	public String getAmountOts3Pt() {
		return amountOts3Pt;
	}

	public void setAmountOts3Pt(String amountOts3Pt) {
		this.amountOts3Pt = amountOts3Pt;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getAmountOts5Pt() {
		return amountOts5Pt;
	}

	public void setAmountOts5Pt(String amountOts5Pt) {
		this.amountOts5Pt = amountOts5Pt;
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
	
	
	public double getAmountYj() {
		return amountYj;
	}

	public void setAmountYj(double amountYj) {
		this.amountYj = amountYj;
	}

	public String getForHd() {
		return forHd;
	}

	public void setForHd(String forHd) {
		this.forHd = forHd;
	}

	public String getServiceProduct() {
		return serviceProduct;
	}

	public void setServiceProduct(String serviceProduct) {
		this.serviceProduct = serviceProduct;
	}

	public String getHdType() {
		return hdType;
	}

	public void setHdType(String hdType) {
		this.hdType = hdType;
	}

	public String getAmountYjPt() {
		return amountYjPt;
	}

	public void setAmountYjPt(String amountYjPt) {
		this.amountYjPt = amountYjPt;
	}

	public String getDiscDistrict() {
		return discDistrict;
	}

	public void setDiscDistrict(String discDistrict) {
		this.discDistrict = discDistrict;
	}

	public double getItemCbm() {
		return itemCbm;
	}

	public void setItemCbm(double itemCbm) {
		this.itemCbm = itemCbm;
	}
	
	public double getAmountFreight() {
		return amountFreight;
	}

	public void setAmountFreight(double amountFreight) {
		this.amountFreight = amountFreight;
	}

	/**
	 * Like the other totals, returns only what setTotalAmountTfyj last stored. It is not derived
	 * from totalAmountTf or amountYj.
	 */
	public double getTotalAmountTfyj() {
		return totalAmountTfyj;
	}

	public void setTotalAmountTfyj(double totalAmountTfyj) {
		this.totalAmountTfyj = totalAmountTfyj;
	}

	public double getTotalAmountXfyj() {
		return totalAmountXfyj;
	}

	public void setTotalAmountXfyj(double totalAmountXfyj) {
		this.totalAmountXfyj = totalAmountXfyj;
	}

	public double getTotalAmountHdf() {
		return totalAmountHdf;
	}

	public void setTotalAmountHdf(double totalAmountHdf) {
		this.totalAmountHdf = totalAmountHdf;
	}

	public String getItemPkg() {
		return itemPkg;
	}

	public void setItemPkg(String itemPkg) {
		this.itemPkg = itemPkg;
	}

	public String getCustomerRemark() {
		return customerRemark;
	}

	public void setCustomerRemark(String customerRemark) {
		this.customerRemark = customerRemark;
	}

	public double getAmountBxfRate() {
		return amountBxfRate;
	}

	/**
	 * Accepts any double, including negatives, NaN or infinity, with no range check.
	 * getAmountBxfRate returns the value unchanged.
	 */
	public void setAmountBxfRate(double amountBxfRate) {
		this.amountBxfRate = amountBxfRate;
	}
    
}
