package com.prironor.main.moduleorder.entity.bean;

/**
 * 货物类别（itemType 字段的 JSON 项）
 */
public class ItemType {

    private String itemType;

    public String getItemType() {
        return itemType;
    }
}
