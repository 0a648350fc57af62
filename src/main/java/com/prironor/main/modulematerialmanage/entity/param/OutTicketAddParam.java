/*
 * Gathers the fields for creating an outbound ticket; the create view fills it and
 * addSupplyOutTicket reads it. That method requires outstockType and useDeptId to be non-empty,
 * replaces itemList with JSON, then converts the whole object to a map as the request parameters.
 */
package com.prironor.main.modulematerialmanage.entity.param;

public class OutTicketAddParam {
    private String outstockType;
    private String useDeptId;
    private String useDeptName;
    private String useUserName;
    private String outstockRemark;
    private String licenseNumber;
    /**
     * A String, not a list: addSupplyOutTicket overwrites it with the GSON text of the view's
     * material list before the map is built, so two items, for example, become one JSON array
     * string.
     */
    private String itemList;

    public String getOutstockType() {
        return outstockType;
    }

    public void setOutstockType(String outstockType) {
        this.outstockType = outstockType;
    }

    public String getUseDeptId() {
        return useDeptId;
    }

    public void setUseDeptId(String useDeptId) {
        this.useDeptId = useDeptId;
    }

    public String getUseDeptName() {
        return useDeptName;
    }

    public void setUseDeptName(String useDeptName) {
        this.useDeptName = useDeptName;
    }

    public String getUseUserName() {
        return useUserName;
    }

    public void setUseUserName(String useUserName) {
        this.useUserName = useUserName;
    }

    public String getOutstockRemark() {
        return outstockRemark;
    }

    public void setOutstockRemark(String outstockRemark) {
        this.outstockRemark = outstockRemark;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getItemList() {
        return itemList;
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
    }
}
