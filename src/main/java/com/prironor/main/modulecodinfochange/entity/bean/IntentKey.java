/*
 * Holds constant strings used as intent keys and values. CodChange and AccountChange equal the
 * applyType codes listed in CodBankEdit.
 */
package com.prironor.main.modulecodinfochange.entity.bean;

/**
 * 意图传参的Key类
 */
public class IntentKey {

    /**代收款修改申请单Key */
    public final static String CodChange = "15002";
    /**账号修改申请单Key */
    public final static String AccountChange = "15001";

    public final static String Audit = "audit";
    public final static String Edit = "edit";
    public final static String ApplyType = "applyType";
}
