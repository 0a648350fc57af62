/*
 * Holds the filters for a transfer report query: department, carrier and status fields, load and
 * disc places with their types, a voyage id, truck and driver details, an insUser value and
 * several begin and end time pairs. All fields are Strings that plain accessors store and return
 * unchanged, with no validation or parsing. Each field has its own getter and setter, so any
 * subset can be filled in.
 */
package com.prironor.main.modulereport.entity.param;

public class TransferReportQueryParam extends BaseQueryParam {
    private String transDeptId;
    private String carrierId;
    private String transOutStatus;
    /**
     * The begin field of this pair is named transTimeBen, and its accessors are getTransTimeBen
     * and setTransTimeBen, so anything binding by JavaBean property name must use that exact
     * spelling.
     */
    private String transTimeBen;
    private String transTimeEnd;
    /**
     * transportTimeBen and transportTimeBgn are two separate fields with separate accessors.
     * Setting one leaves the other unchanged, so code that reads a transport begin time must use
     * the same field it was filled through.
     */
    private String transportTimeBen;
    private String transportTimeEnd;
    /**
     * loadPlaceId and loadPlaceType form a pair, as do discPlaceId and discPlaceType; each half is
     * stored on its own, so a type can be present without an id.
     */
    private String loadPlaceId;
    private String loadPlaceType;

    private String voyageId;
    private String discPlaceId;
    private String discPlaceType;
    private String truckCode;
    /**
     * driverName1 and driverMobile1 carry a numeric suffix, and this class declares no other
     * driver fields.
     */
    private String driverName1;
    private String driverMobile1;
    private String insUser;
    /**
     * This pair uses Begin rather than Bgn in its begin field, so its property name is
     * shpTimeBegin while the end field is shpTimeEnd.
     */
    private String shpTimeBegin;
    private String shpTimeEnd;
    private String transportTimeBgn;

    public String getTransDeptId() {
        return transDeptId;
    }

    public void setTransDeptId(String transDeptId) {
        this.transDeptId = transDeptId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getTransOutStatus() {
        return transOutStatus;
    }

    public void setTransOutStatus(String transOutStatus) {
        this.transOutStatus = transOutStatus;
    }

    public String getTransTimeBen() {
        return transTimeBen;
    }

    public void setTransTimeBen(String transTimeBen) {
        this.transTimeBen = transTimeBen;
    }

    public String getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(String transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public String getTransportTimeBen() {
        return transportTimeBen;
    }

    public void setTransportTimeBen(String transportTimeBen) {
        this.transportTimeBen = transportTimeBen;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getShpTimeBegin() {
        return shpTimeBegin;
    }

    public void setShpTimeBegin(String shpTimeBegin) {
        this.shpTimeBegin = shpTimeBegin;
    }

    public String getShpTimeEnd() {
        return shpTimeEnd;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    public String getTransportTimeBgn() {
        return transportTimeBgn;
    }

    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }

    /**
     * The type accessors for the load and disc places are declared after the other accessors but
     * work the same way, storing and returning the raw String.
     */
    public String getLoadPlaceType() {
        return loadPlaceType;
    }

    public void setLoadPlaceType(String loadPlaceType) {
        this.loadPlaceType = loadPlaceType;
    }

    public String getDiscPlaceType() {
        return discPlaceType;
    }

    public void setDiscPlaceType(String discPlaceType) {
        this.discPlaceType = discPlaceType;
    }
}
