/*
 * Base of every report query class in this package; subclasses add their own filters, while these
 * fields pick the column definition and the page. ReportDetailsPresenter converts an instance to a
 * String map before each request, and getReportDetailTitle first sets moduleListId on the title
 * param to the detail list id.
 */
package com.prironor.main.modulereport.entity.param;

import java.io.Serializable;

/**
 * Common part of every report query: which column definition (title) to use and paging.
 * Fields left null are not sent.
 */
public class BaseQueryParam implements Serializable {

    private String defineUserId;
    private String module;
    private String moduleCode;
    private String moduleListId;
    private String ruleId;
    /**
     * Boxed so an unset page stays null; the setters take int, so once set, a page value can be
     * changed but not cleared back to null.
     */
    private Integer pageNum;
    private Integer pageSize;

    public String getDefineUserId() {
        return defineUserId;
    }

    public void setDefineUserId(String defineUserId) {
        this.defineUserId = defineUserId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleListId() {
        return moduleListId;
    }

    public void setModuleListId(String moduleListId) {
        this.moduleListId = moduleListId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
