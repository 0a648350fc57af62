/*
 * Plain holder for one account book. AccountBookAccess.insert copies each of its four fields into
 * the text column of the same name. Every field is a string, including active, which is stored and
 * passed on as text without any check.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * An account book (BA_ACCOUNT cache).
 */
public class AccountBook {

    private String accountBookId;
    private String accountBookName;
    private String companyId;
    private String active;

    public String getAccountBookId() {
        return accountBookId;
    }

    public void setAccountBookId(String accountBookId) {
        this.accountBookId = accountBookId;
    }

    public String getAccountBookName() {
        return accountBookName;
    }

    public void setAccountBookName(String accountBookName) {
        this.accountBookName = accountBookName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
