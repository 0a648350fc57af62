/*
 * Carries the four text values for a new work order tracking record, each with a getter and a
 * setter. It is Serializable, so it can go into an Intent or Bundle as one object.
 */
package com.prironor.tms.moduleworkordermanager.entity.param;

import java.io.Serializable;

/**
 * 新增工单跟踪记录参数
 */
public class AddOperationRecordParam implements Serializable {

    private String workId;
    private String workNo;
    /**
     * Status is kept as text and is not checked here, so any string is accepted.
     */
    private String workStatus;
    private String operationContent;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getOperationContent() {
        return operationContent;
    }

    public void setOperationContent(String operationContent) {
        this.operationContent = operationContent;
    }
}
