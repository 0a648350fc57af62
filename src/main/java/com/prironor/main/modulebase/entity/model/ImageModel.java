package com.prironor.main.modulebase.entity.model;

/**
 * One photo of ImageAdapter: its item type (1002 or 1003, both shown from imgUrl) and its address.
 */
public class ImageModel {

    private int itemType;
    private String imgUrl;

    public ImageModel(int itemType, String imgUrl) {
        this.itemType = itemType;
        this.imgUrl = imgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
