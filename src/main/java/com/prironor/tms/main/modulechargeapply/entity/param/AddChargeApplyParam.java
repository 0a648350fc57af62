/*
 * Form state for one save of a charge application. The view hands it out through getAddParam. The
 * editChargeRecord endpoint takes a field map rather than this type, so the object must be turned
 * into a map before sending. applyId, applyUser, applyDeptId and applyDeptName have setters but no
 * getters, so their values leave the object only by whole-object conversion.
 */
package com.prironor.tms.main.modulechargeapply.entity.param;

/**
 * 新增 / 修改费用申请（applyId 有值为修改）
 */
public class AddChargeApplyParam {

    private String applyId;
    private String orderId;
    private String orderNo;
    /**
     * Amount stays as typed text; nothing here parses or validates it.
     */
    private String applyAmount;
    private String chargeType;
    /**
     * Department id only; unlike the applicant, no audit department name is held.
     */
    private String auditDeptId;
    private String applyReason;
    private String applyUser;
    private String applyDeptId;
    private String applyDeptName;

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

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }
}
