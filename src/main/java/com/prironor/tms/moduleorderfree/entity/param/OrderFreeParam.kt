/*
 * Holds one waybill id for a release request; the id may be null.
 */
package com.prironor.tms.moduleorderfree.entity.param

/**
 * 放货的运单
 */
class OrderFreeParam {
    var orderId: String? = null
}
