/*
 * One waybill that can be released. It has mostly nullable text fields plus a local select flag
 * that the row checkbox sets.
 */
package com.prironor.tms.moduleorderfree.entity.bean

/**
 * 可放货的运单
 */
class OrderFreeBean {
    /** 是否勾选（本地） */
    var select = false
    var orderId: String? = null
    var orderNo: String? = null
    var freeStatusValue: String? = null
    var shipper: String? = null
    var shipperMobile: String? = null
    var itemDesc: String? = null
    var discDeptName: String? = null
    var itemQty: String? = null
    var itemPkgValue: String? = null
    /**
     * Arrival time is a non-null Long that stays 0 until set, unlike the nullable text fields.
     */
    var arriveTime: Long = 0
    var itemKgs: String? = null
    var itemCbm: String? = null
}
