/*
 * Collects the filters for a transfer proportion query: a tab type, four department ids, a carrier
 * id, begin and end bounds for three item measures, and begin and end bounds for four times or
 * dates. Every field is a String, so numeric bounds such as weights and quantities arrive as text
 * and are not parsed here. The class only stores and returns values, so any range checks or
 * defaults belong to the code that uses it.
 */
package com.prironor.main.modulereport.entity.param;

public class TransferProportionQueryParam extends BaseQueryParam {

    /**
     * tabType is a free String, and this class defines no set of allowed values for it.
     */
    private String tabType;

    /**
     * The four department ids, named bill, disc, line and dest, are separate filters, and each can
     * be set or left null on its own.
     */
    private String billDeptId;

    private String discDeptId;

    private String lineDeptId;

    private String destDeptId;

    private String carrierId;

    /**
     * Each Bgn/End pair forms one range. For example, itemKgsBgn "10" and itemKgsEnd "50" are kept
     * as those two strings, and nothing here checks that the first is not above the second.
     */
    private String itemKgsBgn;

    private String itemKgsEnd;

    /**
     * The cbm and qty pairs follow the same pattern as the kgs pair, each with its own independent
     * begin and end field.
     */
    private String itemCbmBgn;

    private String itemCbmEnd;

    private String itemQtyBgn;

    private String itemQtyEnd;

    /**
     * The four time and date pairs are held as strings in whatever format the caller supplies.
     */
    private String transTimeBgn;

    private String transTimeEnd;

    private String orderDateBgn;

    private String orderDateEnd;

    private String arriveTimeBgn;

    private String arriveTimeEnd;

    private String shpTimeBgn;

    private String shpTimeEnd;

    /**
     * An unset field reads back as null, because Java leaves an uninitialised reference field null
     * and no constructor or default is given here.
     */
    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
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

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getItemKgsBgn() {
        return itemKgsBgn;
    }

    public void setItemKgsBgn(String itemKgsBgn) {
        this.itemKgsBgn = itemKgsBgn;
    }

    public String getItemKgsEnd() {
        return itemKgsEnd;
    }

    public void setItemKgsEnd(String itemKgsEnd) {
        this.itemKgsEnd = itemKgsEnd;
    }

    public String getItemCbmBgn() {
        return itemCbmBgn;
    }

    public void setItemCbmBgn(String itemCbmBgn) {
        this.itemCbmBgn = itemCbmBgn;
    }

    public String getItemCbmEnd() {
        return itemCbmEnd;
    }

    public void setItemCbmEnd(String itemCbmEnd) {
        this.itemCbmEnd = itemCbmEnd;
    }

    public String getItemQtyBgn() {
        return itemQtyBgn;
    }

    public void setItemQtyBgn(String itemQtyBgn) {
        this.itemQtyBgn = itemQtyBgn;
    }

    public String getItemQtyEnd() {
        return itemQtyEnd;
    }

    public void setItemQtyEnd(String itemQtyEnd) {
        this.itemQtyEnd = itemQtyEnd;
    }

    public String getTransTimeBgn() {
        return transTimeBgn;
    }

    public void setTransTimeBgn(String transTimeBgn) {
        this.transTimeBgn = transTimeBgn;
    }

    public String getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(String transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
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
}
