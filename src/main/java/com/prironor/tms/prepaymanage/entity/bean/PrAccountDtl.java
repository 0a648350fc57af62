/*
 * Pairs an account id with a credit amount held as text, with plain accessors and no validation,
 * so parsing the amount is left to callers.
 */
package com.prironor.tms.prepaymanage.entity.bean;

public class PrAccountDtl {

    private String accountId;
    private String creditAmount;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }
}
