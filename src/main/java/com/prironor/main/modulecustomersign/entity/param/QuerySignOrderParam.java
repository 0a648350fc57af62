/*
 * Carries the search filters for sign orders as one Serializable object, so it can be stored or
 * passed whole, for example in a Bundle. Filters include batch and point ids, carrier, begin and
 * end dates, page number and size, order and sign status, and consignee and shipper details. Every
 * filter except the two paging ints is free text with no validation. An unset string stays null
 * and an unset int stays 0.
 */
package com.prironor.main.modulecustomersign.entity.param;

import java.io.Serializable;

/**
 * Uses default Java serialization. Every field is a String or an int, so each one is written as is
 * with no custom handling.
 */
public class QuerySignOrderParam implements Serializable {
    /*编码*/
    private String gxVoyageNo;
    /*传输批次号*/
    private String transOutNo;
    /*接送货点ID*/
    private String deliveryNo;
    /*服务商ID*/
    private String carrierId;
    /*接单开始日期*/
    private String orderDateBgn;
    /*接单结束日期*/
    private String orderDateEnd;
    /*送货开始日期*/
    private String transportTimeBgn;
    /*送货结束日期*/
    private String transportTimeEnd;
    /*页码*/
    private int pageNum;
    /*每页数量*/
    private int pageSize;
    /*模块编码*/
    private String module;
    /*运输状态*/
    private String forTransfer;
    /*运单号*/
    private String orderNo;
    /*接单网点*/
    private String billDeptId;
    /*配送网点*/
    private String discDeptId;
    /*订单状态*/
    private String orderStatus;
    /*到达开始时间*/
    private String startArriveTime;
    /*到达结束时间*/
    private String endArriveTime;
    /*收货人*/
    private String consignee;
    /*收货人电话*/
    private String consigneeMobile;
    /*签收开始时间*/
    private String startSigninTime;
    /*签收结束时间*/
    private String endSigninTime;
    /*发货人*/
    private String shipper;
    /*发货人电话*/
    private String shipperMobile;
    /*签单状态*/
    private String orderSignType;

    /**
     * orderSignType is a plain string code; any value, including null, is stored unchanged.
     */
    public String getOrderSignType() {
        return orderSignType;
    }

    public void setOrderSignType(String orderSignType) {
        this.orderSignType = orderSignType;
    }

    public String getGxVoyageNo() {
        return gxVoyageNo;
    }

    public void setGxVoyageNo(String gxVoyageNo) {
        this.gxVoyageNo = gxVoyageNo;
    }

    public String getTransOutNo() {
        return transOutNo;
    }

    public void setTransOutNo(String transOutNo) {
        this.transOutNo = transOutNo;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * orderDateBgn and orderDateEnd bound a range but are kept as text. Nothing here parses them
     * or checks that the begin comes before the end.
     */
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

    public String getTransportTimeBgn() {
        return transportTimeBgn;
    }

    /**
     * The transport time pair works the same way as the order date pair: unparsed strings with no
     * ordering check.
     */
    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

    /**
     * Returns 0 when setPageNum was never called. Whether paging starts at 0 or 1 is left to
     * whoever reads this object.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Accepts any int, including zero or a negative number. No bound is enforced here.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * forTransfer holds a transport status code as text. An empty string and null are different
     * values and both pass through untouched.
     */
    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The arrival time pair is another free-text range, with no format or ordering check.
     */
    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Phone numbers are strings, so leading zeros and a leading plus sign are kept.
     */
    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getStartSigninTime() {
        return startSigninTime;
    }

    public void setStartSigninTime(String startSigninTime) {
        this.startSigninTime = startSigninTime;
    }

    /**
     * The sign-in time pair follows the same rules as the other ranges: plain strings stored
     * exactly as given.
     */
    public String getEndSigninTime() {
        return endSigninTime;
    }

    public void setEndSigninTime(String endSigninTime) {
        this.endSigninTime = endSigninTime;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }
}
