package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Only addTansInfoStatus has a default (false), so every other property must be passed when
 * constructing from Kotlin, and none of them accepts null there. Being a data class, equals,
 * hashCode, toString and copy use only these constructor properties, so any state held in
 * BaseSelectBean is left out of equality and is not carried over by copy. All properties are var,
 * so changing one after the object is stored in a hash-based set or map changes its hashCode and
 * can make it unfindable there. For Java serialization to succeed, every non-transient field must
 * itself be serializable, orderTransferBean included. If BaseSelectBean is not Serializable, its
 * fields are not written, and it needs an accessible no-argument constructor for reading back.
 * Some charges, such as amountShf, amountDbf, amountSlf and amountZxf, are String rather than
 * Double and have to be parsed before any arithmetic.
 */
data class OrderHdr(
        var addTansInfoStatus: Boolean = false,
        var orderTransferBean: OrderTransferInfoBean,
        var amountAlloc1: Double,
        var amountAlloc2: Double,
        var amountAlloc3: Double,
        var amountAlloc4: Double,
        var amountAlloc5: Double,
        var amountBxf: Double,
        var amountBxfRate: Double,
        var amountBzf: Double,
        var amountBzfPt: String,
        var amountBzfPtValue: String,
        var amountCcf: Double,
        var amountCod: Double,
        var amountCodFreight: Double,
        var amountCodService: String,
        var amountCodServiceValue: String,
        var amountCodStuff: Double,
        var amountDff: Double,
        var amountDffPt: String,
        var amountDffPtValue: String,
        var amountFreight: Double,
        var amountFreightPt: String,
        var amountFreightPtValue: String,
        var amountHdf: Double,
        var amountJhf: Double,
        var amountJhfPt: String,
        var amountJhfPtValue: String,
        var amountKf: Double,
        var amountOts1: Double,                //其他费用1
        var amountOts10: Double,               //其他费用10
        var amountOts10Pt: String,
        var amountOts10PtValue: String,
        var amountOts1Pt: String,
        var amountOts1PtValue: String,
        var amountOts2: Double,                //其他费用2
        var amountOts2Pt: String,
        var amountOts2PtValue: String,
        var amountOts3: Double,                //其他费用3
        var amountOts3Pt: String,
        var amountOts3PtValue: String,
        var amountOts4: Double,                //其他费用4
        var amountOts4Pt: String,
        var amountOts4PtValue: String,
        var amountOts5: Double,                //其他费用5
        var amountOts5Pt: String,
        var amountOts5PtValue: String,
        var amountOts6: Double,                //其他费用6
        var amountOts6Pt: String,
        var amountOts6PtValue: String,
        var amountOts7: Double,                //其他费用7
        var amountOts7Pt: String,
        var amountOts7PtValue: String,
        var amountOts8: Double,                //其他费用8
        var amountOts8Pt: String,
        var amountOts8PtValue: String,
        var amountOts9: Double,                //其他费用9
        var amountOts9Pt: String,
        var amountOts9PtValue: String,
        var amountShf: String,
        var amountShfPt: String,
        var amountShfPtValue: String,
        var amountTf: Double,
        var amountTfyj: Double,
        //    转单费用
        var amountTransfer: Double,
        var amountTransferPt: String,
        var amountTransferPtValue: String,
        var amountXf: Double,
        var amountXfyj: Double,
        var amountYj: Double,
        var amountYjPt: String,
        var amountYjPtValue: String,
        var arriveTime: Long,
        // Bill品牌ID
        var billBrandId: String,
        // Bill城市
        var billCity: String,
        // Bill总公司ID
        var billCompanyId: String,
        // Bill部门ID
        var billDeptId: String,
        // Bill部门名称
        var billDeptName: String,
        // Bill部门类型
        var billDeptType: String,
        // Bill部门类型值
        var billDeptTypeValue: String,
        // Bill分公司ID
        var billLcId: String,
        var billPrintName: String,
        // Bill省份
        var billProvince: String,
        var class_: String,
        var codStatus: String,
        var codStatusValue: String,
        var consignee: String,
        var consigneeMobile: String,
        var createDeptId: String,
        var createDeptName: String,
        var currentBrandId: String,
        var currentCompanyId: String,
        var currentDeptId: String,
        var currentDeptName: String,
        var currentDeptType: String,
        var currentDeptTypeValue: String,
        var currentLcId: String,
        var deliveryOrderStatus: String,
        var deliveryOrderStatusValue: String,
        var destDeptName: String,
        var destDeptId: String,
        // Disc品牌ID
        var discBrandId: String,
        // Disc城市
        var discCity: String,
        // Disc总公司ID
        var discCompanyId: String,
        // Disc部门ID
        var discDeptId: String,
        // Disc部门名称
        var discDeptName: String,
        // Disc部门类型
        var discDeptType: String,
        // Disc部门类型值
        var discDeptTypeValue: String,
        // Disc分公司ID
        var discLcId: String,
        var discPrintName: String,
        // Disc省份
        var discProvince: String,
        var dlvrDeptNo: String,
        var forDelivery: String,
        var forFreeItem: String,
        var forHd: String,
        var forReceive: String,
        var forTransfer: String,
        var forTransferValue: String,
        var freeStatus: String,
        var freeStatusValue: String,
        var hdCount: Int,
        var hdType: String,
        var hdTypeValue: String,
        var inputMode: String,
        var inputModeValue: String,
        var insTime: Long,
        var insUser: String,
        var isAutoNo: String,
        var isLoaded: String,
        var itemCbm: Double,
        var itemDesc: String,
        var itemJson: String,
        var itemKgs: Double,
        var itemName: String,
        var itemPkg: String,
        var itemPkgValue: String,
        var itemPrice: Double,
        var itemQty: Int,
        var lostStatus: String,
        var lostStatusValue: String,
        var orderDate: Long,
        var orderId: String,
        var orderInsUser: String,
        var orderMode: String,
        var orderModeValue: String,
        var orderNo: String,
        var orderRoute: String,
        var orderSales: String,
        var orderStatus: String,
        var orderStatusValue: String,
        var orderType: String,
        var orderTypeValue: String,
        var serviceProduct: String,
        var serviceProductValue: String,
        var serviceType: String,
        var serviceTypeValue: String,
        var shipper: String,
        var shipperMobile: String,
        var tenantId: String,
        var totalAmount: Double,
        var totalAmountHdf: Double,
        var totalAmountKf: Double,
        var totalAmountTf: Double,
        var totalAmountTfyj: Double,
        var totalAmountXf: Double,
        var totalAmountXfyj: Double,
        var totalRev: Double,
        var transferStatus: String,
        var transferStatusValue: String,
        var updTime: Long,
        var updUser: String,
        var carrierDiscDeptId: String,
        var carrierDiscDeptName: String,
        var carrierDiscDeptMobile: String,
        var carrierDiscDeptAddr: String,
        var predictPrice: String,
        var transferIncome: String,
        var amountDbf: String,
        var amountSlf: String,
        var amountZxf: String,
        var transOrderNo: String,       //转单单号
        var transOutId: String,         //转单渠道ID
        var transRemark: String,        //登记备注
        var transferCodStuff: String,
        var transImgUrl: String,        //单证影像url
        var orderTransferOrderIns: String
) : BaseSelectBean(), Serializable
