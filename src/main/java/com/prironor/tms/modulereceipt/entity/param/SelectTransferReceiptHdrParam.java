/*
 * List query conditions added on top of BaseParam. ReceiptQueryDialog.getQueryParam fills them
 * with a trimmed number and a department id resolved from its name.
 */
package com.prironor.tms.modulereceipt.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 回单发出列表查询条件
 */
public class SelectTransferReceiptHdrParam extends BaseParam {

    /*转理单号*/
    private String transferNo;
    /*到达部门*/
    private String arrivedDeptId;

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public void setArrivedDeptId(String arrivedDeptId) {
        this.arrivedDeptId = arrivedDeptId;
    }
}
