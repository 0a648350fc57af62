/*
 * One row of an edit-request list: who applied, when, the status text and reason, plus the
 * requested changes as a list of content strings. Both the row and its nested detail type are
 * Serializable. A whole row, details included, can therefore go through Java serialization,
 * provided the list implementation is serializable too.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 改单申请列表的一行
 */
public class OrderModifyListBean implements Serializable {

    private String editId;
    private String orderId;
    private String orderNo;
    /**
     * Long timestamp; being primitive, it is 0 when unset.
     */
    private long applyTime;
    private String applyDeptName;
    private String applyUserName;
    private String editStatusValue;
    private String applyReason;
    private List<OrderEditDtlsBean> orderEditDtls;

    public String getEditId() {
        return editId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getEditStatusValue() {
        return editStatusValue;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public List<OrderEditDtlsBean> getOrderEditDtls() {
        return orderEditDtls;
    }

    public static class OrderEditDtlsBean implements Serializable {

        private String editContent;

        public String getEditContent() {
            return editContent;
        }
    }
}
