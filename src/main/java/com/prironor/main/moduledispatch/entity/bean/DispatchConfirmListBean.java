package com.prironor.main.moduledispatch.entity.bean;

/**
 * 配送单；派送确认只用到它的明细行
 */
public class DispatchConfirmListBean {

    /**
     * 配送单明细：当前员工待签收的一票运单（金额为文本）
     */
    public static class DeliveryDtlListBean {
        /**
         * 收货地址（导航用，直接读取）
         */
        public String consigneeAddr;
        private String deliveryId;
        private String orderId;
        private String orderNo;
        private String consignee;
        private String consigneeMobile;
        private String consigneeAddress;
        private double consigneeXLong;
        private double consigneeYLati;
        private String itemDesc;
        private int totalQty;
        private String totalAmountTf;
        private String amountCod;
        private String totalAmount;
        private double loadedKgs;
        private double loadedCbm;
        private String signinStatus;
        private String signinStatusValue;
        private long deliveryTime;

        public String getConsigneeAddr() {
            return consigneeAddr;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public double getConsigneeXLong() {
            return consigneeXLong;
        }

        public void setConsigneeXLong(double consigneeXLong) {
            this.consigneeXLong = consigneeXLong;
        }

        public double getConsigneeYLati() {
            return consigneeYLati;
        }

        public void setConsigneeYLati(double consigneeYLati) {
            this.consigneeYLati = consigneeYLati;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public String getTotalAmountTf() {
            return totalAmountTf;
        }

        public void setTotalAmountTf(String totalAmountTf) {
            this.totalAmountTf = totalAmountTf;
        }

        public String getAmountCod() {
            return amountCod;
        }

        public void setAmountCod(String amountCod) {
            this.amountCod = amountCod;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getLoadedKgs() {
            return loadedKgs;
        }

        public void setLoadedKgs(double loadedKgs) {
            this.loadedKgs = loadedKgs;
        }

        public double getLoadedCbm() {
            return loadedCbm;
        }

        public void setLoadedCbm(double loadedCbm) {
            this.loadedCbm = loadedCbm;
        }

        public String getSigninStatus() {
            return signinStatus;
        }

        public void setSigninStatus(String signinStatus) {
            this.signinStatus = signinStatus;
        }

        public String getSigninStatusValue() {
            return signinStatusValue;
        }

        public void setSigninStatusValue(String signinStatusValue) {
            this.signinStatusValue = signinStatusValue;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }
    }
}
