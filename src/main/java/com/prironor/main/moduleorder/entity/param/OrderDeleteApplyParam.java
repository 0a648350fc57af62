/*
 * Delete-request payload. OrderDeleteApplyActivity fills module from OrderDeleteStatus.module, the
 * order number trimmed, and the reason untrimmed.
 */
package com.prironor.main.moduleorder.entity.param;

/**
 * 删单申请参数
 */
public class OrderDeleteApplyParam {

    private String module;
    private String orderNo;
    private String applyReason;

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}
