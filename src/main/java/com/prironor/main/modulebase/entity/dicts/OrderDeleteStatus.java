/*
 * Holds the module key, the apply-reason key and the four delete-apply status codes, from applied
 * to rejected, as string constants.
 */
package com.prironor.main.modulebase.entity.dicts;

public class OrderDeleteStatus {

    public final static String module = "orderDeleteApply";

    public final static String applyReason = "applyReason";
    
    public final static String Apply  = "41901";// 已申请

    public final static String Repeal  = "41902";// 已撤销
    
    public final static String Audit  = "41903";// 已审核

    public final static String Reject  = "41904";// 已驳回
    
}
