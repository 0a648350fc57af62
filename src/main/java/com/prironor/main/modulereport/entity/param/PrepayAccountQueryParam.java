/*
 * Filter set for the account management query: account number and name, an amount type, and
 * organisation fields, all Strings added to BaseQueryParam's paging and title fields. Unlike most
 * report filters in this package, it carries no date range.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 账户管理查询条件
 */
public class PrepayAccountQueryParam extends BaseQueryParam {

    private String accountNo;
    private String accountName;
    private String amountType;
    /**
     * organizeId, settleCenterType and organizeCompanyId are independent fields; nothing here
     * derives one from another or checks that they agree.
     */
    private String organizeId;
    private String settleCenterType;
    private String organizeCompanyId;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getSettleCenterType() {
        return settleCenterType;
    }

    public void setSettleCenterType(String settleCenterType) {
        this.settleCenterType = settleCenterType;
    }

    public String getOrganizeCompanyId() {
        return organizeCompanyId;
    }

    public void setOrganizeCompanyId(String organizeCompanyId) {
        this.organizeCompanyId = organizeCompanyId;
    }
}
