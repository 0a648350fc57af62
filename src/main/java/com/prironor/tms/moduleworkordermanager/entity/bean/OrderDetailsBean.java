/*
 * Holds one order's data as a mutable record whose shape follows a JSON payload read and written
 * through Gson. The classX field carries a SerializedName annotation; the other fields rely on
 * matching JSON keys by field name under Gson's default naming. Data goes in through the setters
 * or Gson's reflection and comes out through the getters, and no method reads one field to work
 * out another. Money and measures are doubles, counts are ints, the four time-named fields are
 * longs, and codes, flags and labels are Strings, with no consistency kept between related fields.
 */
package com.prironor.tms.moduleworkordermanager.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so the implicit public no-arg one exists, and Gson creates the object
 * with it before setting fields by reflection. A key missing from the JSON therefore leaves a
 * String null and a number at 0. With no equals, hashCode or toString, two instances with the same
 * orderId compare unequal and a HashSet keeps both. The setters write plain fields with no
 * locking, so a bean filled on one thread and read on another needs the caller to publish it.
 */
public class OrderDetailsBean {

    /**
     * The current, bill and disc prefixes mark parallel groups of company, dept, brand and LcId
     * fields. The bean does not link any of them: setting billDeptId leaves billDeptName,
     * billDeptType and billDeptTypeValue exactly as they were.
     */
    private String currentCompanyId;
    private String contractName;
    /**
     * Many code fields have a sibling ending in Value, as businessType has businessTypeValue. Both
     * are plain Strings set on their own, so if only the code is updated, a reader that filters on
     * the code and shows the Value text sees a mismatch.
     */
    private String businessTypeValue;
    private String orderMode;
    /**
     * A long holds a value such as 1,700,000,000,000, which is past Integer.MAX_VALUE of
     * 2,147,483,647. The unit is not fixed here. Gson also reads a quoted number such as
     * "1700000000000" into this field, since its reader parses numeric strings for long keys.
     */
    private long insTime;
    /**
     * Paired with consigneeYLati further down. A key absent from the JSON leaves 0.0 here, and the
     * bean cannot tell that apart from a real coordinate of 0.0.
     */
    private double consigneeXLong;
    /**
     * Stored as received. No code here ties it to amountFreight, so the two may hold different
     * numbers without any check.
     */
    private double standardFreight;
    private String serviceAttribute;
    private String serviceType;
    /**
     * Paired with shipperYLati. The two halves are set separately, so changing one leaves the
     * other untouched.
     */
    private double shipperXLong;
    private String orderType;
    private String serviceProductValue;
    private String createDeptId;
    /**
     * As a String, text such as 0123 keeps its leading zero, where an int field would drop it to
     * 123. If the JSON carries a bare number at this key, Gson stores that number's text.
     */
    private String shipperMobile;
    private double shipperYLati;
    private String insUser;
    private long orderDate;
    private String consignee;
    /**
     * The Pt fields are Strings beside a double amount with the same stem, here amountBelow. Gson
     * turns a JSON number at this key into its literal text, so 1 arrives as "1" and 1.0 as "1.0",
     * and a string comparison treats them as different.
     */
    private String amountBelowPt;
    private String serviceLevelValue;
    private String inputModeValue;
    private String deliveryOrderStatus;
    private String shipper;
    private String serviceTypeValue;
    private String contractMobile;
    /**
     * Unlike amountCod and the other cod amounts, this one is a String, so arithmetic needs a
     * parse first. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on empty text.
     */
    private String amountCodService;
    private String orderSales;
    private String orderId;
    private String contractNo;
    private String serviceProduct;
    private String orderTypeValue;
    /**
     * Sits beside amountBxfRate, and the bean computes neither from the other. A caller that
     * changes the rate must set this amount as well, or the two disagree.
     */
    private double amountBxf;
    /**
     * A plain String with no default. It stays null until a setter or a parsed key fills it, and
     * nothing here checks it against other beans.
     */
    private String tenantId;
    private double amountBelow;
    private double amountJhf;
    private String consigneeMobile;
    private String createDeptName;
    /**
     * Like standardFreight, it is stored apart from its amount counterpart amountShf, with no link
     * between the two.
     */
    private double standardShf;
    private String bankNameValue;
    private String orderNo;
    /**
     * For a JSON null at a double key, Gson's reflective adapter skips the assignment for
     * primitives, so the field stays 0.0. An empty string at the key cannot be read as a number,
     * and the whole parse fails.
     */
    private double amountCod;
    private String orderRoute;
    private String currentDeptId;
    /**
     * Gson reads an int by parsing the number and checking it is whole. So 3 and 3.0 both give 3,
     * while 3.5 makes the parse fail, and so does anything above 2,147,483,647.
     */
    private int itemQty;
    private String orderStatus;
    private String serviceLevel;
    /**
     * Flags such as this one and isLoaded are Strings, not booleans. Gson stores a JSON true as
     * the text "true", so checks must compare text, and the bean getter for this field is named
     * getIsAutoNo.
     */
    private String isAutoNo;
    private String orderStatusValue;
    private String currentDeptTypeValue;
    /**
     * Another String flag beside forTransfer, forDelivery, forReceive and forFreeItem. Their
     * expected texts are not fixed by this class.
     */
    private String forHd;
    private String billLcId;
    private double consigneeYLati;
    private String auditStatus;
    private String freeStatus;
    private String codStatusValue;
    private String billDeptName;
    /**
     * Holds JSON as text. Gson reads this key with its String adapter, so the payload must carry
     * an escaped string such as "[{\"k\":1}]". A raw array or object at this key makes the parse
     * fail. Turning the text into objects takes a separate fromJson call on the value.
     */
    private String itemTypeJson;
    private String lostStatusValue;
    /**
     * A double with no link to itemQty, so a total of price times quantity has to be computed by
     * the caller; 2.5 times 4 items gives 10.0.
     */
    private double itemPrice;
    private String businessType;
    /**
     * Totals such as this one and totalAmount are stored values, not sums worked out here. Setting
     * amountTf to 10.0 leaves totalAmountTf unchanged until a caller sets it too.
     */
    private double totalAmountTf;
    private String amountFreightPtValue;
    private String billDeptType;
    private String isLoaded;
    private double amountCcf;
    private String forTransfer;
    private String inputMode;
    private String forDelivery;
    /**
     * Part of the disc group. It is set independently of discDeptId and discBrandId.
     */
    private String discCompanyId;
    private double amountTransfer;
    private String amountFreightPt;
    private double amountCodStuff;
    private double amountTf;
    private String itemPkgValue;
    private String serviceAttributeValue;
    private String codStatus;
    private double amountFreight;
    private String forReceive;
    /**
     * A stored double. No getter or setter derives it from the amount fields.
     */
    private double totalRev;
    /**
     * Free text. The setter accepts null or any length, and nothing here masks or checks the
     * contents.
     */
    private String bankAccount;
    private String updUser;
    private String discLcId;
    private String forFreeItem;
    /**
     * An int count, read by Gson under the same whole-number rule as itemQty, so 2.0 is accepted
     * and 2.5 fails the parse.
     */
    private int hdCount;
    private double totalAmount;
    private String lostStatus;
    private String transferStatus;
    /**
     * A separate field from totalAmountKf. Updating one leaves the other as it was.
     */
    private double amountKf;
    private String orderInsUser;
    private double amountShf;
    private String bankName;
    /**
     * Same long handling as insTime. It is not touched automatically when a setter runs, so
     * callers must set it themselves.
     */
    private long updTime;
    private String transferStatusValue;
    private String currentDeptName;
    private String discDeptType;
    private String consigneeContractNo;
    /**
     * The bill and disc address parts (province, city, district) are separate Strings with no
     * joining logic here. A caller building a full line picks its own order and separators.
     */
    private String billProvince;
    private double amountDff;
    private String amountDffPtValue;
    private String forTransferValue;
    private String amountOts10PtValue;
    private String amountBelowPtValue;
    private String hdType;
    private String amountOts1PtValue;
    private String billCompanyId;
    /**
     * Shows the trio pattern used across the amounts: a double amountYj, a String amountYjPt and a
     * String amountYjPtValue. The three are filled and read independently.
     */
    private double amountYj;
    /**
     * amountOts1 to amountOts10 each come with a Pt and a PtValue String. They are separate named
     * fields rather than an array, so code that walks them by number has to name all ten.
     */
    private String amountOts3Pt;
    private String amountOts3PtValue;
    private String amountOts7PtValue;
    private String amountTransferPt;
    private String discDeptName;
    private String freeStatusValue;
    /**
     * An int that is not incremented anywhere in this class. Any counting happens in callers,
     * which must read, add and set it back.
     */
    private int signPrintCount;
    private String amountOts4Pt;
    private String amountYjPtValue;
    private String discPrintName;
    /**
     * A stored double, as with the other totalAmount fields, with no relation enforced to
     * amountXfyj.
     */
    private double totalAmountXfyj;
    private String discDistrict;
    private String amountShfPtValue;
    private String itemName;
    private String amountOts8Pt;
    private String currentBrandId;
    private String amountTransferPtValue;
    private String amountOts10Pt;
    /**
     * Same long handling as insTime. A value of 0 may just mean the key never arrived.
     */
    private long arriveTime;
    private double amountCodFreight;
    /**
     * A double measure next to itemKgs, kept with no unit conversion or bounds.
     */
    private double itemCbm;
    private String discDeptModeValue;
    private String amountJhfPt;
    private String amountOts2PtValue;
    private String amountOts9Pt;
    private String billDeptMode;
    private String billDeptModeValue;
    private String discDeptMode;
    private String currentDeptType;
    private String discBrandId;
    private String billBrandId;
    private String amountDffPt;
    private String discProvince;
    private String discDeptId;
    private String amountOts6Pt;
    private String billPrintName;
    /**
     * A plain double whose Pt and PtValue Strings, amountBzfPt and amountBzfPtValue, are kept
     * separately.
     */
    private double amountBzf;
    private String amountShfPt;
    /**
     * A String code with no sibling Value field, unlike most codes in this bean.
     */
    private String linkType;
    private String amountCodServiceValue;
    private String amountOts1Pt;
    private String amountOts5PtValue;
    private String amountBzfPtValue;
    private String amountYjPt;
    private String amountOts2Pt;
    private double totalAmountKf;
    /**
     * The five amountAlloc fields are independent doubles. Nothing here checks that they add up to
     * any other amount.
     */
    private double amountAlloc1;
    private double amountAlloc2;
    private double amountAlloc3;
    private double amountAlloc4;
    private double amountAlloc5;
    private String amountOts5Pt;
    private String hdTypeValue;
    private String amountOts6PtValue;
    private double totalAmountHdf;
    private double totalAmountXf;
    private String billDistrict;
    private String amountOts7Pt;
    private String billCity;
    private double totalAmountTfyj;
    private String amountOts4PtValue;
    private double amountXf;
    /**
     * A double rate stored as given. Values such as 0.005 and 5.0 are both accepted, since the
     * bean applies no scale.
     */
    private double amountBxfRate;
    private String amountOts9PtValue;
    private double amountXfyj;
    private String amountOts8PtValue;
    private String itemDesc;
    private String deliveryOrderStatusValue;
    private double amountOts2;
    /**
     * Same String-held JSON rule as itemTypeJson. A nested array at this key fails the parse
     * instead of being stored as text.
     */
    private String itemJson;
    // JSON key "class" cannot be used as a Java field name
    @SerializedName("class")
    private String classX;
    private String amountBzfPt;
    /**
     * Kept apart from amountCodFreight and amountCodStuff. No relation among the cod amounts is
     * computed here.
     */
    private double amountCodFrtStuff;
    private double amountHdf;
    private String amountJhfPtValue;
    private double amountOts1;
    private double amountOts3;
    private double amountOts4;
    private double amountOts5;
    private double amountOts6;
    private double amountOts7;
    private double amountOts8;
    private double amountOts9;
    private double amountOts10;
    private double amountTfyj;
    private String billDeptId;
    private String billDeptTypeValue;
    private String currentLcId;
    private String discCity;
    private String discDeptTypeValue;
    /**
     * A double weight with no lower bound. Negative values are stored as given.
     */
    private double itemKgs;
    private String itemPkg;
    private String orderModeValue;
    /**
     * The getters below return their field directly, with no copying or checks. A String getter
     * hands back the stored reference, and because String is immutable the caller cannot change
     * the bean through it.
     */
    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities. Gson's default writer rejects
     * NaN and infinities, so a bean holding one fails toJson unless special floating point values
     * are enabled on the builder.
     */
    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }
    /**
     * Returns the display-side text for discDeptMode. It is not looked up from the code, so it may
     * be null while the code is set.
     */
    public String getDiscDeptModeValue() {
        return discDeptModeValue;
    }

    public void setDiscDeptModeValue(String discDeptModeValue) {
        this.discDeptModeValue = discDeptModeValue;
    }
    public String getBillDeptMode() {
        return billDeptMode;
    }

    /**
     * Sets only the code. billDeptModeValue keeps its old text until its own setter runs.
     */
    public void setBillDeptMode(String billDeptMode) {
        this.billDeptMode = billDeptMode;
    }

    public String getBillDeptModeValue() {
        return billDeptModeValue;
    }

    public void setBillDeptModeValue(String billDeptModeValue) {
        this.billDeptModeValue = billDeptModeValue;
    }
    /**
     * Returns the raw text, or null when the key was absent. Gson's fromJson returns null for a
     * null String input, so parsing the result yields null rather than an empty list.
     */
    public String getItemJson() {
        return itemJson;
    }

    /**
     * Stores the text as given. Serializing the bean writes it back as one escaped string, not as
     * nested JSON.
     */
    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    /**
     * Returns the stored double as is, with 0.0 when the key was missing.
     */
    public double getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(double amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    /**
     * Sets a field that is separate from insUser. Changing one leaves the other as it was.
     */
    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public String getAmountBzfPt() {
        return amountBzfPt;
    }

    public void setAmountBzfPt(String amountBzfPt) {
        this.amountBzfPt = amountBzfPt;
    }

    public String getBillDistrict() {
        return billDistrict;
    }

    public void setBillDistrict(String billDistrict) {
        this.billDistrict = billDistrict;
    }

    public String getBillBrandId() {
        return billBrandId;
    }

    public void setBillBrandId(String billBrandId) {
        this.billBrandId = billBrandId;
    }

    /**
     * Returns 0.0 both when unset and when truly zero. Callers that need to know whether a
     * position exists must decide that from other data.
     */
    public double getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(double consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    /**
     * No format check. Any String, including null or an empty one, is stored.
     */
    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    /**
     * Part of the disc group. Its getter and setter work apart from discCompanyId and discDeptId.
     */
    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    public String getAmountBelowPtValue() {
        return amountBelowPtValue;
    }

    public void setAmountBelowPtValue(String amountBelowPtValue) {
        this.amountBelowPtValue = amountBelowPtValue;
    }

    /**
     * Returns the Value text for the String amount amountCodService. Both may be null
     * independently.
     */
    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    public String getFreeStatusValue() {
        return freeStatusValue;
    }

    public void setFreeStatusValue(String freeStatusValue) {
        this.freeStatusValue = freeStatusValue;
    }

    public double getStandardShf() {
        return standardShf;
    }

    /**
     * Updates only the standard figure. amountShf stays unchanged.
     */
    public void setStandardShf(double standardShf) {
        this.standardShf = standardShf;
    }

    public String getAmountOts6Pt() {
        return amountOts6Pt;
    }

    public void setAmountOts6Pt(String amountOts6Pt) {
        this.amountOts6Pt = amountOts6Pt;
    }

    public String getCurrentBrandId() {
        return currentBrandId;
    }

    public void setCurrentBrandId(String currentBrandId) {
        this.currentBrandId = currentBrandId;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getServiceProductValue() {
        return serviceProductValue;
    }

    public void setServiceProductValue(String serviceProductValue) {
        this.serviceProductValue = serviceProductValue;
    }

    /**
     * A double that has its own Pt and PtValue Strings, amountTransferPt and
     * amountTransferPtValue, which this getter does not consult.
     */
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

    public String getAmountOts9PtValue() {
        return amountOts9PtValue;
    }

    public void setAmountOts9PtValue(String amountOts9PtValue) {
        this.amountOts9PtValue = amountOts9PtValue;
    }

    public String getAmountOts5PtValue() {
        return amountOts5PtValue;
    }

    public void setAmountOts5PtValue(String amountOts5PtValue) {
        this.amountOts5PtValue = amountOts5PtValue;
    }

    /**
     * Returns 0 when the field was never set or when the key was absent or null in the JSON. A 0
     * here cannot be told apart from a real value of 0.
     */
    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    /**
     * Returns text, not parsed objects. A caller wanting structure runs it through Gson and gets
     * null back for a null input.
     */
    public String getItemTypeJson() {
        return itemTypeJson;
    }

    public void setItemTypeJson(String itemTypeJson) {
        this.itemTypeJson = itemTypeJson;
    }

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public void setAmountOts1PtValue(String amountOts1PtValue) {
        this.amountOts1PtValue = amountOts1PtValue;
    }

    public String getAmountTransferPt() {
        return amountTransferPt;
    }

    public void setAmountTransferPt(String amountTransferPt) {
        this.amountTransferPt = amountTransferPt;
    }

    public String getServiceAttributeValue() {
        return serviceAttributeValue;
    }

    public void setServiceAttributeValue(String serviceAttributeValue) {
        this.serviceAttributeValue = serviceAttributeValue;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public double getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(double amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    /**
     * Separate from orderStatus. The two status codes and their Value texts are four independent
     * Strings.
     */
    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * Returns the flag's text, for example "true" when Gson read a JSON true. A
     * Boolean.parseBoolean on it is true only for "true" in any letter case.
     */
    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns 0 when unset. A quantity of 0 and a missing value look the same.
     */
    public int getItemQty() {
        return itemQty;
    }

    /**
     * Accepts negatives and zero with no check. Any range rule lives in callers.
     */
    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getAmountDffPtValue() {
        return amountDffPtValue;
    }

    public void setAmountDffPtValue(String amountDffPtValue) {
        this.amountDffPtValue = amountDffPtValue;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public double getAmountBelow() {
        return amountBelow;
    }

    public void setAmountBelow(double amountBelow) {
        this.amountBelow = amountBelow;
    }

    /**
     * Returns the double as stored. amountCodFreight, amountCodStuff and amountCodFrtStuff are
     * separate fields read through their own getters.
     */
    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountTf() {
        return amountTf;
    }

    public void setAmountTf(double amountTf) {
        this.amountTf = amountTf;
    }

    public double getShipperXLong() {
        return shipperXLong;
    }

    public void setShipperXLong(double shipperXLong) {
        this.shipperXLong = shipperXLong;
    }

    public String getAmountBzfPtValue() {
        return amountBzfPtValue;
    }

    public void setAmountBzfPtValue(String amountBzfPtValue) {
        this.amountBzfPtValue = amountBzfPtValue;
    }

    public String getDiscCity() {
        return discCity;
    }

    public void setDiscCity(String discCity) {
        this.discCity = discCity;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getBillLcId() {
        return billLcId;
    }

    public void setBillLcId(String billLcId) {
        this.billLcId = billLcId;
    }

    /**
     * Returns a String, so a numeric use needs parsing. For example, "12.50" parses to 12.5, while
     * null or empty text throws.
     */
    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    /**
     * Returns the stored text unchanged. Nothing here hides part of it.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public double getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(double amountKf) {
        this.amountKf = amountKf;
    }

    public String getAmountOts4Pt() {
        return amountOts4Pt;
    }

    public void setAmountOts4Pt(String amountOts4Pt) {
        this.amountOts4Pt = amountOts4Pt;
    }

    /**
     * Returns only the code. The Value text comes from getCodStatusValue, and the two can differ.
     */
    public String getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(String codStatus) {
        this.codStatus = codStatus;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    public String getCodStatusValue() {
        return codStatusValue;
    }

    public void setCodStatusValue(String codStatusValue) {
        this.codStatusValue = codStatusValue;
    }

    /**
     * Returns the long as stored, 0 when absent. Converting it to a date is left to callers.
     */
    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getAmountOts7PtValue() {
        return amountOts7PtValue;
    }

    public void setAmountOts7PtValue(String amountOts7PtValue) {
        this.amountOts7PtValue = amountOts7PtValue;
    }

    public double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public String getAmountBelowPt() {
        return amountBelowPt;
    }

    public void setAmountBelowPt(String amountBelowPt) {
        this.amountBelowPt = amountBelowPt;
    }

    public String getDeliveryOrderStatusValue() {
        return deliveryOrderStatusValue;
    }

    public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
        this.deliveryOrderStatusValue = deliveryOrderStatusValue;
    }

    public String getInputModeValue() {
        return inputModeValue;
    }

    public void setInputModeValue(String inputModeValue) {
        this.inputModeValue = inputModeValue;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Named getClassX rather than getClass because Object.getClass is final and returns the
     * runtime Class, so a String-returning getClass could not be declared. Bean tools see a
     * property named classX, while Gson follows the annotation and uses the key class.
     */
    public String getClassX() {
        return classX;
    }

    /**
     * Writes the field that Gson maps to the JSON key class, so a later toJson emits this value
     * under that key.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    /**
     * The alloc accessors are plain get and set pairs. None of them redistributes an amount across
     * the five fields.
     */
    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountOts10Pt() {
        return amountOts10Pt;
    }

    public void setAmountOts10Pt(String amountOts10Pt) {
        this.amountOts10Pt = amountOts10Pt;
    }

    public double getAmountAlloc4() {
        return amountAlloc4;
    }

    public void setAmountAlloc4(double amountAlloc4) {
        this.amountAlloc4 = amountAlloc4;
    }

    public double getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(double amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public double getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(double amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public double getAmountAlloc5() {
        return amountAlloc5;
    }

    public void setAmountAlloc5(double amountAlloc5) {
        this.amountAlloc5 = amountAlloc5;
    }

    public String getAmountOts5Pt() {
        return amountOts5Pt;
    }

    public void setAmountOts5Pt(String amountOts5Pt) {
        this.amountOts5Pt = amountOts5Pt;
    }

    public String getBillCity() {
        return billCity;
    }

    public void setBillCity(String billCity) {
        this.billCity = billCity;
    }

    public String getBillProvince() {
        return billProvince;
    }

    public void setBillProvince(String billProvince) {
        this.billProvince = billProvince;
    }

    /**
     * Returns the code only, with businessTypeValue held separately.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(double amountXf) {
        this.amountXf = amountXf;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns null until set. With no equals on the bean, matching two beans for the same order
     * means comparing these values, for example with Objects.equals, which treats two nulls as
     * equal.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    /**
     * Returns text, not a boolean. Compare it to the expected string rather than testing it
     * directly.
     */
    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public double getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(double amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public void setOrderTypeValue(String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getForReceive() {
        return forReceive;
    }

    public void setForReceive(String forReceive) {
        this.forReceive = forReceive;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public String getInputMode() {
        return inputMode;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public String getBillPrintName() {
        return billPrintName;
    }

    public void setBillPrintName(String billPrintName) {
        this.billPrintName = billPrintName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    /**
     * Returns 0 when absent, so sorting by this value puts beans with a missing time first.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getServiceTypeValue() {
        return serviceTypeValue;
    }

    public void setServiceTypeValue(String serviceTypeValue) {
        this.serviceTypeValue = serviceTypeValue;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAmountOts4PtValue() {
        return amountOts4PtValue;
    }

    public void setAmountOts4PtValue(String amountOts4PtValue) {
        this.amountOts4PtValue = amountOts4PtValue;
    }

    public String getAmountOts8PtValue() {
        return amountOts8PtValue;
    }

    public void setAmountOts8PtValue(String amountOts8PtValue) {
        this.amountOts8PtValue = amountOts8PtValue;
    }

    public double getShipperYLati() {
        return shipperYLati;
    }

    public void setShipperYLati(double shipperYLati) {
        this.shipperYLati = shipperYLati;
    }

    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    /**
     * Returns the stored count. Two callers that each read 3 and set 4 leave 4, not 5, since
     * nothing here counts atomically.
     */
    public int getSignPrintCount() {
        return signPrintCount;
    }

    public void setSignPrintCount(int signPrintCount) {
        this.signPrintCount = signPrintCount;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    /**
     * Returns 0 for a missing key as well as for a true zero.
     */
    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    public String getLostStatus() {
        return lostStatus;
    }

    public void setLostStatus(String lostStatus) {
        this.lostStatus = lostStatus;
    }

    public String getAmountOts3Pt() {
        return amountOts3Pt;
    }

    public void setAmountOts3Pt(String amountOts3Pt) {
        this.amountOts3Pt = amountOts3Pt;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns the stored code or null. There is no Value sibling for it.
     */
    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * Returns the stored total, not a sum of amountTfyj values.
     */
    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public String getAmountJhfPtValue() {
        return amountJhfPtValue;
    }

    public void setAmountJhfPtValue(String amountJhfPtValue) {
        this.amountJhfPtValue = amountJhfPtValue;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getAmountDffPt() {
        return amountDffPt;
    }

    public void setAmountDffPt(String amountDffPt) {
        this.amountDffPt = amountDffPt;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    /**
     * Returns the text as received, leading zeros intact.
     */
    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getOrderModeValue() {
        return orderModeValue;
    }

    public void setOrderModeValue(String orderModeValue) {
        this.orderModeValue = orderModeValue;
    }

    /**
     * Independent of orderId. Setting one does not fill the other.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServiceAttribute() {
        return serviceAttribute;
    }

    public void setServiceAttribute(String serviceAttribute) {
        this.serviceAttribute = serviceAttribute;
    }

    /**
     * The second half of the consignee pair. A bean with only consigneeXLong set returns 0.0 here.
     */
    public double getConsigneeYLati() {
        return consigneeYLati;
    }

    public void setConsigneeYLati(double consigneeYLati) {
        this.consigneeYLati = consigneeYLati;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getAmountOts8Pt() {
        return amountOts8Pt;
    }

    public void setAmountOts8Pt(String amountOts8Pt) {
        this.amountOts8Pt = amountOts8Pt;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    /**
     * Returns what was last set or parsed. Changes to amountTf do not show up here.
     */
    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    /**
     * Returns the flag's text. A bean getter named get plus IsAutoNo is what Gson-independent bean
     * tools expect for a field called isAutoNo.
     */
    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    public String getAmountOts6PtValue() {
        return amountOts6PtValue;
    }

    public void setAmountOts6PtValue(String amountOts6PtValue) {
        this.amountOts6PtValue = amountOts6PtValue;
    }

    public String getOrderRoute() {
        return orderRoute;
    }

    public void setOrderRoute(String orderRoute) {
        this.orderRoute = orderRoute;
    }

    /**
     * Returns the double as stored, independent of the other cod amounts.
     */
    public double getAmountCodFrtStuff() {
        return amountCodFrtStuff;
    }

    public void setAmountCodFrtStuff(double amountCodFrtStuff) {
        this.amountCodFrtStuff = amountCodFrtStuff;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    /**
     * Returns the stored amount. It is not recomputed from amountBxfRate when read.
     */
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

    public String getAmountOts3PtValue() {
        return amountOts3PtValue;
    }

    public void setAmountOts3PtValue(String amountOts3PtValue) {
        this.amountOts3PtValue = amountOts3PtValue;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    /**
     * Part of the current group, read apart from currentDeptId and currentCompanyId.
     */
    public String getCurrentLcId() {
        return currentLcId;
    }

    public void setCurrentLcId(String currentLcId) {
        this.currentLcId = currentLcId;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public double getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(double amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getAmountOts10PtValue() {
        return amountOts10PtValue;
    }

    public void setAmountOts10PtValue(String amountOts10PtValue) {
        this.amountOts10PtValue = amountOts10PtValue;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    /**
     * Returns the stored figure only. No revenue is computed from the amounts.
     */
    public double getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(double totalRev) {
        this.totalRev = totalRev;
    }

    public String getAmountOts9Pt() {
        return amountOts9Pt;
    }

    public void setAmountOts9Pt(String amountOts9Pt) {
        this.amountOts9Pt = amountOts9Pt;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
    }

    public String getForTransferValue() {
        return forTransferValue;
    }

    public void setForTransferValue(String forTransferValue) {
        this.forTransferValue = forTransferValue;
    }

    public String getAmountYjPtValue() {
        return amountYjPtValue;
    }

    public void setAmountYjPtValue(String amountYjPtValue) {
        this.amountYjPtValue = amountYjPtValue;
    }

    public String getDiscDistrict() {
        return discDistrict;
    }

    public void setDiscDistrict(String discDistrict) {
        this.discDistrict = discDistrict;
    }

    /**
     * Returns the double as stored, with no unit conversion.
     */
    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getServiceLevelValue() {
        return serviceLevelValue;
    }

    public void setServiceLevelValue(String serviceLevelValue) {
        this.serviceLevelValue = serviceLevelValue;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public double getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(double amountHdf) {
        this.amountHdf = amountHdf;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    /**
     * The first of ten numbered amount getters. Each numbered amount has its own getter, so code
     * that iterates must call them one by one.
     */
    public double getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(double amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public double getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(double amountOts2) {
        this.amountOts2 = amountOts2;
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

    public double getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(double amountOts6) {
        this.amountOts6 = amountOts6;
    }

    public double getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(double amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public double getAmountOts8() {
        return amountOts8;
    }

    public void setAmountOts8(double amountOts8) {
        this.amountOts8 = amountOts8;
    }

    public double getAmountOts9() {
        return amountOts9;
    }

    public void setAmountOts9(double amountOts9) {
        this.amountOts9 = amountOts9;
    }

    /**
     * The last numbered amount. Its Pt Strings are read through getAmountOts10Pt and
     * getAmountOts10PtValue.
     */
    public double getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(double amountOts10) {
        this.amountOts10 = amountOts10;
    }

    public String getAmountOts7Pt() {
        return amountOts7Pt;
    }

    public void setAmountOts7Pt(String amountOts7Pt) {
        this.amountOts7Pt = amountOts7Pt;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getConsigneeContractNo() {
        return consigneeContractNo;
    }

    public void setConsigneeContractNo(String consigneeContractNo) {
        this.consigneeContractNo = consigneeContractNo;
    }

    /**
     * Returns the double as stored. A missing key gives 0.0.
     */
    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
    }

    public String getAmountOts2Pt() {
        return amountOts2Pt;
    }

    public void setAmountOts2Pt(String amountOts2Pt) {
        this.amountOts2Pt = amountOts2Pt;
    }

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

    /**
     * Returns null until set. No default tenant is filled in here.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns the stored total as set, not a sum computed from the amount fields.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Replaces the total outright. With amountFreight at 10.0 and amountBxf at 2.0, a totalAmount
     * set to 15.0 stays 15.0, since the bean keeps no sum to check it against.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
