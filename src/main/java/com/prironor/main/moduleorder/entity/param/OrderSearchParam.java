/*
 * Carries order search criteria on top of the fields inherited from BaseParam: an order date
 * range, an order number, and quick query conditions held both as a list of OrderSearchItemParam
 * and as a JSON string.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

import java.io.Serializable;
import java.util.List;

/**
 * 订单查询 - 入参
 */
public class OrderSearchParam extends BaseParam implements Serializable {
    /**
     * 订单日期开始时间
     */
    private String orderDateBgn;
    /**
     * 订单日期截止时间
     */
    private String orderDateEnd;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 快速查询条件列表
     */
    private List<OrderSearchItemParam> quickQueryItemList;

    /**
     * This string and quickQueryItemList are separate fields; setting one does not update the
     * other, so a caller that needs both must fill each.
     */
    private String quickQueryItemJson;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<OrderSearchItemParam> getQuickQueryItemList() {
        return quickQueryItemList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list are seen
     * through this object.
     */
    public void setQuickQueryItemList(List<OrderSearchItemParam> quickQueryItemList) {
        this.quickQueryItemList = quickQueryItemList;
    }

    public String getQuickQueryItemJson() {
        return quickQueryItemJson;
    }

    public void setQuickQueryItemJson(String quickQueryItemJson) {
        this.quickQueryItemJson = quickQueryItemJson;
    }
}
