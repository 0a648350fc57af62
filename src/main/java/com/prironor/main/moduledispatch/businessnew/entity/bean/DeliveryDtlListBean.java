/*
 * Holds one delivery detail record: identifiers, consignee contact and location, goods quantities,
 * weight and volume, timestamps, sign-in and return state, several money amounts and display
 * labels. Each value is reached through a plain getter and setter. The class is both Serializable
 * and Parcelable, but the two paths do not carry the same data. writeToParcel and the Parcel
 * constructor move only the fields declared before CREATOR, always in one fixed order, while the
 * fields declared after setAmountDelivery are never parcelled. Rebuilding an object from a Parcel
 * goes through CREATOR, which calls the protected constructor.
 */
package com.prironor.main.moduledispatch.businessnew.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DeliveryDtlListBean implements Serializable, Parcelable {

    /**
     * deliveryId : 配送单主键ID
     * orderId : 订单主键ID
     * tenantId : 租户ID
     * companyId : 机构ID
     * deliveryNo : 配送单号
     * orderNo : 订单号
     * totalQty : 总件数
     * consignee : 收货人
     * consigneeMobile : 收货人手机
     * consigneeAddress : 收货地址
     * itemDesc : 货物名称
     * loadedCbm : 已装载立方数
     * loadedKgs : 已装载重量
     * loadedQty : 已装载件数
     * deliveryTime : 出配时间
     * signinStatus : 签收状态
     * signinTime : 签收时间
     * returnType : 退回类型
     * returnReason : 退回原因
     * insUser : 创建人
     * insTime : 创建时间
     * updUser : 修改人
     * updTime : 修改时间
     */

    private String deliveryId;
    private String orderId;
    private String tenantId;
    private String companyId;
    private String deliveryNo;
    private String orderNo;
    /**
     * Quantities are ints and weights and volumes are doubles. An unset value reads as 0 and
     * cannot be told apart from a real zero, including after a Parcel round trip.
     */
    private int totalQty;
    /**
     * itemQty, itemKgs and itemCbm sit between totalQty and consignee in the parcel order as well.
     * So at this point the constructor reads two ints and then two doubles.
     */
    private int itemQty;
    private double itemKgs;
    private double itemCbm;
    private String consignee;
    private String consigneeMobile;
    private String consigneeAddress;
    private String itemDesc;
    private double loadedCbm;
    private double loadedKgs;
    private int loadedQty;
    /**
     * deliveryTime, signinTime, insTime and updTime are longs that default to 0; the class does
     * not convert or format them.
     */
    private long deliveryTime;
    private String signinStatus;
    private long signinTime;
    private String returnType;
    private String returnReason;
    private String insUser;
    private long insTime;
    private String updUser;
    private long updTime;

    /**
     * selectQty is parcelled as an int right after updTime. The boolean select declared further
     * down is not parcelled.
     */
    private int selectQty;
    /**
     * The Value strings are stored separately from the code fields returnType, signinStatus and
     * itemPkg. Nothing in this class derives one from the other, so each must be set on its own.
     */
    private String returnTypeValue;
    private String signinStatusValue;
    private String itemPkgValue;
    private String itemPkg;

    /**
     * These three amounts are Strings here, while WaitOrderBean keeps amountCod and totalAmountTf
     * as doubles, so copying between the two needs a conversion. They are parcelled with
     * writeString and may be null.
     */
    private String totalAmountTf;
    private String amountCod;
    private String totalAmount ;

    /**
     * consigneeAddr and consigneeDetailAddr are public as well as having accessors, so code can
     * change them without going through the setters. consigneeAddress, declared earlier, is a
     * separate field.
     */
    public String consigneeAddr;
    public String consigneeDetailAddr;
    /**
     * Coordinates are parcelled as doubles right after consigneeDetailAddr and are 0.0 until set.
     */
    private double consigneeXLong;
    private double consigneeYLati;

    /**
     * prepayAmount, amountCcf and amountDelivery are Strings, parcelled in this order after the
     * coordinates. amountDelivery is a double in WaitOrderBean.
     */
    private String prepayAmount;

    private String amountCcf;

    private String amountDelivery;

    /**
     * These four flag-like fields are Strings and are the last four values written to the parcel;
     * the class attaches no meaning to their contents.
     */
    private String forFreeItem;
    private String freeStatus;
    private String isControlItem;
    private String controlItemType;

    /**
     * getConsigneeAddr reads the public consigneeAddr field, and getConsigneeAddress below reads
     * consigneeAddress. The two are set independently and nothing keeps them in step.
     */
    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getConsigneeDetailAddr() {
        return consigneeDetailAddr;
    }

    public void setConsigneeDetailAddr(String consigneeDetailAddr) {
        this.consigneeDetailAddr = consigneeDetailAddr;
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

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    /**
     * Rebuilds an object by reading values in exactly the order and types writeToParcel wrote
     * them, because a Parcel carries no field names. After the six leading strings come readInt
     * for totalQty and itemQty, then readDouble for itemKgs and itemCbm, matching writeInt,
     * writeInt, writeDouble, writeDouble. Swapping any pair misaligns every later read. This is
     * the only declared constructor, so the class has no no-argument constructor. Fields declared
     * after setAmountDelivery are not read and keep their defaults.
     */
    protected DeliveryDtlListBean(Parcel in) {
        deliveryId = in.readString();
        orderId = in.readString();
        tenantId = in.readString();
        companyId = in.readString();
        deliveryNo = in.readString();
        orderNo = in.readString();
        totalQty = in.readInt();
        itemQty = in.readInt();
        itemKgs = in.readDouble();
        itemCbm = in.readDouble();
        consignee = in.readString();
        consigneeMobile = in.readString();
        consigneeAddress = in.readString();
        itemDesc = in.readString();
        loadedCbm = in.readDouble();
        loadedKgs = in.readDouble();
        loadedQty = in.readInt();
        deliveryTime = in.readLong();
        signinStatus = in.readString();
        signinTime = in.readLong();
        returnType = in.readString();
        returnReason = in.readString();
        insUser = in.readString();
        insTime = in.readLong();
        updUser = in.readString();
        updTime = in.readLong();
        selectQty = in.readInt();
        returnTypeValue = in.readString();
        signinStatusValue = in.readString();
        itemPkgValue = in.readString();
        itemPkg = in.readString();
        totalAmountTf = in.readString();
        amountCod = in.readString();
        totalAmount = in.readString();
        consigneeAddr = in.readString();
        consigneeDetailAddr = in.readString();
        consigneeXLong = in.readDouble();
        consigneeYLati = in.readDouble();
        prepayAmount = in.readString();
        amountCcf = in.readString();
        amountDelivery = in.readString();
        forFreeItem = in.readString();
        freeStatus = in.readString();
        isControlItem = in.readString();
        // controlItemType is the last value read. A new parcelled field must go at the same
        // position here and in writeToParcel, most simply at the end of both.
        controlItemType = in.readString();
    }

    /**
     * Writes the same fields, in the same order and with the same primitive types, that the Parcel
     * constructor reads back. writeString accepts null, and the matching readString returns null.
     * flags is not consulted. Adding or moving a field here without mirroring it in the
     * constructor makes every later value land in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryId);
        dest.writeString(orderId);
        dest.writeString(tenantId);
        dest.writeString(companyId);
        dest.writeString(deliveryNo);
        dest.writeString(orderNo);
        // Ints and doubles go out with writeInt and writeDouble, which cannot carry null. Unlike
        // the String fields, these always come back with a value.
        dest.writeInt(totalQty);
        dest.writeInt(itemQty);
        dest.writeDouble(itemKgs);
        dest.writeDouble(itemCbm);
        dest.writeString(consignee);
        dest.writeString(consigneeMobile);
        dest.writeString(consigneeAddress);
        dest.writeString(itemDesc);
        dest.writeDouble(loadedCbm);
        dest.writeDouble(loadedKgs);
        dest.writeInt(loadedQty);
        dest.writeLong(deliveryTime);
        dest.writeString(signinStatus);
        dest.writeLong(signinTime);
        dest.writeString(returnType);
        dest.writeString(returnReason);
        dest.writeString(insUser);
        dest.writeLong(insTime);
        dest.writeString(updUser);
        dest.writeLong(updTime);
        dest.writeInt(selectQty);
        dest.writeString(returnTypeValue);
        dest.writeString(signinStatusValue);
        dest.writeString(itemPkgValue);
        dest.writeString(itemPkg);
        dest.writeString(totalAmountTf);
        dest.writeString(amountCod);
        dest.writeString(totalAmount);
        dest.writeString(consigneeAddr);
        dest.writeString(consigneeDetailAddr);
        dest.writeDouble(consigneeXLong);
        dest.writeDouble(consigneeYLati);
        dest.writeString(prepayAmount);
        dest.writeString(amountCcf);
        dest.writeString(amountDelivery);
        dest.writeString(forFreeItem);
        dest.writeString(freeStatus);
        dest.writeString(isControlItem);
        dest.writeString(controlItemType);
    }

    /**
     * Returns 0, which marks the parcelled contents as holding no file descriptors; none of the
     * written fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds a Parcelable's factory through this public static field named CREATOR, so its
     * name and modifiers must stay as they are. createFromParcel hands the Parcel to the protected
     * constructor. newArray creates an array of the requested size whose slots start as null.
     */
    public static final Creator<DeliveryDtlListBean> CREATOR = new Creator<DeliveryDtlListBean>() {
        @Override
        public DeliveryDtlListBean createFromParcel(Parcel in) {
            return new DeliveryDtlListBean(in);
        }

        @Override
        public DeliveryDtlListBean[] newArray(int size) {
            return new DeliveryDtlListBean[size];
        }
    };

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

    public String getReturnTypeValue() {
        return returnTypeValue;
    }

    public void setReturnTypeValue(String returnTypeValue) {
        this.returnTypeValue = returnTypeValue;
    }

    public String getSigninStatusValue() {
        return signinStatusValue;
    }

    public void setSigninStatusValue(String signinStatusValue) {
        this.signinStatusValue = signinStatusValue;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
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

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getLoadedCbm() {
        return loadedCbm;
    }

    public void setLoadedCbm(double loadedCbm) {
        this.loadedCbm = loadedCbm;
    }

    public double getLoadedKgs() {
        return loadedKgs;
    }

    public void setLoadedKgs(double loadedKgs) {
        this.loadedKgs = loadedKgs;
    }

    public int getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(int loadedQty) {
        this.loadedQty = loadedQty;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getSigninStatus() {
        return signinStatus;
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }

    public long getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(long signinTime) {
        this.signinTime = signinTime;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public int getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getAmountDelivery() {
        return amountDelivery;
    }

    public void setAmountDelivery(String amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    //子单列表是否选中
    private boolean select;
    /**
     * select, shipper and every field declared after them down to serviceProduct are carried only
     * by Java serialization. writeToParcel and the Parcel constructor leave them out. An object
     * rebuilt from a Parcel therefore has null for these Strings, 0 for these numbers and false
     * for select.
     */
    private String shipper;

    /**
     * 配送员姓名
     */
    private String deliveryerName;

    /**
     *  订单状态
     */
    private String orderStatus ;

    /**
     * 派单部门
     */

    private String discDeptId;

    private String businessAttributesValue;

    private double totalAmountKf;

    private String shipperMobile;
    /**
     * arriveTime is a long defaulting to 0, like the time fields above, but it is not parcelled.
     */
    private long arriveTime ;
    private String orderStatusValue;
    /**
     * The allocation and total amounts below are doubles, unlike the String amounts parcelled
     * earlier. amountShf, amountFreight and serviceProduct also exist in WaitOrderBean with the
     * same types.
     */
    private double amountAlloc3;
    private double amountAlloc1;
    private double amountAlloc2;
    private String businessAttributes;
    private double totalAmountXf;
    private String deliveryerMobile;
    private double amountShf;
    /**
     * isEdit is a String, not a boolean; the class attaches no meaning to its value.
     */
    private String isEdit;
    private double totalAmountTfyj;
    private double amountFreight;
    private double totalAmountXfyj;
    private double totalPrepayAmount;
    private double totalAmountHdf;
    private String deliveryWay;
    private String deliveryWayValue;
    private String serviceProduct;

    /**
     * isSelect and setSelect read and write the unparcelled select flag, so a selection made on an
     * object does not carry across a Parcel.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }
    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getBusinessAttributesValue() {
        return businessAttributesValue;
    }

    public void setBusinessAttributesValue(String businessAttributesValue) {
        this.businessAttributesValue = businessAttributesValue;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public double getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(double amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public double getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(double amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public String getBusinessAttributes() {
        return businessAttributes;
    }

    public void setBusinessAttributes(String businessAttributes) {
        this.businessAttributes = businessAttributes;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalPrepayAmount() {
        return totalPrepayAmount;
    }

    public void setTotalPrepayAmount(double totalPrepayAmount) {
        this.totalPrepayAmount = totalPrepayAmount;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getDeliveryWayValue() {
        return deliveryWayValue;
    }

    public void setDeliveryWayValue(String deliveryWayValue) {
        this.deliveryWayValue = deliveryWayValue;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public String getIsControlItem() {
        return isControlItem;
    }

    public void setIsControlItem(String isControlItem) {
        this.isControlItem = isControlItem;
    }

    public String getControlItemType() {
        return controlItemType;
    }

    public void setControlItemType(String controlItemType) {
        this.controlItemType = controlItemType;
    }
}
