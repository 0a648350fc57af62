/*
 * Holds one sub-order barcode, its loaded flag and the voyage it is on, with getters only.
 */
package com.prironor.main.modulevoyageload.entity.bean;

/**
 * 运单的一个子单条码；isLoaded 为 1 时已装在 voyageId 车次上。
 */
public class LoadOrderBarNoBean {

    private int isLoaded;
    private String voyageId;
    private String orderBarNo;

    public int getIsLoaded() {
        return isLoaded;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }
}
