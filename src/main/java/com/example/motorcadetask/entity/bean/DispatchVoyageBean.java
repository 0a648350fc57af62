/*
 * Gson model for one dispatch-voyage row returned by selectDispatchVoyageList, with a nested model
 * for its transport charge. Each field maps to the JSON key of the same name, except classX.
 * Primitive fields stay 0 when a key is absent; strings and the nested object stay null. Getters
 * and setters only copy values; nothing checks or derives one field from another.
 */
package com.example.motorcadetask.entity.bean;

import com.google.gson.annotations.SerializedName;

public class DispatchVoyageBean {

    /**
     * arriveTime, insTime, transportTime and dispatchTime are held as long, so a missing key reads
     * as 0 rather than null.
     */
    private long arriveTime;
    /**
     * beginMileage, endMileage and voyageMileage are strings, not numbers: any arithmetic on them
     * needs parsing first, and a missing key gives null.
     */
    private String beginMileage;
    /**
     * class is a Java keyword, so this annotation binds the JSON key class to classX.
     */
    @SerializedName("class")
    private String classX;
    private String companyId;
    private String dispatchId;
    private String dispatchNo;
    /**
     * Raw status code; the list row shows dispatchStatusValue instead.
     */
    private String dispatchStatus;
    private long dispatchTime;
    private String driverId;
    private String driverMobile;
    private String driverName;
    private String driverPromotion;
    private String endMileage;
    private long insTime;
    private String insUser;
    /**
     * loadCbm and loadKgs are separate from totalCbm and totalKgs; the list row displays only the
     * totals.
     */
    private double loadCbm;
    private double loadKgs;
    /**
     * The load place is spread over id, name, address, province, city and area fields, and each is
     * stored on its own.
     */
    private String loadPlaceAddress;
    private String loadPlaceArea;
    private String loadPlaceCity;
    private String loadPlaceId;
    private String loadPlaceName;
    private String loadPlaceProvince;
    /**
     * orderQty is the count the list row shows before 单.
     */
    private int orderQty;
    private String stopOverTims;
    private String tenantId;
    /**
     * Stored as sent; it is not computed here from the nested charge amounts, and as a double it
     * can carry binary rounding.
     */
    private double totalAmount;
    private double totalCbm;
    private double totalKgs;
    private int totalQty;
    //运费信息
    private TransportChargeDTO transportCharge;
    private long transportTime;
    private String truckCode;
    /**
     * truckTypeId, truckTypeIdValue and truckTypeName are three independent strings; nothing here
     * keeps them consistent.
     */
    private String truckTypeId;
    private String dispatchStatusValue;
    private String truckTypeIdValue;
    private String voyageMileage;
    private String truckTypeName;


    public double getLoadKgs() {
        return this.loadKgs;
    }

    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }



    public long getInsTime() {
        return this.insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }



    /**
     * Not read by the list adapter, which shows orderQty instead.
     */
    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }


    /**
     * The list row's status label reads this value rather than getDispatchStatus.
     */
    public String getDispatchStatusValue() {
        return dispatchStatusValue;
    }

    public void setDispatchStatusValue(String dispatchStatusValue) {
        this.dispatchStatusValue = dispatchStatusValue;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getBeginMileage() {
        return this.beginMileage;
    }

    public void setBeginMileage(String beginMileage) {
        this.beginMileage = beginMileage;
    }

    public String getTruckTypeIdValue() {
        return this.truckTypeIdValue;
    }

    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }

    public String getEndMileage() {
        return this.endMileage;
    }

    public void setEndMileage(String endMileage) {
        this.endMileage = endMileage;
    }

    public String getLoadPlaceName() {
        return this.loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getDriverPromotion() {
        return this.driverPromotion;
    }

    public void setDriverPromotion(String driverPromotion) {
        this.driverPromotion = driverPromotion;
    }

    public String getLoadPlaceProvince() {
        return this.loadPlaceProvince;
    }

    public void setLoadPlaceProvince(String loadPlaceProvince) {
        this.loadPlaceProvince = loadPlaceProvince;
    }

    public String getDispatchId() {
        return this.dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getLoadPlaceArea() {
        return this.loadPlaceArea;
    }

    public void setLoadPlaceArea(String loadPlaceArea) {
        this.loadPlaceArea = loadPlaceArea;
    }

    public long getTransportTime() {
        return this.transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }


    public long getArriveTime() {
        return this.arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDriverMobile() {
        return this.driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    /**
     * Placed before 单 in the row summary; for example, 5 displays as 5单.
     */
    public int getOrderQty() {
        return this.orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public String getTruckCode() {
        return this.truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * Returns the value of the JSON key class.
     */
    public String getClassX() {
        return this.classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }


    /**
     * Shown with the unit m³; through string concatenation, 1.5 prints as 1.5 and 2 prints as 2.0.
     */
    public double getTotalCbm() {
        return this.totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    /**
     * Written unchanged into the row's number label.
     */
    public String getDispatchNo() {
        return this.dispatchNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    /**
     * Shown with the unit kg in the same summary, after the order count.
     */
    public double getTotalKgs() {
        return this.totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getLoadPlaceAddress() {
        return this.loadPlaceAddress;
    }

    public void setLoadPlaceAddress(String loadPlaceAddress) {
        this.loadPlaceAddress = loadPlaceAddress;
    }

    public String getTruckTypeId() {
        return this.truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getStopOverTims() {
        return this.stopOverTims;
    }

    public void setStopOverTims(String stopOverTims) {
        this.stopOverTims = stopOverTims;
    }

    public String getDispatchStatus() {
        return this.dispatchStatus;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getTruckTypeName() {
        return this.truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getLoadPlaceCity() {
        return this.loadPlaceCity;
    }

    public void setLoadPlaceCity(String loadPlaceCity) {
        this.loadPlaceCity = loadPlaceCity;
    }

    public String getVoyageMileage() {
        return this.voyageMileage;
    }

    public void setVoyageMileage(String voyageMileage) {
        this.voyageMileage = voyageMileage;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Passed to DateUtil.formatLongDate for the row's date label; it is 0 when the key was
     * missing.
     */
    public long getDispatchTime() {
        return this.dispatchTime;
    }

    /**
     * A value set here changes the date the list row shows on its next bind.
     */
    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public TransportChargeDTO getTransportCharge() {
        return this.transportCharge;
    }

    /**
     * Stores the reference as given, so later changes to that object show through this bean.
     */
    public void setTransportCharge(TransportChargeDTO transportCharge) {
        this.transportCharge = transportCharge;
    }

    public double getLoadCbm() {
        return this.loadCbm;
    }

    public void setLoadCbm(double loadCbm) {
        this.loadCbm = loadCbm;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return this.insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    /**
     * Joined to driverMobile with two spaces in the row's driver label.
     */
    public String getDriverName() {
        return this.driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Gson model for the nested transportCharge object. Its driver and truck fields are stored
     * apart from the outer bean's fields of the same names, so the two copies can differ if the
     * server sends different values.
     */
    public static class TransportChargeDTO {

        /**
         * Seven amount fields plus chargeAmount; nothing here sums the seven or checks them
         * against chargeAmount.
         */
        private double amountGbf;
        private double amountGsf;
        private double amountJyf;
        private double amountQtf;
        private double amountRcf;
        private double amountTcf;
        private double amountWxf;
        /**
         * Kept as a plain string; no parsing or loading happens in this class.
         */
        private String applyImgUrl;
        /**
         * Held as long like the outer bean's times, so it defaults to 0 when absent.
         */
        private long applyTime;
        private double chargeAmount;
        private String driverId;
        private String driverMobile;
        private String driverName;
        /**
         * transportId and transportNo sit beside the outer dispatchId and dispatchNo; this class
         * does not link them.
         */
        private String transportId;
        private String transportNo;
        private String truckCode;

        public double getAmountWxf() {
            return amountWxf;
        }

        public void setAmountWxf(double amountWxf) {
            this.amountWxf = amountWxf;
        }

        public String getTransportId() {
            return this.transportId;
        }

        public void setTransportId(String transportId) {
            this.transportId = transportId;
        }

        public double getAmountQtf() {
            return this.amountQtf;
        }

        public void setAmountQtf(double amountQtf) {
            this.amountQtf = amountQtf;
        }

        public String getTransportNo() {
            return this.transportNo;
        }

        public void setTransportNo(String transportNo) {
            this.transportNo = transportNo;
        }


        public double getAmountGsf() {
            return this.amountGsf;
        }

        public void setAmountGsf(double amountGsf) {
            this.amountGsf = amountGsf;
        }

        public double getAmountRcf() {
            return this.amountRcf;
        }

        public void setAmountRcf(double amountRcf) {
            this.amountRcf = amountRcf;
        }

        public double getAmountJyf() {
            return this.amountJyf;
        }

        public void setAmountJyf(double amountJyf) {
            this.amountJyf = amountJyf;
        }

        public double getAmountTcf() {
            return this.amountTcf;
        }

        public void setAmountTcf(double amountTcf) {
            this.amountTcf = amountTcf;
        }

        public String getDriverId() {
            return this.driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getApplyImgUrl() {
            return applyImgUrl;
        }

        public void setApplyImgUrl(String applyImgUrl) {
            this.applyImgUrl = applyImgUrl;
        }

        public String getTruckCode() {
            return this.truckCode;
        }

        public void setTruckCode(String truckCode) {
            this.truckCode = truckCode;
        }

        public String getDriverMobile() {
            return this.driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getDriverName() {
            return this.driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        /**
         * Stored as sent; the setter accepts any double, including negative values.
         */
        public double getChargeAmount() {
            return this.chargeAmount;
        }

        public void setChargeAmount(double chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        /**
         * Last of the seven amount getters; like the others, it returns 0.0 when the key was
         * missing.
         */
        public double getAmountGbf() {
            return this.amountGbf;
        }

        public void setAmountGbf(double amountGbf) {
            this.amountGbf = amountGbf;
        }
    }
}
