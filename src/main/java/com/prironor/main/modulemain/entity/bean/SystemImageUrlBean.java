/*
 * One string field read and written through its accessors; a null path is passed on unchanged.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 系统轮播图片，imageUrl 为相对服务器地址的路径
 */
public class SystemImageUrlBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
