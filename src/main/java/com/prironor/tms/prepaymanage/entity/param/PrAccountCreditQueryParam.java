/*
 * Query parameters for listing prepaid account credit records, filtered by channel, time range,
 * company, department, apply status, credit type and settlement record number, and paged. It
 * extends BaseParam but overrides the page number, page size and module accessors so they read and
 * write the fields declared here.
 */
package com.prironor.tms.prepaymanage.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class PrAccountCreditQueryParam extends BaseParam {
    private String       creditChannel;   //充值渠道
    /**
     * Range bounds are free text; no format or start-before-end check is made here.
     */
    private String       creditTimeBgn;    //充值时间段开始时间
    private String       creditTimeEnd;    //充值时间段结束时间
    /**
     * These ints default to 0 until set, unlike the String fields, which default to null.
     */
    private int pageNum;
    private int pageSize;
    private String module;
    private String proSettleRecordNo;
    private String companyId;
    private String creditDeptId;
    private String applyStatus;
    private String accountCreditType;

    public String getCreditChannel() {
        return creditChannel;
    }

    public void setCreditChannel(String creditChannel) {
        this.creditChannel = creditChannel;
    }

    public String getCreditTimeBgn() {
        return creditTimeBgn;
    }

    public void setCreditTimeBgn(String creditTimeBgn) {
        this.creditTimeBgn = creditTimeBgn;
    }

    public String getCreditTimeEnd() {
        return creditTimeEnd;
    }

    public void setCreditTimeEnd(String creditTimeEnd) {
        this.creditTimeEnd = creditTimeEnd;
    }

    /**
     * This override and the five below it bind paging and module to this class's own fields, so
     * callers using the BaseParam accessors see the values set through this class.
     */
    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getModule() {
        return module;
    }

    @Override
    public void setModule(String module) {
        this.module = module;
    }

    public String getProSettleRecordNo() {
        return proSettleRecordNo;
    }

    public void setProSettleRecordNo(String proSettleRecordNo) {
        this.proSettleRecordNo = proSettleRecordNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreditDeptId() {
        return creditDeptId;
    }

    public void setCreditDeptId(String creditDeptId) {
        this.creditDeptId = creditDeptId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAccountCreditType() {
        return accountCreditType;
    }

    public void setAccountCreditType(String accountCreditType) {
        this.accountCreditType = accountCreditType;
    }
}
