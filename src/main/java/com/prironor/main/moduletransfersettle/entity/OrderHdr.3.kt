package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Serializable with no serialVersionUID, so adding, removing or retyping a field changes the
 * computed version and older serialized copies no longer read back. Any new field type must itself
 * be serializable.
 */
class OrderHdr : BaseSelectBean(), Serializable {

    /**
     * Every field has a non-null default, so an instance made with the no-arg constructor can be
     * read before anything is set.
     */
    var tenantId: String = ""
    var orderNo: String = ""
    var hdCount: Int = 0
    var itemName: String = ""
    var itemQty: Int = 0
    var itemKgs: Double = 0.0
    var itemPkg: String = ""
    var itemPrice: Double = 0.0
    var itemCbm: Double = 0.0
    var itemJson: String = ""
    var totalAmount: Double = 0.0
    var orderDate: Long = 0L
    var hdType: String = ""
    var hdTypeValue: String = ""
    var totalAmountTf: Double = 0.0
    var totalAmountTfyj: Double = 0.0


    var shipper: String = ""
    var shipperMobile: String = ""

    var carrierDiscDeptId: String = ""
    var carrierDiscDeptName: String = ""
    var carrierDiscDeptMobile: String = ""
    var carrierDiscDeptAddr: String = ""

    var totalAmountXf: Double = 0.0
    var totalAmountXfyj: Double = 0.0
    var totalAmountHdf: Double = 0.0
    var totalAmountKf: Double = 0.0
    /**
     * These amounts are Strings that default to empty, unlike the Double totals above, so each
     * must be parsed, with empty handled, before any arithmetic.
     */
    var predictPrice: String = ""

    var transferIncome: String = ""
    var amountDbf: String = ""
    var amountSlf: String = ""
    var amountZxf: String = ""


    var orderType: String = ""
    var orderTypeValue: String = ""
    var serviceType: String = ""
    var serviceTypeValue: String = ""
    var serviceProduct: String = ""
    var serviceProductValue: String = ""


    var transOrderNo: String = ""
    var transOutId: String = ""
    var transRemark: String = ""
    var transferCodStuff: String = ""
    var transImgUrl: String = ""

    var orderTransferOrderIns: String = ""

    var isLoaded: String = ""

    var freeStatus: String = ""
    var freeStatusValue: String = ""

    var orderStatus: String = ""
    var orderStatusValue: String = ""
    var transferStatus: String = ""
    var transferStatusValue: String = ""
    var lostStatus: String = ""
    var lostStatusValue: String = ""
    var orderMode: String = ""
    var orderModeValue: String = ""
    var orderRoute: String = ""
    var orderSales: String = ""
    var itemDesc: String = ""
    var itemPkgValue: String = ""
    var isAutoNo: String = ""
    var orderId: String = ""
    var inputMode: String = ""
    var inputModeValue: String = ""
    var totalRev: Double = 0.0
    var orderInsUser: String = ""
    var insUser: String = ""
    var insTime: Long = 0L
    var updUser: String = ""
    var updTime: Long = 0L

    var forHd: String = ""
    var forTransfer: String = ""
    var forFreeItem: String = ""
    var forReceive: String = ""
    var forTransferValue: String = ""
}
