/*
 * Holds the filters for the outbound ticket list query: code, type, a begin and an end insert
 * time, a license number and an approval flag. The list presenter takes this object from its view
 * and turns it into a map with ConvertMapUtils.objectToMap before sending it.
 */
package com.prironor.main.modulematerialmanage.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class MaterialOutTicketParam extends BaseParam {
    public String outstockCode;
    public String outstockType;
    /**
     * The time bounds are plain strings, passed on without parsing or ordering checks here, so
     * their format is whatever the caller supplies.
     */
    public String insTimeBgn;
    public String insTimeEnd;
    public String licenseNumber;
    public String isApproval;

    public String getOutstockCode() {
        return outstockCode;
    }

    public void setOutstockCode(String outstockCode) {
        this.outstockCode = outstockCode;
    }

    public String getOutstockType() {
        return outstockType;
    }

    public void setOutstockType(String outstockType) {
        this.outstockType = outstockType;
    }

    public String getInsTimeBgn() {
        return insTimeBgn;
    }

    public void setInsTimeBgn(String insTimeBgn) {
        this.insTimeBgn = insTimeBgn;
    }

    public String getInsTimeEnd() {
        return insTimeEnd;
    }

    public void setInsTimeEnd(String insTimeEnd) {
        this.insTimeEnd = insTimeEnd;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }
}
