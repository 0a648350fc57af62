package com.prironor.main.core.http.request;

/**
 * Common query fields: page number, page size and the module (permission component) the query
 * is made for.
 */
public class BaseParam {

    private int pageNum;
    private int pageSize;
    private String module;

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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
