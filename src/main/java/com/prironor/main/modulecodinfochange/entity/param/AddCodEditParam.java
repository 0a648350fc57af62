/*
 * Holds the form values for a COD change application as plain String fields with getter and setter
 * pairs. The view fills it, and the presenter reads it back through getAddCodEditParam.
 * ConvertMapUtils.objectToMap then turns it into the request map. Amounts are kept as text, so
 * this class does no parsing or range checks.
 */
package com.prironor.main.modulecodinfochange.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class AddCodEditParam extends BaseParam {

    /**
     * orderNo : 运单号
     * orderId : 运单id
     * amountCod : 原COD金额
     * amountCodNew : 变更后COD金额
     * applyType : 变更类型
     * amountGpf : 工本费
     * applyReason : 变更原因
     * imgUrl : 图片地址
     */

    private String applyId;
    private String orderNo;
    /**
     * The presenter checks orderId, not orderNo, before sending. If it is empty, the add and edit
     * calls stop with a toast and no request is made.
     */
    private String orderId;
    /**
     * The old and new COD amounts are separate strings. Any comparison or numeric check between
     * them has to happen elsewhere, because nothing here relates the two.
     */
    private String amountCod;
    private String amountCodNew;
    private String applyType;
    private String amountGpf;
    private String applyReason;
    private String imgUrl;

    /**
     * applyId is not in the field list above. It is mapped like the other fields and goes out with
     * the request whenever it is set.
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(String amountCod) {
        this.amountCod = amountCod;
    }

    public String getAmountCodNew() {
        return amountCodNew;
    }

    public void setAmountCodNew(String amountCodNew) {
        this.amountCodNew = amountCodNew;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getAmountGpf() {
        return amountGpf;
    }

    public void setAmountGpf(String amountGpf) {
        this.amountGpf = amountGpf;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
