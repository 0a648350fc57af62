package com.prironor.main.moduletransfersettle.entity

/**
 *用途：发布转单实体
 */
class AddOrderTransferAndDtlParam {
    //承运ID
    var carrierId: String? = null
    //承运发货开单部门ID
    var carrierBillDeptId: String? = null
    //目的公司ID
    var carrierDeptId: String? = null
    //承运商转单人
    var carrierManagerName: String? = null
    //承运商转单人电话
    var carrierManagerMobile: String? = null
    //转出单ID
    var transOutId: String?= null
    //转单备注
    var transRemark: String?= null
    //转出单号
    var transOutNo: String?= null
    //订单转单明细
    var orderTransferDtl: String? = null
    //转单人
    var managerName: String? = null
    //转单人电话
    var managerMobile: String? = null
}
