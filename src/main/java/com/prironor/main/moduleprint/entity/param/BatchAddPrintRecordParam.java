/*
 * Collects which copies of one order were printed, and which label barcodes, for a single upload
 * call. The class has only setters, so its values are read solely through the field-name
 * conversion.
 */
package com.prironor.main.moduleprint.entity.param;

/**
 * 打印记录参数。已打印的联次填 "print"，标签打印时 tagIds 为逗号分隔的标签条码。
 * 字段按名称转为表单字段，空字段不发送。
 */
public class BatchAddPrintRecordParam {

    /** 客户联 */
    private String customerUnion;
    /** 存根联 */
    private String stubCouplet;
    /** 提货联 */
    private String takeUnion;
    /** 标签条码 */
    private String tagIds;
    /** 运单id */
    private String printRefId;
    /** 运单号 */
    private String printRefNo;

    public void setCustomerUnion(String customerUnion) {
        this.customerUnion = customerUnion;
    }

    public void setStubCouplet(String stubCouplet) {
        this.stubCouplet = stubCouplet;
    }

    public void setTakeUnion(String takeUnion) {
        this.takeUnion = takeUnion;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * printRefId and printRefNo tie the record to its order. The copy fields stay null unless set,
     * and null fields are left out of the form.
     */
    public void setPrintRefId(String printRefId) {
        this.printRefId = printRefId;
    }

    public void setPrintRefNo(String printRefNo) {
        this.printRefNo = printRefNo;
    }
}
