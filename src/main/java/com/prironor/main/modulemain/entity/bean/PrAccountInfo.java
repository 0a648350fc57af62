/*
 * Groups one organisation's identifiers with five PrCenterAccount sub-accounts and a
 * PrAccountTotal. Through its overrides it reports organizeId as its select code and returns
 * organizeName from toString.
 */
package com.prironor.main.modulemain.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

/**
 * 我的账户
 */

public class PrAccountInfo extends BaseSelectBean {

    private String companyId;
    private String organizeCompanyId;
    private String organizeId;
    private String organizeName;

    /**
     * The accessors for this field are getAccountJyCz and setAccountJyCz, so bean-style property
     * tools see accountJyCz while field-based JSON mapping sees accountJy. Renaming either side
     * breaks one of the two paths.
     */
    private PrCenterAccount accountJy;
    private PrCenterAccount accountBzj;
    private PrCenterAccount accountDs;
    private PrCenterAccount accountJyTx;
    private PrCenterAccount accountZk;
    private PrAccountTotal total;


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrganizeCompanyId() {
        return organizeCompanyId;
    }

    public void setOrganizeCompanyId(String organizeCompanyId) {
        this.organizeCompanyId = organizeCompanyId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public PrCenterAccount getAccountJyCz() {
        return accountJy;
    }

    public void setAccountJyCz(PrCenterAccount prCenterJyAccount) {
        this.accountJy = prCenterJyAccount;
    }

    public PrCenterAccount getAccountDs() {
        return accountDs;
    }

    public void setAccountDs(PrCenterAccount accountDs) {
        this.accountDs = accountDs;
    }

    public PrCenterAccount getAccountZk() {
        return accountZk;
    }

    public void setAccountZk(PrCenterAccount accountZk) {
        this.accountZk = accountZk;
    }

    public PrCenterAccount getAccountJyTx() {
        return accountJyTx;
    }

    public void setAccountJyTx(PrCenterAccount accountJyTx) {
        this.accountJyTx = accountJyTx;
    }

    public PrAccountTotal getTotal() {
        return total;
    }

    public void setTotal(PrAccountTotal total) {
        this.total = total;
    }

    /**
     * The select code is organizeId, not companyId or organizeCompanyId, so two entries with the
     * same organizeId give the same code.
     */
    @Override
    public String getSelectBeanCode() {
        return organizeId;
    }

    /**
     * Returns organizeName unchanged, so an unset name makes this return null instead of text.
     */
    @Override
    public String toString() {
        return organizeName;
    }

    /**
     * Declared after the overrides but pairs with the accountBzj field. Like the other account
     * getters, it returns null until a value is set.
     */
    public PrCenterAccount getAccountBzj() {
        return accountBzj;
    }

    public void setAccountBzj(PrCenterAccount accountBzj) {
        this.accountBzj = accountBzj;
    }
}
