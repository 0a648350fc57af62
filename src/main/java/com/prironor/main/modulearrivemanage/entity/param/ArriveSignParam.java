/*
 * Collects the fields of an arrival signing request: the voyage, a label, the ticked label rows,
 * paging, and two detail lists as JSON text. The inner SignOrder shapes one item of those JSON
 * lists. SignOrder has setters only, so nothing here reads its fields back; they leave the object
 * through serialisation.
 */
package com.prironor.main.modulearrivemanage.entity.param;

import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import java.util.List;

/**
 * 到货签收参数。
 */
public class ArriveSignParam {

    private String voyageId;
    private String orderBarNo;
    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * up here.
     */
    private List<SignOrderBarNoBean> orderDtlList;
    /**
     * Defaults to 0 when unset, as the paging fields below do.
     */
    private int isScan;
    private int pageNum;
    private int pageSize;
    /**
     * Strings rather than lists: the caller must serialise SignOrder items into these before the
     * request is built.
     */
    private String voyageDtlListJson;
    private String transOrderDtlListJson;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public List<SignOrderBarNoBean> getOrderDtlList() {
        return orderDtlList;
    }

    public void setOrderDtlList(List<SignOrderBarNoBean> orderDtlList) {
        this.orderDtlList = orderDtlList;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getVoyageDtlListJson() {
        return voyageDtlListJson;
    }

    public void setVoyageDtlListJson(String voyageDtlListJson) {
        this.voyageDtlListJson = voyageDtlListJson;
    }

    public String getTransOrderDtlListJson() {
        return transOrderDtlListJson;
    }

    public void setTransOrderDtlListJson(String transOrderDtlListJson) {
        this.transOrderDtlListJson = transOrderDtlListJson;
    }

    /**
     * 签收明细，序列化成 voyageDtlListJson / transOrderDtlListJson 的一项。
     */
    public class SignOrder {
        /**
         * SignOrder is a non-static inner class, so each item must be created from an
         * ArriveSignParam instance (param.new SignOrder()) and holds a hidden reference to it.
         */
        private String orderBarNo;
        private String packageNo;
        private String orderId;
        private String orderNo;
        private String orderDtlId;
        /**
         * There is no getter for this or the other SignOrder fields, so their values are seen only
         * in the serialised item.
         */
        private String detailType;

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderDtlId(String orderDtlId) {
            this.orderDtlId = orderDtlId;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }
    }

}
