/*
 * Waybill query filters layered on BaseParam, which also supplies the page fields set elsewhere
 * through setPageNum and setPageSize. Every filter is a String, including dates and times, so
 * their format is chosen by the caller and not checked here. Only orderNo, orderRefNo and
 * orderDateBgn can be read back; the other filters are set-only.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;
import java.io.Serializable;

/**
 * 运单查询参数
 */
public class OrderListParam extends BaseParam implements Serializable {

    private String orderNo;
    private String orderRefNo;
    private String shipper;
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    private String billDeptId;
    private String discDeptId;
    private String orderInsUser;
    private String orderSales;
    /**
     * Begin/end pairs bound a range: order date here, then the shpTime pair and the xlfcTime pair
     * below. Each bound can be set alone, leaving the other one null.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String shpTimeBgn;
    private String shpTimeEnd;
    private String xlfcTimeBgn;
    private String xlfcTimeEnd;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public void setShpTimeBgn(String shpTimeBgn) {
        this.shpTimeBgn = shpTimeBgn;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    public void setXlfcTimeBgn(String xlfcTimeBgn) {
        this.xlfcTimeBgn = xlfcTimeBgn;
    }

    public void setXlfcTimeEnd(String xlfcTimeEnd) {
        this.xlfcTimeEnd = xlfcTimeEnd;
    }
}
