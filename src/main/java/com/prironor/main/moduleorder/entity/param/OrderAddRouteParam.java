/*
 * Write-only parameters for adding a route event: five strings with setters and no getters.
 */
package com.prironor.main.moduleorder.entity.param;

/**
 * 添加轨迹参数
 */
public class OrderAddRouteParam {

    private String eventId;
    private String eventNo;
    private String eventNode;
    private String eventLog;
    /**
     * This is a string rather than a boolean, so the caller supplies whatever code the request
     * expects.
     */
    private String allowPublic;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setEventNode(String eventNode) {
        this.eventNode = eventNode;
    }

    public void setEventLog(String eventLog) {
        this.eventLog = eventLog;
    }

    public void setAllowPublic(String allowPublic) {
        this.allowPublic = allowPublic;
    }
}
