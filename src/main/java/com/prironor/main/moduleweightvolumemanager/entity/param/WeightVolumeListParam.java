/*
 * Holds the weight/volume list filters that the query dialog builds: the order number from its
 * text field, and the check-time begin and end as text from the date chooser, added to whatever
 * BaseParam carries.
 */
package com.prironor.main.moduleweightvolumemanager.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Query of selectWeightVolumeCheck: check time range (unix text) and an optional order number.
 */
public class WeightVolumeListParam extends BaseParam {
    private String orderNo;
    private String checkTimeBgn;
    private String checkTimeEnd;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCheckTimeBgn() {
        return checkTimeBgn;
    }

    public void setCheckTimeBgn(String checkTimeBgn) {
        this.checkTimeBgn = checkTimeBgn;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }
}
