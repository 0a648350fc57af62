/*
 * The estimated price is held as a nullable string, not as a number.
 */
package com.prironor.main.moduletransfersettle.entity.bean

/**
 * 转单方案：预估中转价格
 */
class TransferSchemeBean {
    var price: String? = null
}
