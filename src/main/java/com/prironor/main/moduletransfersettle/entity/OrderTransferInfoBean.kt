/*
 * Holds one order's transfer details: ids, remarks and amounts as nullable strings and doubles,
 * plus item quantity, volume and weight with zero defaults. Being Serializable, it can be passed
 * as a serializable extra.
 */
package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

/**
 * 运单的转货信息：转货信息录入界面填写，随运单发布
 */
class OrderTransferInfoBean : Serializable {
    var orderId: String? = null
    var orderNo: String? = null
    //转单单号
    var transOrderNo: String? = null
    var transOutId: String? = null
    var transRemark: String? = null
    //转运入代收货款手续费
    var transferCodStuff: String? = null
    //单证影像url，逗号分隔
    var transImgUrl: String? = null
    //转单费 = 到达费 + 送货费
    var amountTransfer: String? = null
    var amountTransferPt: String? = null
    var amountDbf: Double? = null
    var amountShf: Double? = null
    var amountSlf: Double? = null
    var amountZxf: Double? = null
    var amountBzf: Double? = null
    var amountCcf: Double? = null
    var amountCod: Double? = null
    var amountCodStuff: Double? = null
    var amountFreight: Double? = null
    var amountFreightPt: String? = null
    /**
     * Unlike the amounts, the three item totals are non-null with zero defaults, so an absent
     * value reads as 0 rather than null.
     */
    var itemQty: Int = 0
    var itemCbm: Double = 0.0
    var itemKgs: Double = 0.0
}
