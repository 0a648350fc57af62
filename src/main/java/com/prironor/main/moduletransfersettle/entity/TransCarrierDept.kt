package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

/**
 * 承运商网点；发布转单时按位置取出地址、网点ID、网点名称和电话
 */
data class TransCarrierDept(
        var addr: String = "",
        var carrierId: String = "",
        var province: String = "",
        var city: String = "",
        var district: String = "",
        var deptId: String = "",
        var deptName: String = "",
        var managerTel: String = "",
        var managerName: String = "",
        var deptType: String = "",
        var managerMobile: String = ""
) : Serializable {
    /** The spinners show the dept name. */
    override fun toString() = deptName
}
