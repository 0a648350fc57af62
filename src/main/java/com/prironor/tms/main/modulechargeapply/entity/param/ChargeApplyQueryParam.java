/*
 * Query filters that extend BaseParam and are Serializable, so the query screen can pass them in
 * an Intent to the list screen, whose View returns them through getQueryParam. Every field is
 * setter-only, so the values can only be read by converting the whole object, for example into a
 * field map.
 */
package com.prironor.tms.main.modulechargeapply.entity.param;

import com.prironor.main.core.http.request.BaseParam;
import java.io.Serializable;

/**
 * 费用申请查询条件，由查询界面交给列表界面；时间为毫秒数文本
 */
public class ChargeApplyQueryParam extends BaseParam implements Serializable {

    private String orderNo;
    /**
     * Status code filter using the same codes as ChargeApplyBean.auditStatus.
     */
    private String auditStatus;
    private String applyDeptId;
    private String auditDeptId;
    /**
     * Each Begin/End pair bounds its own time range; apply time and audit time can be filtered
     * independently.
     */
    private String applyTimeBegin;
    private String applyTimeEnd;
    private String auditTimeBegin;
    private String auditTimeEnd;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public void setApplyTimeBegin(String applyTimeBegin) {
        this.applyTimeBegin = applyTimeBegin;
    }

    public void setApplyTimeEnd(String applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public void setAuditTimeBegin(String auditTimeBegin) {
        this.auditTimeBegin = auditTimeBegin;
    }

    public void setAuditTimeEnd(String auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }
}
