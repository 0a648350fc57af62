/*
 * One saved goods name; ItemDescManageActivity lists itemDesc and deletes by preItemId.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * 客户常用货物名称
 */
public class PreCustomerItem {

    private String preItemId;
    private String itemDesc;

    public String getPreItemId() {
        return preItemId;
    }

    public String getItemDesc() {
        return itemDesc;
    }
}
