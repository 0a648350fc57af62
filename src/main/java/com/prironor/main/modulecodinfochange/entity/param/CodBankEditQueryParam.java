/*
 * Six optional string filters with plain accessors; nothing validates them or gives them defaults,
 * so an unset filter stays null. It implements Serializable so the whole object can travel as one
 * extra between screens.
 */
package com.prironor.main.modulecodinfochange.entity.param;

import com.prironor.main.core.http.request.BaseParam;
import java.io.Serializable;

/**
 * Query of COD / account change applications, handed from the query screen to the list screen.
 */
public class CodBankEditQueryParam extends BaseParam implements Serializable {

    private String orderNo;
    private String applyUser;
    private String auditStatus;
    private String applyType;
    /**
     * The begin and end times stay strings; there is no check on their format or on begin coming
     * before end.
     */
    private String applyTimeBegin;
    private String applyTimeEnd;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyTimeBegin() {
        return applyTimeBegin;
    }

    public void setApplyTimeBegin(String applyTimeBegin) {
        this.applyTimeBegin = applyTimeBegin;
    }

    public String getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(String applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }
}
