package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean

import java.io.Serializable

/**
 * The class relies on Java serialization and declares no serialVersionUID. The runtime therefore
 * derives one from the class shape, and adding, removing or retyping a field makes earlier
 * serialized copies fail to read back. Every field is written as part of that form, including the
 * nullable nested bean.
 */
class OrderHdr : BaseSelectBean(), Serializable {

    /**
     * This defaults to false and is the only Boolean flag in the class. The other yes/no style
     * fields, such as freeStatus and isLoaded, are nullable text.
     */
    private var addTansInfoStatus : Boolean=false
    /**
     * This is the only nested object held here, and it stays null until something assigns it. When
     * it is set, its class must itself be Serializable, or writing an OrderHdr fails.
     */
    private var orderTransferBean : OrderTransferInfoBean?=null
    /**
     * Every Double amount starts at 0.0. A fee that was never filled in therefore reads the same
     * as a fee of zero, and sums over these fields treat missing values as zero. For example, if
     * only amountFreight is 100.0 and the other amounts were never set, their sum is 100.0.
     */
    private var amountAlloc1 : Double=0.0
    private var amountAlloc2 : Double=0.0
    private var amountAlloc3 : Double=0.0
    private var amountAlloc4 : Double=0.0
    private var amountAlloc5 : Double=0.0
    private var amountBxf : Double=0.0
    private var amountBxfRate : Double=0.0
    private var amountBzf : Double=0.0
    /**
     * Most amounts have a matching Pt field and a PtValue field, both nullable text and
     * independent of the Double amount. Setting one of the three leaves the others unchanged.
     */
    private var amountBzfPt : String?=null
    private var amountBzfPtValue : String?=null
    private var amountCcf : Double=0.0
    private var amountCod : Double=0.0
    private var amountCodFreight : Double=0.0
    private var amountCodService : String?=null
    private var amountCodServiceValue : String?=null
    private var amountCodStuff : Double=0.0
    private var amountDff : Double=0.0
    private var amountDffPt : String?=null
    private var amountDffPtValue : String?=null
    private var amountFreight : Double=0.0
    private var amountFreightPt : String?=null
    private var amountFreightPtValue : String?=null
    private var amountHdf : Double=0.0 //回单费
    private var amountJhf : Double=0.0
    private var amountJhfPt : String?=null
    private var amountJhfPtValue : String?=null
    private var amountKf : Double=0.0  //超重费
    private var amountOts1 : Double=0.0
    private var amountOts10 : Double=0.0
    private var amountOts10Pt : String?=null
    private var amountOts10PtValue : String?=null
    private var amountOts1Pt : String?=null
    private var amountOts1PtValue : String?=null
    private var amountOts2 : Double=0.0
    private var amountOts2Pt : String?=null
    private var amountOts2PtValue : String?=null
    private var amountOts3 : Double=0.0
    private var amountOts3Pt : String?=null
    private var amountOts3PtValue : String?=null
    private var amountOts4 : Double=0.0
    private var amountOts4Pt : String?=null
    private var amountOts4PtValue : String?=null
    private var amountOts5 : Double=0.0
    private var amountOts5Pt : String?=null
    private var amountOts5PtValue : String?=null
    private var amountOts6 : Double=0.0
    private var amountOts6Pt : String?=null
    private var amountOts6PtValue : String?=null
    private var amountOts7 : Double=0.0
    private var amountOts7Pt : String?=null
    private var amountOts7PtValue : String?=null
    private var amountOts8 : Double=0.0
    private var amountOts8Pt : String?=null
    private var amountOts8PtValue : String?=null
    private var amountOts9 : Double=0.0
    private var amountOts9Pt : String?=null
    private var amountOts9PtValue : String?=null
    /**
     * Unlike the neighbouring fee amounts, this one is held as text and is null when absent. Any
     * arithmetic on it has to convert it first and handle the null.
     */
    private var amountShf : String?=null
    private var amountShfPt : String?=null
    private var amountShfPtValue : String?=null
    private var amountTf : Double=0.0  //退运费
    private var amountTfyj : Double=0.0 //退运费运价
    private var amountTransfer : Double=0.0
    private var amountTransferPt : String?=null
    private var amountTransferPtValue : String?=null
    private var amountXf : Double=0.0  //箱费
    private var amountXfyj : Double=0.0 //箱费运价
    private var amountYj : Double=0.0
    private var amountYjPt : String?=null
    private var amountYjPtValue : String?=null
    /**
     * The Long time fields, including arriveTime, insTime, orderDate and updTime, default to 0L. A
     * value of 0 therefore means the field was never set, not a real moment to display or compare.
     */
    private var arriveTime : Long=0L
    private var billBrandId : String?=null
    private var billCity : String?=null
    private var billCompanyId : String?=null
    private var billDeptId : String?=null
    private var billDeptName : String?=null
    private var billDeptType : String?=null
    private var billDeptTypeValue : String?=null
    private var billLcId : String?=null
    private var billPrintName : String?=null
    private var billProvince : String?=null
    /**
     * The trailing underscore is needed because class is a reserved word in Kotlin and cannot name
     * a property. Renaming it back is a compile error, and toString already prints it as "class".
     */
    private var class_ : String?=null
    private var codStatus : String?=null
    private var codStatusValue : String?=null
    private var consignee : String?=null
    private var consigneeMobile : String?=null
    private var createDeptId : String?=null
    private var createDeptName : String?=null
    private var currentBrandId : String?=null
    private var currentCompanyId : String?=null
    private var currentDeptId : String?=null
    private var currentDeptName : String?=null
    private var currentDeptType : String?=null
    private var currentDeptTypeValue : String?=null
    private var currentLcId : String?=null
    private var deliveryOrderStatus : String?=null
    private var deliveryOrderStatusValue : String?=null
    private var destDeptName : String?=null
    private var destDeptId : String?=null
    private var discBrandId : String?=null
    private var discCity : String?=null
    private var discCompanyId : String?=null
    private var discDeptId : String?=null
    private var discDeptName : String?=null
    private var discDeptType : String?=null
    private var discDeptTypeValue : String?=null
    private var discLcId : String?=null
    private var discPrintName : String?=null
    private var discProvince : String?=null
    private var dlvrDeptNo : String?=null
    private var forDelivery : String?=null  //提货
    private var forFreeItem : String?=null  //按件收费
    private var forHd : String?=null  //回单
    private var forReceive : String?=null  //收货
    private var forTransfer : String?=null  //转运
    private var forTransferValue : String?=null
    private var freeStatus : String?=null  //是否免费
    private var freeStatusValue : String?=null
    /**
     * This count defaults to 0, and itemQty does as well. A zero can mean either that the field
     * was never set or a real count of none; nothing here tells the two apart.
     */
    private var hdCount : Int=0  //回单份数
    private var hdType : String?=null  //回单
    private var hdTypeValue : String?=null  //回单值
    private var inputMode : String?=null
    private var inputModeValue : String?=null
    private var insTime : Long=0L  //创建时间
    private var insUser : String?=null  //创建者
    private var isAutoNo : String?=null
    private var isLoaded : String?=null  //是否已装车
    private var itemCbm : Double=0.0
    private var itemDesc : String?=null
    private var itemJson : String?=null  //商品名称json
    private var itemKgs : Double=0.0
    private var itemName : String?=null
    private var itemPkg : String?=null
    private var itemPkgValue : String?=null
    private var itemPrice : Double=0.0
    private var itemQty : Int=0
    private var lostStatus : String?=null
    private var lostStatusValue : String?=null
    private var orderDate : Long=0L
    private var orderId : String?=null
    private var orderInsUser : String?=null
    private var orderMode : String?=null
    private var orderModeValue : String?=null
    private var orderNo : String?=null
    private var orderRoute : String?=null
    private var orderSales : String?=null
    private var orderStatus : String?=null
    private var orderStatusValue : String?=null
    private var orderType : String?=null
    private var orderTypeValue : String?=null
    private var serviceProduct : String?=null
    private var serviceProductValue : String?=null
    private var serviceType : String?=null
    private var serviceTypeValue : String?=null
    private var shipper : String?=null
    private var shipperMobile : String?=null
    private var tenantId : String?=null
    private var totalAmount : Double=0.0
    /**
     * The totalAmount fields are stored values kept apart from the single-amount fields of the
     * same name. Nothing in this class recomputes one from the other, so each must be set on its
     * own.
     */
    private var totalAmountHdf : Double=0.0  //订单回单费
    private var totalAmountKf : Double=0.0  //订单超重费
    private var totalAmountTf : Double=0.0  //订单退运费
    private var totalAmountTfyj : Double=0.0  //订单退运费运价
    private var totalAmountXf : Double=0.0  //订单箱费
    private var totalAmountXfyj : Double=0.0  //订单箱费运价
    private var totalRev : Double=0.0  //订单应收金额
    private var transferStatus : String?=null
    private var transferStatusValue : String?=null
    private var updTime : Long=0L
    private var updUser : String?=null
    private var carrierDiscDeptId : String?=null
    private var carrierDiscDeptName : String?=null
    private var carrierDiscDeptMobile : String?=null
    private var carrierDiscDeptAddr : String?=null
    /**
     * predictPrice, transferIncome and amountDbf are held as nullable text rather than Double.
     * Arithmetic on them needs a conversion step and a decision for null or non-numeric content.
     */
    private var predictPrice : String?=null
    private var transferIncome : String?=null
    private var amountDbf : String?=null
    private var transOutId : String?=null

    /**
     * Builds one line naming every order field, with class_ printed under the key "class" and
     * orderTransferBean shown through its own toString, or "null" when it is unset. The text
     * includes shipper and consignee names and mobile numbers, so anything that logs it records
     * them. When a field is added, renamed or removed, this template has to change with it,
     * because each name in it refers to a member.
     */
    override fun toString(): String {
        return "OrderHdr(addTansInfoStatus=$addTansInfoStatus, orderTransferBean=$orderTransferBean, amountAlloc1=$amountAlloc1, amountAlloc2=$amountAlloc2, amountAlloc3=$amountAlloc3, amountAlloc4=$amountAlloc4, amountAlloc5=$amountAlloc5, amountBxf=$amountBxf, amountBxfRate=$amountBxfRate, amountBzf=$amountBzf, amountBzfPt=$amountBzfPt, amountBzfPtValue=$amountBzfPtValue, amountCcf=$amountCcf, amountCod=$amountCod, amountCodFreight=$amountCodFreight, amountCodService=$amountCodService, amountCodServiceValue=$amountCodServiceValue, amountCodStuff=$amountCodStuff, amountDff=$amountDff, amountDffPt=$amountDffPt, amountDffPtValue=$amountDffPtValue, amountFreight=$amountFreight, amountFreightPt=$amountFreightPt, amountFreightPtValue=$amountFreightPtValue, amountHdf=$amountHdf, amountJhf=$amountJhf, amountJhfPt=$amountJhfPt, amountJhfPtValue=$amountJhfPtValue, amountKf=$amountKf, amountOts1=$amountOts1, amountOts10=$amountOts10, amountOts10Pt=$amountOts10Pt, amountOts10PtValue=$amountOts10PtValue, amountOts1Pt=$amountOts1Pt, amountOts1PtValue=$amountOts1PtValue, amountOts2=$amountOts2, amountOts2Pt=$amountOts2Pt, amountOts2PtValue=$amountOts2PtValue, amountOts3=$amountOts3, amountOts3Pt=$amountOts3Pt, amountOts3PtValue=$amountOts3PtValue, amountOts4=$amountOts4, amountOts4Pt=$amountOts4Pt, amountOts4PtValue=$amountOts4PtValue, amountOts5=$amountOts5, amountOts5Pt=$amountOts5Pt, amountOts5PtValue=$amountOts5PtValue, amountOts6=$amountOts6, amountOts6Pt=$amountOts6Pt, amountOts6PtValue=$amountOts6PtValue, amountOts7=$amountOts7, amountOts7Pt=$amountOts7Pt, amountOts7PtValue=$amountOts7PtValue, amountOts8=$amountOts8, amountOts8Pt=$amountOts8Pt, amountOts8PtValue=$amountOts8PtValue, amountOts9=$amountOts9, amountOts9Pt=$amountOts9Pt, amountOts9PtValue=$amountOts9PtValue, amountShf=$amountShf, amountShfPt=$amountShfPt, amountShfPtValue=$amountShfPtValue, amountTf=$amountTf, amountTfyj=$amountTfyj, amountTransfer=$amountTransfer, amountTransferPt=$amountTransferPt, amountTransferPtValue=$amountTransferPtValue, amountXf=$amountXf, amountXfyj=$amountXfyj, amountYj=$amountYj, amountYjPt=$amountYjPt, amountYjPtValue=$amountYjPtValue, arriveTime=$arriveTime, billBrandId=$billBrandId, billCity=$billCity, billCompanyId=$billCompanyId, billDeptId=$billDeptId, billDeptName=$billDeptName, billDeptType=$billDeptType, billDeptTypeValue=$billDeptTypeValue, billLcId=$billLcId, billPrintName=$billPrintName, billProvince=$billProvince, class=$class_, codStatus=$codStatus, codStatusValue=$codStatusValue, consignee=$consignee, consigneeMobile=$consigneeMobile, createDeptId=$createDeptId, createDeptName=$createDeptName, currentBrandId=$currentBrandId, currentCompanyId=$currentCompanyId, currentDeptId=$currentDeptId, currentDeptName=$currentDeptName, currentDeptType=$currentDeptType, currentDeptTypeValue=$currentDeptTypeValue, currentLcId=$currentLcId, deliveryOrderStatus=$deliveryOrderStatus, deliveryOrderStatusValue=$deliveryOrderStatusValue, destDeptName=$destDeptName, destDeptId=$destDeptId, discBrandId=$discBrandId, discCity=$discCity, discCompanyId=$discCompanyId, discDeptId=$discDeptId, discDeptName=$discDeptName, discDeptType=$discDeptType, discDeptTypeValue=$discDeptTypeValue, discLcId=$discLcId, discPrintName=$discPrintName, discProvince=$discProvince, dlvrDeptNo=$dlvrDeptNo, forDelivery=$forDelivery, forFreeItem=$forFreeItem, forHd=$forHd, forReceive=$forReceive, forTransfer=$forTransfer, forTransferValue=$forTransferValue, freeStatus=$freeStatus, freeStatusValue=$freeStatusValue, hdCount=$hdCount, hdType=$hdType, hdTypeValue=$hdTypeValue, inputMode=$inputMode, inputModeValue=$inputModeValue, insTime=$insTime, insUser=$insUser, isAutoNo=$isAutoNo, isLoaded=$isLoaded, itemCbm=$itemCbm, itemDesc=$itemDesc, itemJson=$itemJson, itemKgs=$itemKgs, itemName=$itemName, itemPkg=$itemPkg, itemPkgValue=$itemPkgValue, itemPrice=$itemPrice, itemQty=$itemQty, lostStatus=$lostStatus, lostStatusValue=$lostStatusValue, orderDate=$orderDate, orderId=$orderId, orderInsUser=$orderInsUser, orderMode=$orderMode, orderModeValue=$orderModeValue, orderNo=$orderNo, orderRoute=$orderRoute, orderSales=$orderSales, orderStatus=$orderStatus, orderStatusValue=$orderStatusValue, orderType=$orderType, orderTypeValue=$orderTypeValue, serviceProduct=$serviceProduct, serviceProductValue=$serviceProductValue, serviceType=$serviceType, serviceTypeValue=$serviceTypeValue, shipper=$shipper, shipperMobile=$shipperMobile, tenantId=$tenantId, totalAmount=$totalAmount, totalAmountHdf=$totalAmountHdf, totalAmountKf=$totalAmountKf, totalAmountTf=$totalAmountTf, totalAmountTfyj=$totalAmountTfyj, totalAmountXf=$totalAmountXf, totalAmountXfyj=$totalAmountXfyj, totalRev=$totalRev, transferStatus=$transferStatus, transferStatusValue=$transferStatusValue, updTime=$updTime, updUser=$updUser, carrierDiscDeptId=$carrierDiscDeptId, carrierDiscDeptName=$carrierDiscDeptName, carrierDiscDeptMobile=$carrierDiscDeptMobile, carrierDiscDeptAddr=$carrierDiscDeptAddr, predictPrice=$predictPrice, transferIncome=$transferIncome, amountDbf=$amountDbf, amountSlf=$amountSlf, amountZxf=$amountZxf, transOrderNo=$transOrderNo, transOutId=$transOutId, transRemark=$transRemark, transferCodStuff=$transferCodStuff, transImgUrl=$transImgUrl, orderTransferOrderIns=$orderTransferOrderIns)"
    }
}
