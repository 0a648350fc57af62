/*
 * Request body holding thirteen string fields with trivial accessors. The order's contract name,
 * bank name and bank account sit beside their ...New counterparts, together with the apply id,
 * order ids, edit type, apply type and reason. Nothing here compares old values with new ones,
 * derives one field from another or fills in a default, so the caller sets every field it needs.
 */
package com.prironor.main.modulecodinfochange.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Request body for an account change (apply type 15001): the order's current contract and bank values next to the new ones typed by the user.
 */
public class AccountEditParam extends BaseParam {

    /**
     * Has no default, so it stays null unless the caller sets it.
     */
    private String applyId;
    private String orderId;
    private String orderNo;
    /**
     * There is no field for the old contract number; contractNoNew is the only contract number
     * carried.
     */
    private String contractName;
    private String bankName;
    private String bankAccount;
    /**
     * editType and applyType are separate strings, and neither is derived from the other here.
     */
    private String editType;
    private String applyType;
    /**
     * Each ...New field is set on its own, and this class never checks it against its old
     * counterpart.
     */
    private String contractNoNew;
    private String contractNameNew;
    private String bankAccountNew;
    private String bankNameNew;
    private String applyReason;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getContractNoNew() {
        return contractNoNew;
    }

    public void setContractNoNew(String contractNoNew) {
        this.contractNoNew = contractNoNew;
    }

    public String getContractNameNew() {
        return contractNameNew;
    }

    public void setContractNameNew(String contractNameNew) {
        this.contractNameNew = contractNameNew;
    }

    public String getBankAccountNew() {
        return bankAccountNew;
    }

    public void setBankAccountNew(String bankAccountNew) {
        this.bankAccountNew = bankAccountNew;
    }

    public String getBankNameNew() {
        return bankNameNew;
    }

    public void setBankNameNew(String bankNameNew) {
        this.bankNameNew = bankNameNew;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}
