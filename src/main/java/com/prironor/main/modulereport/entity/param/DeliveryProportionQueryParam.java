/*
 * Holds filter values for a delivery query, extending BaseQueryParam. It has the same order date,
 * delivery, arrive and shp Bgn/End pairs and department fields as CostReportQueryParam, but no
 * transTime pair and no loss flag. In their place it adds a transfer flag and shipper and
 * consignee name and phone filters. All fields are Strings with plain accessors and no validation.
 */
package com.prironor.main.modulereport.entity.param;

public class DeliveryProportionQueryParam extends BaseQueryParam {

    /**
     * Each Bgn/End pair is stored as two unrelated fields; a one-sided range or a reversed one is
     * kept as given.
     */
    private String orderDateBgn;
    private String orderDateEnd;

    private String deliveryTimeBgn;
    private String deliveryTimeEnd;

    private String arriveTimeBgn;
    private String arriveTimeEnd;

    /**
     * The last of the four time pairs.
     */
    private String shpTimeBgn;
    private String shpTimeEnd;

    /**开单部门id*/
    private String billDeptId;
    /**开单部门类型*/
    private String billDeptType;
    /**到货部门id*/
    private String discDeptId;
    /**到货部门类型*/
    private String discDeptType;

    /**
     * As in CostReportQueryParam, lineDeptId and destDeptId have no type fields, while billDeptId
     * and discDeptId do.
     */
    private String lineDeptId;
    /**目的部门*/
    private String destDeptId;
    /**业务类型*/
    private String businessMode;
    /**中转*/
    private String forTransfer;
    /**发货人*/
    private String shipper;
    /**发货人电话*/
    private String shipperMobile;
    /**收货人*/
    private String consignee;
    /**收货人电话*/
    private String consigneeMobile;

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getLineDeptId() {
        return lineDeptId;
    }

    public void setLineDeptId(String lineDeptId) {
        this.lineDeptId = lineDeptId;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    /**
     * The raw flag text is returned with no conversion, so "", null and any other value all remain
     * distinct.
     */
    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getArriveTimeBgn() {
        return arriveTimeBgn;
    }

    public void setArriveTimeBgn(String arriveTimeBgn) {
        this.arriveTimeBgn = arriveTimeBgn;
    }

    public String getArriveTimeEnd() {
        return arriveTimeEnd;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }

    public String getDeliveryTimeBgn() {
        return deliveryTimeBgn;
    }

    public void setDeliveryTimeBgn(String deliveryTimeBgn) {
        this.deliveryTimeBgn = deliveryTimeBgn;
    }

    public String getDeliveryTimeEnd() {
        return deliveryTimeEnd;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }

    public String getShpTimeBgn() {
        return shpTimeBgn;
    }

    public void setShpTimeBgn(String shpTimeBgn) {
        this.shpTimeBgn = shpTimeBgn;
    }

    public String getShpTimeEnd() {
        return shpTimeEnd;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    /**
     * Stored apart from shipper, so the name and the phone are independent filters, and the
     * number's format is not checked.
     */
    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Mirrors shipperMobile on the consignee side, again with no format check and no link to the
     * consignee field.
     */
    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }
}
