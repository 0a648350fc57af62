/*
 * Adds only a contract number filter, stored as given, to BaseQueryParam's paging and title
 * fields.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 月结回单监控查询条件
 */
public class YJHDJKQueryParam extends BaseQueryParam {

    private String contractNo;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }
}
