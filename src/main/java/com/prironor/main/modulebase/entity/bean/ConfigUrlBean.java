/*
 * Holds the backend address settings: two URL strings and a testOpen switch, read and written
 * through plain accessors with no checking or defaults.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * Description: 配置请求后台服务地址
 */
public class ConfigUrlBean {

    private String requestUrl;
    private String orderInputUrl;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean testOpen;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getOrderInputUrl() {
        return orderInputUrl;
    }

    public void setOrderInputUrl(String orderInputUrl) {
        this.orderInputUrl = orderInputUrl;
    }

    public boolean isTestOpen() {
        return testOpen;
    }

    public void setTestOpen(boolean testOpen) {
        this.testOpen = testOpen;
    }
}
