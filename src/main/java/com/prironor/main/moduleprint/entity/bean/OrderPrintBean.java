/*
 * Holds one order's print data: order fields from the server plus values set at print time. Those
 * are the reprint mark, the print user, and the index and barcode of the label currently being
 * printed.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * 运单打印数据：服务器返回的运单字段，加上打印时设置的补打标记、打印人和当前标签
 */
public class OrderPrintBean {

    private String orderId;
    private String orderNo;
    /** 运单件数 */
    private int itemQty;
    /** 补打标记，补打时为 "补" */
    private String reprint;
    /** 打印人 */
    private String printUser;
    /** 当前打印的标签序号 */
    private int curQty;
    /** 当前打印的标签条码 */
    private String orderBarNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getReprint() {
        return reprint;
    }

    /**
     * PrintConvertUtil copies reprint and printUser into the print map only when they are
     * non-null, so leaving them unset keeps them out of the map.
     */
    public void setReprint(String reprint) {
        this.reprint = reprint;
    }

    public String getPrintUser() {
        return printUser;
    }

    public void setPrintUser(String printUser) {
        this.printUser = printUser;
    }

    /**
     * curQty and orderBarNo change for each label, while the other fields stay fixed for the
     * order.
     */
    public int getCurQty() {
        return curQty;
    }

    public void setCurQty(int curQty) {
        this.curQty = curQty;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }
}
