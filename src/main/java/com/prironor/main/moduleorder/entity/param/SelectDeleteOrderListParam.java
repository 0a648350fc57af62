/*
 * Delete-request list filter. The query screen rebuilds it for each request with the trimmed order
 * number, the current page and a page size of 10.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 删单申请查询参数
 */
public class SelectDeleteOrderListParam extends BaseParam {

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
