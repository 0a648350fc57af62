/*
 * Carries one print request. The boolean flags pick which copies or labels to produce (customer,
 * stub, delivery, dispatch, labels, voyage, voyage detail, transport label), and the other fields
 * hold the data those copies need, from order ids and bar numbers to prepared beans and raw string
 * maps. It is a plain mutable holder with no validation. Each getter returns the stored value or
 * reference as it was set, so lists and maps are shared with the caller rather than copied.
 */
package com.prironor.main.moduleprint.entity.bean;

import java.util.List;
import java.util.Map;

/**
 * description: 打印数据格式
 */
public class PrintBean {


    /**
     * Kept alongside orderNo; they are separate fields and nothing here keeps them in step.
     */
    private String orderId;
    /**
     * startLabel and endLabel bound a label range. Nothing checks that start is not after end, and
     * both default to 0, so an untouched bean gives the range 0 to 0.
     */
    private int startLabel;
    private int endLabel;
    // 重打
    private boolean reprint;
    // 打印客户联
    private boolean printCustomer;
    // 打印存根联
    private boolean printSutb;
    // 打印送货联
    private boolean printDelivery;
    // 打印调度联
    private boolean printDispath;
    // 打印标签
    private boolean printLabel;
    /**
     * printHkLabel, like printHdLabel below, is an extra label flag next to printLabel. Each is
     * read through its own getter, and all flags default to false.
     */
    private boolean printHkLabel;
    /**
     * Bar numbers for the order. The list is null until set, so readers must handle a missing list
     * as well as an empty one.
     */
    private List<String> orderBarNoList;

    private boolean printHdLabel;
    // 打印运单
    private boolean printVoyage;
    // 打印运单明细
    private boolean printVoyageDtl;

    /**
     * Prepared order data, kept apart from voyageDtlPrintBean and transportHdrPrintList so one
     * bean can carry data for several kinds of print at once.
     */
    private OrderPrintBean orderPrintBean;

    // 运单明细数据
    private VoyageDtlPrintBean voyageDtlPrintBean;
    // 订单运单号
    private String orderNo;
    // 转运运单
    private List<TransportHdrPrintBean> transportHdrPrintList;
    /**
     * Flag paired with transportHdrPrintList, which holds the transport label data.
     */
    private boolean printTransportLabel;

    /**
     * printMap holds one record of string fields and printListMap holds a list of such records;
     * both are null until set.
     */
    private Map<String, String> printMap;
    private List<Map<String, String>> printListMap;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStartLabel() {
        return startLabel;
    }

    public void setStartLabel(int startLabel) {
        this.startLabel = startLabel;
    }

    public int getEndLabel() {
        return endLabel;
    }

    public void setEndLabel(int endLabel) {
        this.endLabel = endLabel;
    }

    public boolean isReprint() {
        return reprint;
    }

    public void setReprint(boolean reprint) {
        this.reprint = reprint;
    }

    public boolean isPrintCustomer() {
        return printCustomer;
    }

    public void setPrintCustomer(boolean printCustomer) {
        this.printCustomer = printCustomer;
    }

    public boolean isPrintSutb() {
        return printSutb;
    }

    public void setPrintSutb(boolean printSutb) {
        this.printSutb = printSutb;
    }

    public boolean isPrintDelivery() {
        return printDelivery;
    }

    public void setPrintDelivery(boolean printDelivery) {
        this.printDelivery = printDelivery;
    }

    public boolean isPrintDispath() {
        return printDispath;
    }

    public void setPrintDispath(boolean printDispath) {
        this.printDispath = printDispath;
    }

    public boolean isPrintLabel() {
        return printLabel;
    }

    public void setPrintLabel(boolean printLabel) {
        this.printLabel = printLabel;
    }

    public boolean isPrintHdLabel() {
        return printHdLabel;
    }

    public void setPrintHdLabel(boolean printHdLabel) {
        this.printHdLabel = printHdLabel;
    }

    public boolean isPrintVoyage() {
        return printVoyage;
    }

    public void setPrintVoyage(boolean printVoyage) {
        this.printVoyage = printVoyage;
    }

    public boolean isPrintVoyageDtl() {
        return printVoyageDtl;
    }

    public void setPrintVoyageDtl(boolean printVoyageDtl) {
        this.printVoyageDtl = printVoyageDtl;
    }

    public boolean isPrintHkLabel() {
        return printHkLabel;
    }

    public void setPrintHkLabel(boolean printHkLabel) {
        this.printHkLabel = printHkLabel;
    }

    public List<String> getOrderBarNoList() {
        return orderBarNoList;
    }

    public void setOrderBarNoList(List<String> orderBarNoList) {
        this.orderBarNoList = orderBarNoList;
    }

    public VoyageDtlPrintBean getVoyageDtlPrintBean() {
        return voyageDtlPrintBean;
    }

    public void setVoyageDtlPrintBean(VoyageDtlPrintBean voyageDtlPrintBean) {
        this.voyageDtlPrintBean = voyageDtlPrintBean;
    }

    public OrderPrintBean getOrderPrintBean() {
        return orderPrintBean;
    }

    public void setOrderPrintBean(OrderPrintBean orderPrintBean) {
        this.orderPrintBean = orderPrintBean;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<TransportHdrPrintBean> getTransportHdrPrintList() {
        return transportHdrPrintList;
    }

    public void setTransportHdrPrintList(List<TransportHdrPrintBean> transportHdrPrintList) {
        this.transportHdrPrintList = transportHdrPrintList;
    }

    public boolean isPrintTransportLabel() {
        return printTransportLabel;
    }

    public void setPrintTransportLabel(boolean printTransportLabel) {
        this.printTransportLabel = printTransportLabel;
    }

    public Map<String, String> getPrintMap() {
        return printMap;
    }

    public void setPrintMap(Map<String, String> printMap) {
        this.printMap = printMap;
    }

    public List<Map<String, String>> getPrintListMap() {
        return printListMap;
    }

    public void setPrintListMap(List<Map<String, String>> printListMap) {
        this.printListMap = printListMap;
    }
}
