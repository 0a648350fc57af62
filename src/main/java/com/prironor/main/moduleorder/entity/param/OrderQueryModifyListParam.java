/*
 * Edit-request list filter by order number and status code, paged through the page fields
 * inherited from BaseParam.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 改单申请查询参数
 */
public class OrderQueryModifyListParam extends BaseParam {

    private String orderNo;
    private String editStatus;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }
}
