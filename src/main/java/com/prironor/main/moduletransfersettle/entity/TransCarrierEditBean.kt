/*
 * Wraps a carrier's dept list, which starts empty rather than null.
 */
package com.prironor.main.moduletransfersettle.entity

/**
 * 承运商编辑信息：其网点
 */
class TransCarrierEditBean {
    var transCarrierDeptList: MutableList<TransCarrierDept> = ArrayList()
}
