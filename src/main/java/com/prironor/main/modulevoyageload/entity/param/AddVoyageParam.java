/*
 * Form for creating a voyage: load place, arrival department, truck, first driver and the cost
 * fields, all as strings. VoyageAddPresenter turns it into a field map with
 * ConvertMapUtils.objectToMap and sends that map as the add-voyage request. Setter-only fields
 * such as loadPlaceId, discPlaceName and the remark are therefore set but never read back in the
 * code here. ConfirmVoyageParam extends this class, so any field added here also comes with the
 * confirm parameter.
 */
package com.prironor.main.modulevoyageload.entity.param;

/**
 * 新建车次参数（转成表单字段）。金额均为文本。
 */
public class AddVoyageParam {

    private String loadPlaceId;
    private String discPlaceName;
    private String truckCode;
    private String driverName1;
    private String driverMobile1;
    /**
     * Amounts stay text, so no number parsing or rounding happens here, and an empty entry stays
     * empty rather than becoming 0.
     */
    private String prepayAmount;
    private String arrivedAmount;
    private String remainAmount;
    private String oilAmount;
    private String totalAmount;
    private String voyageLdf;
    private String voyageZcf;
    private String voyageYkyj;
    private String voyageOther;
    private String voyageRemark;

    /**
     * None of the setters checks its input, and each field is set by a separate call.
     */
    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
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

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getOilAmount() {
        return oilAmount;
    }

    public void setOilAmount(String oilAmount) {
        this.oilAmount = oilAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVoyageLdf(String voyageLdf) {
        this.voyageLdf = voyageLdf;
    }

    public void setVoyageZcf(String voyageZcf) {
        this.voyageZcf = voyageZcf;
    }

    /**
     * Unlike voyageLdf, voyageZcf and voyageOther, voyageYkyj has a getter as well as a setter.
     */
    public String getVoyageYkyj() {
        return voyageYkyj;
    }

    public void setVoyageYkyj(String voyageYkyj) {
        this.voyageYkyj = voyageYkyj;
    }

    public void setVoyageOther(String voyageOther) {
        this.voyageOther = voyageOther;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
    }
}
