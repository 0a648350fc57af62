/*
 * Holds one reply attached to an order error: who replied, from which department and company,
 * when, the reply text and any picture, plus tenant and insert-audit fields.
 * OrderErrorDetailsPresenter receives a list of these for one orderErrorId and hands it to its
 * view unchanged. The class is a plain mutable holder with no logic, and each getter returns what
 * its matching setter last stored.
 */
package com.prironor.tms.moduleordererror.entity.bean;

public class ErrorReplyBean {

    private String replyImgUrl;
    /**
     * Kept beside replyDeptType in the same way OrderErrorBean pairs each coded field with a Value
     * field; nothing here ties the two together, so whoever fills the bean must set both.
     */
    private String replyDeptTypeValue;
    /**
     * Both long timestamps, insTime and replyTime, are primitives and read as 0 when never set,
     * never as null.
     */
    private long insTime;
    /**
     * The details presenter's addOrderErrorRecord sends a value named replyPic with the reply
     * content; this field and replyImgUrl are separate strings and nothing here derives one from
     * the other.
     */
    private String replyPic;
    private String replyDeptName;
    private String replyDeptType;
    private String replyDeptId;
    /**
     * Matches OrderErrorBean.orderErrorId, the key the details presenter uses when it asks for the
     * reply list.
     */
    private String orderErrorId;
    private long replyTime;
    private String companyId;
    private String replyUser;
    private String errorReplyId;
    private String replyCompanyId;
    private String tenantId;
    private String insUser;
    private String replyContent;

    public String getReplyImgUrl() {
        return replyImgUrl;
    }

    public void setReplyImgUrl(String replyImgUrl) {
        this.replyImgUrl = replyImgUrl;
    }

    public String getReplyDeptTypeValue() {
        return replyDeptTypeValue;
    }

    public void setReplyDeptTypeValue(String replyDeptTypeValue) {
        this.replyDeptTypeValue = replyDeptTypeValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getReplyPic() {
        return replyPic;
    }

    public void setReplyPic(String replyPic) {
        this.replyPic = replyPic;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getReplyDeptType() {
        return replyDeptType;
    }

    public void setReplyDeptType(String replyDeptType) {
        this.replyDeptType = replyDeptType;
    }

    public String getReplyDeptId() {
        return replyDeptId;
    }

    public void setReplyDeptId(String replyDeptId) {
        this.replyDeptId = replyDeptId;
    }

    public String getOrderErrorId() {
        return orderErrorId;
    }

    public void setOrderErrorId(String orderErrorId) {
        this.orderErrorId = orderErrorId;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getErrorReplyId() {
        return errorReplyId;
    }

    public void setErrorReplyId(String errorReplyId) {
        this.errorReplyId = errorReplyId;
    }

    public String getReplyCompanyId() {
        return replyCompanyId;
    }

    public void setReplyCompanyId(String replyCompanyId) {
        this.replyCompanyId = replyCompanyId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
