package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Every property has a non-null initial value, so a freshly built instance reads "" for text and 0
 * for numbers rather than null. Any field added to this Serializable class changes its serialized
 * form.
 */
class OrderHdr : BaseSelectBean(), Serializable {
    var amountOts5PtValue: String = ""
    var amountOts5: Double = 0.0
    var amountOts6: Double = 0.0
    var amountOts7: Double = 0.0
    var amountOts8: Double = 0.0
    var amountOts9: Double = 0.0
    var amountShfPt: String = ""
    var amountShfPtValue: String = ""
    /**
     * Unlike the other amounts, this one is held as text, so it must be parsed before doing any
     * arithmetic with it.
     */
    var amountShf: String = ""
    var amountTf: Double = 0.0
    var amountTfyj: Double = 0.0
    var amountTransferPt: String = ""
    var amountTransferPtValue: String = ""
    var amountTransfer: Double = 0.0
    var amountXf: Double = 0.0
    var amountXfyj: Double = 0.0
    var amountYjPt: String = ""
    var amountYjPtValue: String = ""
    var amountYj: Double = 0.0
    var amountOts9Pt: String = ""
    var amountOts9PtValue: String = ""
    var amountOts8Pt: String = ""
    var amountOts8PtValue: String = ""
    var amountOts7Pt: String = ""
    var amountOts7PtValue: String = ""
    var amountOts6Pt: String = ""
    var amountOts6PtValue: String = ""
    var amountOts5Pt: String = ""
    /**
     * Stays 0 until assigned. Nothing here marks 0 as different from a real time value.
     */
    var arriveTime: Long = 0

    var billBrandId: String = ""
    var billCity: String = ""
    var billCompanyId: String = ""
    var billDeptId: String = ""
    var billDeptName: String = ""
    var billDeptType: String = ""
    var billDeptTypeValue: String = ""
    var billLcId: String = ""
    var billPrintName: String = ""
    var billProvince: String = ""
    // Accessor names differ from the property name to avoid clashing with Object.getClass()
    @get:JvmName("getClass_2")
    @set:JvmName("setClass")
    var class_: String = ""
    var codStatus: String = ""
    var codStatusValue: String = ""
    //运单客户信息
    var consigneeMobile: String = ""
    var consignee: String = ""
    var createDeptId: String = ""
    var createDeptName: String = ""
    var currentBrandId: String = ""
    var currentCompanyId: String = ""
    var currentDeptId: String = ""
    var currentDeptName: String = ""
    var currentDeptType: String = ""
    var currentDeptTypeValue: String = ""
    var currentLcId: String = ""
    var deliveryOrderStatus: String = ""
    var deliveryOrderStatusValue: String = ""
    /**目的地名称*/
    var destDeptName: String = ""
    /**目的地网点代码*/
    var destDeptId: String = ""
    var discBrandId: String = ""
    var discCity: String = ""
    var discCompanyId: String = ""
    var discDeptId: String = ""
    var discDeptName: String = ""
    var discDeptType: String = ""
    var discDeptTypeValue: String = ""
    var discLcId: String = ""
    var discPrintName: String = ""
    var discProvince: String = ""
    var dlvrDeptNo: String = ""
    var forDelivery: String = ""
}
