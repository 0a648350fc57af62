/*
 * Shared string constants: status codes sent when a prepaid account cash application is audited or
 * rejected, plus one further key.
 */
package com.prironor.tms.prepaymanage.entity.module;

public class KeyString {
    /**
     * 预付账户充值审核状态码
     */
    public static final String creditAuditCode = "52103";

    /**
     * 预付账户现金申请审核状态码
     */
    public static final String cashAuditCode = "52103";

    /**
     * 预付账户现金申请驳回状态码
     */
    public static final String cashRejectCode = "52102";

    public static final String cashAccountApplyInfo = "companyPrepayLiquidation";
}
