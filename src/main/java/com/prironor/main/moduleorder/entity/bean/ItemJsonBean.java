/*
 * Describes one cargo item by its desc, pkg, qty, kgs and cbm, all kept as Strings, so the
 * quantity and measures arrive unparsed and a caller must convert them before any arithmetic.
 */
package com.prironor.main.moduleorder.entity.bean;

public class ItemJsonBean {
    private String itemDesc;
    private String itemPkg;
    private String itemQty;
    private String itemKgs;
    private String itemCbm;

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    /**
     * itemQty is a String here but an int in OrderSearchListBean, so copying between them needs
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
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
}
