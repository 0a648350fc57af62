/*
 * Holds the full detail record of one order as a flat set of private fields, each read and written
 * through a plain getter and setter, and is filled from JSON by Gson, as the single
 * @SerializedName annotation shows. Every field name except classX is also its JSON key, so
 * renaming a field stops it from being filled without any error. Many code fields come with a
 * matching ...Value string, and many double amounts with ...Pt and ...PtValue strings, but nothing
 * in the class links the members of a pair or group. There is no validation, no derived value and
 * no state beyond the fields themselves, and no call order is required.
 */
package com.prironor.tms.modulemyworkorder.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one, which Gson can use to
 * build an instance before it assigns fields. Every String therefore starts as null and every
 * number as 0, and any field whose key is absent from the JSON keeps that value. Gson writes
 * fields directly by reflection and does not call the setters, so logic added to a setter would
 * not run while parsing. Gson ignores JSON keys that match no field. No equals, hashCode or
 * toString is defined, so two instances holding the same data compare unequal.
 */
public class OrderDetailsBean {

    /**
     * Each of these strings belongs to a trio with a double of the same stem declared further
     * down, for example amountBelowPt, amountBelowPtValue and amountBelow. All three are filled
     * from their own JSON keys, and the class never converts one into another, so setting
     * amountBelow to 12.5 leaves amountBelowPt and amountBelowPtValue exactly as they were.
     */
    private String amountBelowPt;
    private String amountBelowPtValue;
    private String amountBzfPt;
    private String amountBzfPtValue;
    private String amountCodService;
    private String amountCodServiceValue;
    private String amountDffPt;
    private String amountDffPtValue;
    private String amountFreightPt;
    private String amountFreightPtValue;
    private String amountJhfPt;
    private String amountJhfPtValue;
    /**
     * The ten numbered groups run from 1 to 10 but are declared in text order, which puts 10 right
     * after 1. Position has no effect, because Gson matches JSON keys to fields by name, so
     * amountOts10Pt is filled from the key amountOts10Pt wherever it sits in the class.
     */
    private String amountOts10Pt;
    private String amountOts10PtValue;
    private String amountOts1Pt;
    private String amountOts1PtValue;
    private String amountOts2Pt;
    private String amountOts2PtValue;
    private String amountOts3Pt;
    private String amountOts3PtValue;
    private String amountOts4Pt;
    private String amountOts4PtValue;
    private String amountOts5Pt;
    private String amountOts5PtValue;
    private String amountOts6Pt;
    private String amountOts6PtValue;
    private String amountOts7Pt;
    private String amountOts7PtValue;
    private String amountOts8Pt;
    private String amountOts8PtValue;
    private String amountOts9Pt;
    private String amountOts9PtValue;
    private String amountShfPt;
    private String amountShfPtValue;
    private String amountTransferPt;
    private String amountTransferPtValue;
    private String amountYjPt;
    private String amountYjPtValue;
    /**
     * Held as a long with no unit conversion. A missing key leaves 0, which cannot be told apart
     * from a real 0, so a caller that must detect absence has to treat 0 as a special case. A JSON
     * value with a fractional part, such as 1.5, cannot be read into a long, and Gson then fails
     * the whole parse rather than just this field.
     */
    private long arriveTime;
    /**
     * auditStatus has no ...Value companion, unlike codStatus or transferStatus, so only the raw
     * string from the JSON is available for it.
     */
    private String auditStatus;
    /**
     * bankAccount is kept as a String, like the other identifiers here, so text such as "0012"
     * keeps its leading zeros exactly as received. A numeric type would have reduced it to 12.
     */
    private String bankAccount;
    private String bankName;
    /**
     * bankName and bankNameValue come from two separate keys. Setting one never updates the other,
     * and either can be null by itself when the JSON omits it.
     */
    private String bankNameValue;
    /**
     * Each bill... field here has a counterpart of the same suffix among the disc... fields
     * declared further down. The current... fields repeat only brand, company, dept id, name and
     * type, and LcId, with no mode, city, district, province or print name. The three sets are
     * independent, so moving values between them is up to the caller.
     */
    private String billBrandId;
    private String billCity;
    private String billCompanyId;
    private String billDeptId;
    private String billDeptMode;
    private String billDeptModeValue;
    private String billDeptName;
    private String billDeptType;
    private String billDeptTypeValue;
    private String billDistrict;
    private String billLcId;
    private String billPrintName;
    private String billProvince;
    private String businessType;
    private String businessTypeValue;
    /**
     * codStatus is declared here, but its companion codStatusValue sits in the later block of
     * fields. Java allows field declarations anywhere in a class body, so splitting them has no
     * effect on behaviour.
     */
    private String codStatus;
    private String discDeptMode;
    private String discDeptModeValue;
    /**
     * itemPkgValue is declared here, apart from itemPkg near the end of the class. The two are
     * filled from separate keys and either can be present without the other.
     */
    private String itemPkgValue;
    private String transferStatus;

    /**
     * Every accessor in this class returns or stores the field as it is, with no trimming, no
     * default and no null replacement. Reading discDeptModeValue before the bean is filled, or
     * when the JSON left it out, gives null, which the caller must guard against.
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

    public void setBillDeptMode(String billDeptMode) {
        this.billDeptMode = billDeptMode;
    }

    public String getBillDeptModeValue() {
        return billDeptModeValue;
    }

    public void setBillDeptModeValue(String billDeptModeValue) {
        this.billDeptModeValue = billDeptModeValue;
    }

    public String getDiscDeptMode() {
        return discDeptMode;
    }

    public void setDiscDeptMode(String discDeptMode) {
        this.discDeptMode = discDeptMode;
    }

    /**
     * transferStatusValue is read here although its declaration comes much lower. A method body
     * can refer to any field of its class regardless of where the field is declared.
     */
    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    /**
     * orderRoute and orderSales are declared between methods rather than with the other fields.
     * This changes nothing at run time, but finding every field means scanning the whole body:
     * this spot and the blocks at the top and bottom.
     */
    private String orderRoute;
    private String orderSales;

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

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
     * The coordinate values are plain doubles with no range check. When the key is missing the
     * getter returns 0.0, which is also a legal coordinate, so this field alone cannot tell "not
     * supplied" from a real 0.0.
     */
    public double getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(double consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    /**
     * amountBxfRate and amountBxf are separate keys, and the class does no multiplication or other
     * calculation between them. A caller that changes one must also set the other if the two are
     * meant to agree.
     */
    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public double getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(double amountCcf) {
        this.amountCcf = amountCcf;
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

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    /**
     * forFreeItem, like the other for... fields, is a String, so whatever text the JSON carries is
     * kept as it is and is never turned into a boolean. A caller must compare it as a string.
     */
    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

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

    /**
     * standardShf is stored next to amountShf and amountShfPt, but no relation among them is
     * enforced. Setting amountShf to 15.0 leaves standardShf at its last value, which is 0.0 on a
     * fresh instance.
     */
    public double getStandardShf() {
        return standardShf;
    }

    public void setStandardShf(double standardShf) {
        this.standardShf = standardShf;
    }

    /**
     * amountOts1 through amountOts10 are ten independent doubles, not an array. Code that needs
     * all ten must call each getter by name, and adding an eleventh slot needs a new double, a new
     * Pt string, a new PtValue string and accessors for each.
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

    public String getAmountOts6Pt() {
        return amountOts6Pt;
    }

    public void setAmountOts6Pt(String amountOts6Pt) {
        this.amountOts6Pt = amountOts6Pt;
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
     * amountTransfer is a double, while amountTransferPt and amountTransferPtValue are strings.
     * None of these is derived from another or from forTransfer or transferStatus, so each is only
     * as current as its own key in the last parse.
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

    public double getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(double amountOts6) {
        this.amountOts6 = amountOts6;
    }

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
     * itemTypeJson is a String, so the JSON must carry a string under this key. If the key instead
     * holds a nested object or array, Gson throws and the whole record fails to parse. Any
     * structure inside the text has to be parsed separately by the caller.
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

    /**
     * amountTfyj and totalAmountTfyj are distinct fields. The total is not summed from the
     * per-order value, so a caller that edits one must set the other too if they are meant to
     * match.
     */
    public double getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(double amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    public String getAmountOts7Pt() {
        return amountOts7Pt;
    }

    public void setAmountOts7Pt(String amountOts7Pt) {
        this.amountOts7Pt = amountOts7Pt;
    }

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

    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getConsigneeContractNo() {
        return consigneeContractNo;
    }

    public void setConsigneeContractNo(String consigneeContractNo) {
        this.consigneeContractNo = consigneeContractNo;
    }

    /**
     * Money and measure values in this class are doubles, so arithmetic on them follows binary
     * floating point. For example, 0.1 + 0.2 gives 0.30000000000000004, and 19.99 is stored as the
     * nearest double. Display formatting and any exact summing are done outside this bean.
     */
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
     * itemQty is an int, so the JSON value must be a whole number in int range. Gson accepts 3 or
     * "3", but 2.5, or any value above 2147483647, makes it reject the whole response with an
     * exception.
     */
    public int getItemQty() {
        return itemQty;
    }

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

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    /**
     * amountTf and totalAmountTf are stored separately, and neither is computed from the other.
     */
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
     * amountCodService is a String, while amountCod, amountCodFreight, amountCodStuff and
     * amountCodFrtStuff are doubles. Using amountCodService as a number means parsing it yourself
     * after checking it for null.
     */
    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public double getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(double amountOts10) {
        this.amountOts10 = amountOts10;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getAmountOts4Pt() {
        return amountOts4Pt;
    }

    public void setAmountOts4Pt(String amountOts4Pt) {
        this.amountOts4Pt = amountOts4Pt;
    }

    /**
     * itemJson follows the same rule as itemTypeJson: it must arrive as a JSON string, because an
     * object or array under this key makes Gson fail the parse, and its contents are left unparsed
     * here.
     */
    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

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
     * orderDate, insTime, updTime and arriveTime are all longs returned unchanged. The class
     * applies no time zone, unit or formatting, so any interpretation happens in the caller.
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

    /**
     * totalAmountKf sits next to amountKf with no link between them. For example, setting amountKf
     * to 8.0 leaves getTotalAmountKf returning its previous value.
     */
    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getAmountBelowPt() {
        return amountBelowPt;
    }

    public void setAmountBelowPt(String amountBelowPt) {
        this.amountBelowPt = amountBelowPt;
    }

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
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
     * The Java field is classX, and the annotation on it makes Gson read it from the JSON key
     * "class". The accessor cannot be a String getClass(), because Object.getClass() is final, so
     * callers and any bean-based tools see the property as classX.
     */
    public String getClassX() {
        return classX;
    }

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
     * amountAlloc1 to amountAlloc5 are five independent doubles. Their accessors appear in no
     * numeric order (3, 4, 1, 2, 5), and each maps to its own JSON key by exact name.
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
     * isLoaded is a String, not a boolean, which is why the getter is getIsLoaded and not
     * isLoaded. Gson keeps the JSON text as received: a JSON true becomes the string "true", and a
     * missing key gives null, so tests on it must compare strings.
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

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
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
     * signPrintCount starts at 0 and has no increment method, so a caller that counts prints must
     * read, add and store it, as in setSignPrintCount(getSignPrintCount() + 1). Nothing here is
     * synchronized, so two threads doing this at the same time can lose a count.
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
     * hdCount, hdType, hdTypeValue, forHd, amountHdf and totalAmountHdf share the hd stem, but
     * nothing links them. hdCount can be 3 while totalAmountHdf stays 0.0, because no code here
     * multiplies or sums them.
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

    /**
     * tenantId is a String with no format check. An empty string and null are kept as they arrive
     * and are two distinct states for any caller that tests it.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * linkType has no ...Value companion, so only the raw code from the JSON is held for it.
     */
    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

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

    /**
     * itemPkg is the code half of the itemPkg and itemPkgValue pair. Replacing it through the
     * setter does not clear or update itemPkgValue.
     */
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

    /**
     * totalAmount is stored, not computed. If amountFreight is set to 100.0 and amountBzf to 5.0
     * through their setters, getTotalAmount still returns the last stored value, 0.0 on a fresh
     * instance, until setTotalAmount is called.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(double amountKf) {
        this.amountKf = amountKf;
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

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    /**
     * isAutoNo is a String, like isLoaded, so its accessor is getIsAutoNo and its value is
     * compared as text. A JSON boolean or number at this key arrives as its literal text.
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
     * totalRev is an independent double, set only from its own key or through setTotalRev. No
     * other amount in the class feeds into it.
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
     * itemCbm and itemKgs are doubles with no unit conversion and no lower bound. A negative value
     * from the JSON is stored as it is.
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

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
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
     * This block holds most of the code and ...Value pairs. Each member of a pair has its own key,
     * so a response can fill orderStatus while leaving orderStatusValue null.
     */
    private String orderStatus;
    private String orderStatusValue;
    private String orderType;
    private String orderTypeValue;
    private String serviceLevel;
    private String serviceLevelValue;
    private String serviceProduct;
    private String serviceProductValue;
    private String serviceType;
    private String serviceTypeValue;
    private String tenantId;
    /**
     * updTime starts at 0 like every long here. Because Gson leaves a field untouched when its key
     * is missing, 0 after a parse means either "absent" or a real 0.
     */
    private long updTime;
    private String updUser;
    /**
     * The ...Value strings gathered here pair with code fields declared elsewhere in the class.
     * When the bean is written back to JSON with default Gson settings, any of these still null is
     * left out of the output, while every numeric field is written, zeros included.
     */
    private String codStatusValue;
    private String currentDeptTypeValue;
    private String deliveryOrderStatusValue;
    private String discDeptTypeValue;
    private String freeStatusValue;
    private String inputModeValue;
    private String linkType;
    private String lostStatusValue;
    private String orderModeValue;
    private String serviceAttributeValue;
    private String forTransferValue;
    private String transferStatusValue;
    /**
     * The doubles from here to totalRev default to 0.0. Gson can also read a quoted number such as
     * "12.5" into them, but any other text at one of these keys fails the whole parse.
     */
    private double amountAlloc1;
    private double amountAlloc2;
    private double amountAlloc3;
    private double amountAlloc4;
    private double amountAlloc5;
    private double amountBelow;
    private double amountBxf;
    private double amountBxfRate;
    private double amountBzf;
    private double amountCcf;
    private double amountCod;
    private double amountCodFreight;
    private double amountCodFrtStuff;
    private double amountCodStuff;
    private double amountDff;
    private double amountFreight;
    private double amountHdf;
    private double amountJhf;
    private double amountKf;
    private double amountOts1;
    /**
     * amountOts10 is declared right after amountOts1 because the list is in text order. This has
     * no effect on which key fills it.
     */
    private double amountOts10;
    private double amountOts2;
    private double amountOts3;
    private double amountOts4;
    private double amountOts5;
    private double amountOts6;
    private double amountOts7;
    private double amountOts8;
    private double amountOts9;
    private double amountShf;
    private double amountTf;
    private double amountTfyj;
    private double amountTransfer;
    private double amountXf;
    private double amountXfyj;
    private double amountYj;
    private double standardFreight;
    private double standardShf;
    /**
     * The total... fields are independent stored values. None is recalculated when the matching
     * amount... field changes, so a caller must keep them in step itself.
     */
    private double totalAmount;
    private double totalAmountHdf;
    private double totalAmountKf;
    private double totalAmountTf;
    private double totalAmountTfyj;
    private double totalAmountXf;
    private double totalAmountXfyj;
    private double totalRev;
    private String consignee;
    private String consigneeContractNo;
    private String consigneeMobile;
    /**
     * These two values and the matching shipper pair are read and returned as given. Missing keys
     * leave 0.0, which is also the value a real coordinate can take.
     */
    private double consigneeXLong;
    private double consigneeYLati;
    private String contractMobile;
    private String contractName;
    private String contractNo;
    private String createDeptId;
    private String createDeptName;
    private String currentBrandId;
    private String currentCompanyId;
    private String currentDeptId;
    private String currentDeptName;
    private String currentDeptType;
    private String currentLcId;
    private String deliveryOrderStatus;
    private String discBrandId;
    private String discCity;
    private String discCompanyId;
    private String discDeptId;
    private String discDeptName;
    private String discDeptType;
    private String discDistrict;
    private String discLcId;
    private String discPrintName;
    private String discProvince;
    private String forDelivery;
    private String forFreeItem;
    private String forHd;
    private String forReceive;
    private String forTransfer;
    private String freeStatus;
    /**
     * hdCount is an int like itemQty and signPrintCount, so a fractional or out-of-range value at
     * its key makes Gson reject the whole record.
     */
    private int hdCount;
    private String hdType;
    private String hdTypeValue;
    private String inputMode;
    /**
     * insTime and insUser are set only from JSON or through their setters. Nothing in this class
     * fills them in when the bean is created.
     */
    private long insTime;
    private String insUser;
    /**
     * isAutoNo and isLoaded are declared as Strings here, which is what makes their getters take
     * the get prefix and keep the JSON text exactly as received.
     */
    private String isAutoNo;
    private String isLoaded;
    private double itemCbm;
    private String itemDesc;
    /**
     * itemJson and itemTypeJson are plain Strings. The bean neither validates nor parses their
     * contents, so bad text inside them is only found by whoever parses it later.
     */
    private String itemJson;
    private double itemKgs;
    private String itemName;
    private String itemPkg;
    private double itemPrice;
    /**
     * itemQty defaults to 0 when the key is absent, which looks the same as a real quantity of
     * zero.
     */
    private int itemQty;
    private String itemTypeJson;
    private String lostStatus;
    private long orderDate;
    private String orderId;
    private String orderInsUser;
    private String orderMode;
    private String orderNo;
    private String serviceAttribute;
    private String shipper;
    private String shipperMobile;
    private double shipperXLong;
    private double shipperYLati;
    /**
     * signPrintCount is the last of the ordinary fields. The only field after it, classX, is the
     * one whose JSON key differs from its Java name.
     */
    private int signPrintCount;

    // "class" is a reserved word in Java, so the JSON key is mapped explicitly
    @SerializedName("class")
    private String classX;
}
