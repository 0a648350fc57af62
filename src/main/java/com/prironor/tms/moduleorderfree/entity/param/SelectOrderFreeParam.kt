/*
 * Release query conditions added on top of BaseParam. Every added field is nullable text, so unset
 * conditions stay null. Serializable lets the object go into an Intent or Bundle.
 */
package com.prironor.tms.moduleorderfree.entity.param

import com.prironor.main.core.http.request.BaseParam
import java.io.Serializable

/**
 * 放货查询条件
 */
class SelectOrderFreeParam : BaseParam(), Serializable {
    var orderNo: String? = null
    var shipper: String? = null
    var shipperMobile: String? = null
    /** 配送部门 */
    var discDeptId: String? = null
    /** 到达时间起（Unix 毫秒） */
    var arriveTimeBgn: String? = null
    /** 放货状态 */
    var freeStatus: String? = null
}
