/*
 * Adds a dept list to the base carrier bean; the list stays null until it is set.
 */
package com.prironor.main.moduletransfersettle.entity.bean

import com.prironor.main.moduletransfersettle.entity.TransCarrierDept

/**
 * 承运公司（下拉框显示其名称），带其网点
 */
class TransferCarrierBean : com.prironor.main.modulebase.entity.bean.TransferCarrierBean() {
    var transCarrierDeptList: MutableList<TransCarrierDept>? = null
}
