/*
 * Query conditions for the payment list. They are written through setters only, and nothing in
 * this class reads them back. The class is Serializable, so the whole object can go into an Intent
 * or Bundle as one value.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import java.io.Serializable;

/**
 * 回款单查询条件，由查询界面交给列表界面；时间为毫秒数文本，isAudit "1" 已审核、"0" 未审核、"" 全部
 */
public class SelectPaymentDeptHdrListParam implements Serializable {

    private String paidDeptId;
    private String financeDeptId;
    /**
     * The department name is stored next to its id, so both travel together.
     */
    private String financeDeptName;
    private String isAudit;
    /**
     * Both time bounds are plain text. Nothing here parses them or checks their order, so a begin
     * later than the end is not caught in this class.
     */
    private String balanceTimeBegin;
    private String balanceTimeEnd;

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public void setFinanceDeptId(String financeDeptId) {
        this.financeDeptId = financeDeptId;
    }

    public void setFinanceDeptName(String financeDeptName) {
        this.financeDeptName = financeDeptName;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public void setBalanceTimeBegin(String balanceTimeBegin) {
        this.balanceTimeBegin = balanceTimeBegin;
    }

    public void setBalanceTimeEnd(String balanceTimeEnd) {
        this.balanceTimeEnd = balanceTimeEnd;
    }
}
