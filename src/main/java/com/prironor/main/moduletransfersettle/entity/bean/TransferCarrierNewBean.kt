/*
 * Both lists start empty rather than null, so callers can iterate them without a null check.
 */
package com.prironor.main.moduletransfersettle.entity.bean

import com.prironor.main.moduletransfersettle.entity.OrderHdr

/**
 * 待转货运单明细及可选的承运公司
 */
class TransferCarrierNewBean {
    var orderHdrList: MutableList<OrderHdr> = ArrayList()
    var transferCarrierList: MutableList<TransferCarrierBean> = ArrayList()
}
