/*
 * Edit-review parameters. They name the request by editId and the waybill by orderId, carry the
 * decision as a status code string plus a remark, and have setters only.
 */
package com.prironor.main.moduleorder.entity.param;

/**
 * 改单审核参数
 */
public class OrderModifyApplyApproveParam {

    private String editId;
    private String orderId;
    private String orderEditStatus;
    private String editRemark;

    public void setEditId(String editId) {
        this.editId = editId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderEditStatus(String orderEditStatus) {
        this.orderEditStatus = orderEditStatus;
    }

    public void setEditRemark(String editRemark) {
        this.editRemark = editRemark;
    }
}
