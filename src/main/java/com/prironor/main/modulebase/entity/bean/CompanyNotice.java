/*
 * Represents one company notice as a serializable data bean: title, content, publisher, target
 * company, flags and several timestamps, each with a plain getter and setter. Implementing
 * Serializable lets Java serialization store or pass the whole object, so every field must stay
 * serializable; all of them are currently String or long. No method derives one value from
 * another, so paired fields such as noticeLevel and noticeLevelValue must be set separately, and
 * nothing checks that they agree.
 */
package com.prironor.main.modulebase.entity.bean;

import java.io.Serializable;

/**
 * Description: 公司公告
 */
public class CompanyNotice implements Serializable {

    /**
     * 是否强制阅读
     */
    private String mustRead;
    /**
     * 发布时间
     */
    private long publishTime;
    /**
     * 添加时间
     */
    private long insTime;
    /**
     * 发布部门名称
     */
    private String publishDeptName;
    /**
     * 发布人员名称
     */
    private String publishUserName;
    /**
     * 发布人员
     */
    private String publishUser;
    /**
     * 公告失效时间
     */
    private long invalidTime;
    /**
     * 公告id
     */
    private String noticeId;
    /**
     * 公告内容
     */
    private String noticeContent;
    /**
     * 是否置顶
     */
    private String setTop;
    /**
     * 接收公司
     */
    private String companyId;
    /**
     * 公告标题
     */
    private String titleName;
    /**
     * 准备公告时间
     */
    private long validTime;
    /**
     * 更新人
     */
    private String updUser;
    /**
     * 更新时间
     */
    private long updTime;
    /**
     * 发布部门
     */
    private String publishDeptId;
    /**
     * 是否发送
     */
    private String isSend;
    /**
     * 公告等级
     */
    private String noticeLevel;
    /**
     * 公告等级值
     */
    private String noticeLevelValue;

    /**
     * tenantId and insUser, unlike the fields above, have no doc comment. They are stored and
     * returned exactly as given and stay null until set.
     */
    private String tenantId;

    private String insUser;

    /**
     * mustRead is a String, not a boolean, so whatever marker the source supplies is returned
     * unchanged; the same holds for setTop and isSend.
     */
    public String getMustRead() {
        return mustRead;
    }

    public void setMustRead(String mustRead) {
        this.mustRead = mustRead;
    }

    /**
     * The time fields publishTime, insTime, invalidTime, validTime and updTime are primitive
     * longs, so an absent value reads as 0, and code comparing them cannot tell an unset time from
     * a zero one.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getPublishDeptName() {
        return publishDeptName;
    }

    public void setPublishDeptName(String publishDeptName) {
        this.publishDeptName = publishDeptName;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    /**
     * The bean stores invalidTime and validTime without comparing them; nothing in this class
     * decides whether a notice is currently in force.
     */
    public long getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getNoticeId() {
        return noticeId;
    }

    /**
     * noticeId is stored as given. The class defines no equals or hashCode, so two notices with
     * the same id are still distinct objects in sets and maps.
     */
    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getSetTop() {
        return setTop;
    }

    public void setSetTop(String setTop) {
        this.setTop = setTop;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getPublishDeptId() {
        return publishDeptId;
    }

    public void setPublishDeptId(String publishDeptId) {
        this.publishDeptId = publishDeptId;
    }

    public String getNoticeLevel() {
        return noticeLevel;
    }

    public void setNoticeLevel(String noticeLevel) {
        this.noticeLevel = noticeLevel;
    }

    public String getNoticeLevelValue() {
        return noticeLevelValue;
    }

    public void setNoticeLevelValue(String noticeLevelValue) {
        this.noticeLevelValue = noticeLevelValue;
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

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
