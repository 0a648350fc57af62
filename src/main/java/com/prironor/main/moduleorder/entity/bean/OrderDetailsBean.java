/*
 * Read-only detail record for one order: every field is private and has only a getter, so values
 * come in only through reflective mapping and cannot be changed afterwards. Strings read as null
 * and numbers as 0 or 0.0 when the source leaves them out.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * 运单详情
 */
public class OrderDetailsBean {

    /**
     * The strings whose names end in Value are kept as received, and nothing in this class maps
     * codes to labels.
     */
    private String orderTypeValue;
    private String businessTypeValue;
    private String businessModeValue;
    private String serviceProductValue;
    private String serviceTypeValue;
    private String transferTypeValue;
    private String createDeptName;
    private String discDeptName;
    private String destDeptName;
    /**
     * shipper and shipperName are separate fields, as are consignee and consigneeName, and each is
     * returned as received without falling back on the other.
     */
    private String shipper;
    private String shipperName;
    private String shipperMobile;
    private String shipperAddr;
    private String shipperIdcard;
    private String consignee;
    private String consigneeName;
    private String consigneeMobile;
    private String consigneeAddr;
    /**
     * deliveryDistance is text, not a number, so callers parse it before doing any arithmetic.
     */
    private String deliveryDistance;
    private String itemDesc;
    private String itemType;
    /**
     * Quantity is an int and weight and volume are doubles, so absent values read as 0 and cannot
     * be told apart from real zeros.
     */
    private int itemQty;
    private String itemPkgValue;
    private double itemKgs;
    private double itemCbm;
    private String contractNo;
    private String contractName;
    private String orderRefNo;
    private String customerRemark;
    private String orderRemark;
    /**
     * Some amounts are paired with a PtValue or ServiceValue string; each pair is two independent
     * fields, and neither is derived from the other here.
     */
    private double amountFreight;
    private String amountFreightPtValue;
    private double amountCod;
    private String amountCodServiceValue;
    private double amountCodFreight;
    private double amountCodStuff;
    private double amountReceive;
    private double amountShf;
    private double amountYjxf;
    private double amountYjqf;
    private double amountHdf;
    private double amountBzf;
    private String amountBzfPtValue;
    private double amountOts1;
    private String amountOts1PtValue;
    private double amountOts2;
    private double amountOts3;
    private double amountOts7;
    private String deliveryTypeValue;
    /**
     * bankName and bankNameValue are both kept as received, with no link enforced between them.
     */
    private String bankName;
    private String bankNameValue;
    private String bankAccount;
    /**
     * billProfit is a double but discProfit is a String, so discProfit must be parsed before the
     * two can be compared or summed.
     */
    private double billProfit;
    private String discProfit;
    /**
     * forDelivery is a string flag, so callers compare its text, and an absent flag is null.
     */
    private String forDelivery;
    /**
     * The totals are stored as received, and nothing here checks that they match the sum of the
     * separate amounts; as doubles they can show rounding such as 0.1 + 0.2 = 0.30000000000000004.
     */
    private double totalAmount;
    private double totalAmountXf;
    private double totalAmountTf;

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public String getBusinessModeValue() {
        return businessModeValue;
    }

    public String getServiceProductValue() {
        return serviceProductValue;
    }

    public String getServiceTypeValue() {
        return serviceTypeValue;
    }

    public String getTransferTypeValue() {
        return transferTypeValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public String getShipper() {
        return shipper;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public String getShipperIdcard() {
        return shipperIdcard;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public String getDeliveryDistance() {
        return deliveryDistance;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemType() {
        return itemType;
    }

    public int getItemQty() {
        return itemQty;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public double getAmountCodStuff() {
        return amountCodStuff;
    }

    public double getAmountReceive() {
        return amountReceive;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public double getAmountYjxf() {
        return amountYjxf;
    }

    public double getAmountYjqf() {
        return amountYjqf;
    }

    public double getAmountHdf() {
        return amountHdf;
    }

    public double getAmountBzf() {
        return amountBzf;
    }

    public String getAmountBzfPtValue() {
        return amountBzfPtValue;
    }

    public double getAmountOts1() {
        return amountOts1;
    }

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public double getAmountOts2() {
        return amountOts2;
    }

    public double getAmountOts3() {
        return amountOts3;
    }

    public double getAmountOts7() {
        return amountOts7;
    }

    public String getDeliveryTypeValue() {
        return deliveryTypeValue;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public double getBillProfit() {
        return billProfit;
    }

    /**
     * Returns text, and null when the field is absent, unlike getBillProfit, which then returns
     * 0.0.
     */
    public String getDiscProfit() {
        return discProfit;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }
}
