/*
 * Groups the accounts of one organization: ids and names, a list of accounts, a total, and five
 * single accounts, each in its own field. Through its BaseSelectBean overrides it reports
 * organizeId as its code and organizeName as its text. The list and the five single fields are set
 * independently. Nothing here fills one from the other or keeps them consistent.
 */
package com.prironor.tms.prepaymanage.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

import java.util.List;

public class PrAccountInfo extends BaseSelectBean {
    private String organizeId;
    private String organizeName;
    private String companyId;
    private String organizeCompanyId;
    private List<PrCenterAccount> accountList;
    private PrAccountTotal total;
    //充值
    private PrCenterAccount accountJy;
    //大数据
    private PrCenterAccount accountDs;
    //质控时效
    private PrCenterAccount accountZk;
    //提现
    private PrCenterAccount accountJyTx;
    // 保证金
    private PrCenterAccount accountBzj;

    public List<PrCenterAccount> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<PrCenterAccount> accountList) {
        this.accountList = accountList;
    }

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

    /**
     * The accessors are named accountJyCz while the field is accountJy. Code going through
     * JavaBean accessors sees a property accountJyCz, whereas code reading fields directly by
     * reflection sees accountJy.
     */
    public PrCenterAccount getAccountJyCz() {
        return accountJy;
    }

    public void setAccountJyCz(PrCenterAccount account) {
        this.accountJy = account;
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
     * Returns organizeId unchanged, or null if it was never set, so two organizations with the
     * same id give the same code.
     */
    @Override
    public String getSelectBeanCode() {
        return organizeId;
    }

    /**
     * Returns organizeName, which is null until set.
     */
    @Override
    public String toString() {
        return organizeName;
    }

    public PrCenterAccount getAccountBzj() {
        return accountBzj;
    }

    public void setAccountBzj(PrCenterAccount accountBzj) {
        this.accountBzj = accountBzj;
    }
}
