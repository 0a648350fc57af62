package com.prironor.main.core.http.response;

/**
 * Envelope of every answer: code "200" means success, msg explains a failure, rows holds the data
 * (a list or an object), total the row count for paging, totalInfo optional sums.
 */
public class BaseResponse<T> {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String msg;
    private T rows;
    private int total;
    private Object totalInfo;

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getTotalInfo() {
        return totalInfo;
    }

    public void setTotalInfo(Object totalInfo) {
        this.totalInfo = totalInfo;
    }
}
