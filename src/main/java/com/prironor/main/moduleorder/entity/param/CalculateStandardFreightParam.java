/*
 * Carries the inputs for a standard freight calculation: two department IDs, itemQty, itemKgs,
 * itemCbm, a module and an order date, all held as strings with plain accessors and no checks.
 */
package com.prironor.main.moduleorder.entity.param;

public class CalculateStandardFreightParam {
    private String billDeptId;
    private String discDeptId;
    /**
     * itemQty, itemKgs and itemCbm are kept as text, so parsing them into numbers and handling
     * null or blank values happens wherever they are filled or read, not here.
     */
    private String itemQty;
    private String itemKgs;
    private String itemCbm;
    private String module;
    private String orderDate;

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

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }
}
