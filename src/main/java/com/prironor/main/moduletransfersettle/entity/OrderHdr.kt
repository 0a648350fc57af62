/*
 * Defines an order record with hand-written value equality, hashing and text form, on top of a
 * base class that holds a select flag. The primary constructor takes the data, its defaults make
 * every field optional, and every property stays mutable after construction. equals, hashCode and
 * toString each walk the constructor properties in declaration order. A property added to the
 * constructor has to be added to all three, or equality and hashing stop agreeing. Every property
 * is var, so an order's hash changes when any field changes, and it must not be edited while it is
 * a key in a hash map or held in a hash set.
 */
package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.modulebase.entity.bean.BaseSelectBean

import java.io.Serializable

/**
 * One order as the transfer screens use it. Every constructor property has a default ("" for
 * text, 0 for numbers, an empty OrderTransferInfoBean), so there is a no-argument constructor and
 * Gson fills only the fields a reply carries. Some charges, such as amountShf, amountDbf,
 * amountSlf and amountZxf, are String rather than Double and have to be parsed before any
 * arithmetic. equals, hashCode and toString are written out below; imgList takes no part in them,
 * and neither does the select state held in BaseSelectBean.
 */
data class OrderHdr(
        var addTansInfoStatus: Boolean = false,//是否添加转单信息对象

        var orderTransferBean: OrderTransferInfoBean = OrderTransferInfoBean(),

        //保价费分配到 (0:无此分摊金额,1:开单网点,2:目的站, 3:接货网点, 4:发货网点, 5:其他网点)
        var amountAlloc1: Double = 0.0,
        //包装费分配到 (0:无此分摊金额,1:开单网点,2:目的站, 3:接货网点, 4:发货网点, 5:其他网点)
        var amountAlloc2: Double = 0.0,
        //信息费分配到 (0:无此分摊金额,1:开单网点,2:目的站, 3:接货网点, 4:发货网点, 5:其他网点)
        var amountAlloc3: Double = 0.0,
        //提货费分配到 (0:无此分摊金额,1:开单网点,2:目的站, 3:接货网点, 4:发货网点, 5:其他网点)
        var amountAlloc4: Double = 0.0,
        //发货费分配到 (0:无此分摊金额,1:开单网点,2:目的站, 3:接货网点, 4:发货网点, 5:其他网点)
        var amountAlloc5: Double = 0.0,


        var amountBxf: Double = 0.0,
        var amountBxfRate: Double = 0.0,

        /**
         * 包装费
         */
        var amountBzf: Double = 0.0,
        /**
         * 包装费支付 wait 待支付、cash 现付、cod 到付、monthly 月结、refund 冲销 、summary 合并 、return 反货、freeze 冻结、 freebacktogether 免退返提 、 rtntogether 返提 freight 运费支付
         * Format: REFUND^wait,COD^freight,SUMMARY^cash
         */
        var amountBzfPt: String = "",
        var amountBzfPtValue: String = "",

        //CCF 超长费
        var amountCcf: Double = 0.0,
        //到付金额
        var amountCod: Double = 0.0,
        //到付运费
        var amountCodFreight: Double = 0.0,
        //代收服务费
        var amountCodService: String = "",
        var amountCodServiceValue: String = "",
        //代收货款
        var amountCodStuff: Double = 0.0,
        var amountDff: Double = 0.0,
        /**
         *  代返费
         */
        var amountDffPt: String = "",
        var amountDffPtValue: String = "",

        //应收总运费
        var amountFreight: Double = 0.0,
        /**
         * 运费支付
         * wait 待支付
         * cash 现付、
         * cod 到付、
         * monthly 月结、
         * refund 冲销
         * summary 合并
         * return 反货
         * freeze 冻结
         * freebacktogether 免退返提
         * rtntogether 返提
         * freight 运费支付
         * Format: REFUND^wait,COD^freight,SUMMARY^cash
         */
        var amountFreightPt: String = "",
        var amountFreightPtValue: String = "",
        //提单费
        var amountHdf: Double = 0.0,
        /**
         * 接货费
         */
        var amountJhf: Double = 0.0,
        var amountJhfPt: String = "",
        var amountJhfPtValue: String = "",
        //控货费
        var amountKf: Double = 0.0,
        //其他费用 1
        var amountOts1: Double = 0.0,
        //其他费用 10
        var amountOts10: Double = 0.0,
        var amountOts10Pt: String = "",
        var amountOts10PtValue: String = "",
        var amountOts1Pt: String = "",
        var amountOts1PtValue: String = "",
        var amountOts2: Double = 0.0,
        var amountOts2Pt: String = "",
        var amountOts2PtValue: String = "",
        var amountOts3: Double = 0.0,
        var amountOts3Pt: String = "",
        var amountOts3PtValue: String = "",
        var amountOts4: Double = 0.0,
        var amountOts4Pt: String = "",
        var amountOts4PtValue: String = "",
        var amountOts5: Double = 0.0,
        var amountOts5Pt: String = "",
        var amountOts5PtValue: String = "",
        var amountOts6: Double = 0.0,
        var amountOts6Pt: String = "",
        var amountOts6PtValue: String = "",
        var amountOts7: Double = 0.0,
        var amountOts7Pt: String = "",
        var amountOts7PtValue: String = "",
        var amountOts8: Double = 0.0,
        var amountOts8Pt: String = "",
        var amountOts8PtValue: String = "",
        var amountOts9: Double = 0.0,
        var amountOts9Pt: String = "",
        var amountOts9PtValue: String = "",

        //回单费支付
        var amountShf: String = "",
        var amountShfPt: String = "",
        var amountShfPtValue: String = "",
        /**
         * 转货费
         */
        var amountTf: Double = 0.0,
        /**
         * 转货运费
         */
        var amountTfyj: Double = 0.0,
        /**
         * 中转费
         */
        var amountTransfer: Double = 0.0,
        var amountTransferPt: String = "",
        var amountTransferPtValue: String = "",
        /**
         * 送货费
         */
        var amountXf: Double = 0.0,
        /**
         * 送货运费
         */
        var amountXfyj: Double = 0.0,

        //最低廉运费 （发货方便宜法）
        var amountYj: Double = 0.0,
        /**
         * 运费支付
         * wait 待支付
         * cash 现付、
         * cod 到付、
         * monthly 月结、
         * refund 冲销
         * summary 合并 、
         * return 反货、
         * freeze 冻结、
         * freebacktogether 免退返提
         * rtntogether 返提
         * freight 运费支付
         * Format: REFUND^wait,COD^freight,SUMMARY^cash
         */
        var amountYjPt: String = "",
        var amountYjPtValue: String = "",
        //到达时间
        var arriveTime: Long = 0L,

        //开单品牌
        var billBrandId: String = "",
        //开单城市
        var billCity: String = "",
        //开单公司
        var billCompanyId: String = "",
        //开单网点
        var billDeptId: String = "",
        //开单网点名称
        var billDeptName: String = "",
        //开单网点类型
        var billDeptType: String = "",
        var billDeptTypeValue: String = "",
        //开单机构
        var billLcId: String = "",
        //开单城市别名
        var billPrintName: String = "",
        //开单省份
        var billProvince: String = "",
        //货物种类
        // Accessor names differ from the property name to avoid clashing with Object.getClass()
        @get:JvmName("getClass_2")
        @set:JvmName("setClass")
        var class_: String = "",
        //代收款状态
        var codStatus: String = "",
        var codStatusValue: String = "",
        //收货人
        var consignee: String = "",
        //收货人电话
        var consigneeMobile: String = "",
        //出发网点
        var createDeptId: String = "",
        //出发网点名称
        var createDeptName: String = "",
        //当前品牌
        var currentBrandId: String = "",
        //当前公司
        var currentCompanyId: String = "",
        //当前网点
        var currentDeptId: String = "",
        //当前网点名称
        var currentDeptName: String = "",
        //当前网点类型
        var currentDeptType: String = "",
        var currentDeptTypeValue: String = "",
        //当前机构
        var currentLcId: String = "",
        //送货单状态
        var deliveryOrderStatus: String = "",
        var deliveryOrderStatusValue: String = "",
        //目的站
        var destDeptName: String = "",
        //到达网点
        var destDeptId: String = "",
        //目的站品牌
        var discBrandId: String = "",
        //目的站城市
        var discCity: String = "",
        //目的站公司
        var discCompanyId: String = "",
        //目的站网点
        var discDeptId: String = "",
        //目的站网点名称
        var discDeptName: String = "",
        //目的站网点类型
        var discDeptType: String = "",
        var discDeptTypeValue: String = "",
        //目的站机构
        var discLcId: String = "",
        //目的站城市别名
        var discPrintName: String = "",
        //目的站省份
        var discProvince: String = "",
        //提货网点
        var dlvrDeptNo: String = "",

        var forDelivery: String = "",
        /**
         * 免费项
         * 0 收取运费
         * 1 免收短信运费
         * 3 免收收货人运费
         * 8 代收、代退货款手续费
         * W 免运费
         * F 免运费，免保价费
         * N 代收款不免费
         * Format: R,Y,W,F
         */
        var forFreeItem: String = "",
        /**
         * 1 已开提单或电子标签
         * 0 未开提单
         */
        var forHd: String = "",
        /**
         * 接受标志
         * 1：接货方
         * 2：发货方
         */
        var forReceive: String = "",
        /**
         * 对内转单状态 (0:入库,1:库存,2:在途,3:到货)
         */
        var forTransfer: String = "",
        var forTransferValue: String = "",
        /**
         * 免单状态(NFREE普通,REFUND免退,RETURN返货,COD到付)
         */
        var freeStatus: String = "",
        var freeStatusValue: String = "",
        /**
         * 回单数量
         */
        var hdCount: Int = 0,
        /**
         * 1 电子标签 2 提货联 3 回单
         * Format:2,3
         */
        var hdType: String = "",
        var hdTypeValue: String = "",
        //资料录入类型(order手动录入，web网络录入，act活动订单,wap微信录入,epc电商录入)
        var inputMode: String = "",
        var inputModeValue: String = "",

        //插入时间
        var insTime: Long = 0L,
        //插入人员
        var insUser: String = "",
        //单号是否输入
        var isAutoNo: String = "",
        //是否整车装卸
        var isLoaded: String = "",
        //计费体积
        var itemCbm: Double = 0.0,
        //物品描述
        var itemDesc: String = "",
        var itemJson: String = "",
        //计费重量
        var itemKgs: Double = 0.0,
        // 物品名称
        var itemName: String = "",
        // 包装方式
        var itemPkg: String = "",
        var itemPkgValue: String = "",
        //物品价值
        var itemPrice: Double = 0.0,
        //物品件数
        var itemQty: Int = 0,
        //遗失状态
        var lostStatus: String = "",
        var lostStatusValue: String = "",
        //开单日期
        var orderDate: Long = 0L,
        //单据ID
        var orderId: String = "",
        //来单人员
        var orderInsUser: String = "",
        //来单方式
        var orderMode: String = "",
        var orderModeValue: String = "",
        //订单号
        var orderNo: String = "",
        //运输路线
        var orderRoute: String = "",
        //业务员
        var orderSales: String = "",
        //状态 0有效,2删除,4作废
        var  orderStatus: String = "",
        var  orderStatusValue: String = "",
        //作业类型
        var orderType: String = "",
        var orderTypeValue: String = "",
        //服务产品
        var serviceProduct: String = "",
        var serviceProductValue: String = "",
        //运输服务
        var serviceType: String = "",
        var serviceTypeValue: String = "",
        //发货公司
        var shipper: String = "",
        //发货电话
        var shipperMobile: String = "",
        //租户
        var tenantId: String = "",
        /**
         * 总收
         */
        var totalAmount: Double = 0.0,
        /**
         * 总提单费
         */
        var totalAmountHdf: Double = 0.0,
        /**
         * 总控货费
         */
        var totalAmountKf: Double = 0.0,
        /**
         * 总转货费
         */
        var totalAmountTf: Double = 0.0,
        /**
         * 总转货费用运费
         */
        var totalAmountTfyj: Double = 0.0,
        /**
         * 总送货费
         */
        var totalAmountXf: Double = 0.0,
        /**
         * 总送货运费
         */
        var totalAmountXfyj: Double = 0.0,
        /**
         * 合计金额
         */
        var totalRev: Double = 0.0,
        //对内转单状态 (0:无需转单,10:申请转单,110:转单处理中,120-已转单 )
        var transferStatus: String = "",
        var transferStatusValue: String = "",
        //编辑时间
        var updTime: Long = 0L,
        //编辑人员
        var updUser: String = "",
        /**
         * 承运网点id
         */
        var carrierDiscDeptId: String = "",
        /**
         * 承运网点名称
         */
        var carrierDiscDeptName: String = "",
        /**
         * 承运网点电话
         */
        var carrierDiscDeptMobile: String = "",
        /**
         * 承运网点地址
         */
        var carrierDiscDeptAddr: String = "",

        /**
         * 预估运费
         */
        var predictPrice : String = "",

        //以下为非表实体属性
        /**
         * 转运入收入金额
         */
        var transferIncome : String = "",

        /**
         * 搬运费
         */
        var amountDbf : String = "",
        /**
         * 送货费
         */
        var amountSlf : String = "",
        /**
         * 装卸费
         */
        var amountZxf : String = "",

        /**转单单号*/
        var transOrderNo : String = "",
        /**转出单号Id*/
        var transOutId : String = "",
        /**转单备注*/
        var transRemark: String = "",
        /**转运入代收货款金额*/
        var transferCodStuff : String = "",
        var transImgUrl: String = "",

        /**
         * 操作员
         */
        var orderTransferOrderIns : String = ""
) : BaseSelectBean(), Serializable {

    // Declared in the class body rather than the constructor, so equals, hashCode and toString
    // ignore it. copy() returns an instance with a fresh empty list rather than this one. Two
    // orders with different images still compare equal. The element type is nullable, so code
    // reading the list has to guard against null entries.
    var imgList: MutableList<ImgEntity2?> = ArrayList()

    /**
     * BaseSelectBean's tick under the name the adapters read (its Java accessor is isSelect)
     */
    val select: Boolean
        get() = isSelect

    // Equality covers the constructor properties only. The inherited select state and imgList are
    // left out, so a ticked order equals an unticked copy of itself, and list lookups such as
    // indexOf or contains find an order whatever its selection. Strings, the flag, the Ints, the
    // Longs and the nested bean are compared with ==, which calls equals and so compares content,
    // not reference. The Doubles go through compareTo.
    override fun equals(other: Any?): Boolean {
        // When both references are the same instance, this returns at once and skips the long
        // field-by-field walk.
        if (this === other) return true
        // This also rejects null. A data class cannot be open, so passing this check means other
        // is exactly an OrderHdr, and the smart cast lets the chain below read its fields
        // directly.
        if (other !is OrderHdr) return false

        // Doubles are compared with Double.compare semantics (NaN equal to itself, 0.0 != -0.0)
        return if (
            addTansInfoStatus == other.addTansInfoStatus
            && orderTransferBean == other.orderTransferBean
            && amountAlloc1.compareTo(other.amountAlloc1) == 0
            && amountAlloc2.compareTo(other.amountAlloc2) == 0
            && amountAlloc3.compareTo(other.amountAlloc3) == 0
            && amountAlloc4.compareTo(other.amountAlloc4) == 0
            && amountAlloc5.compareTo(other.amountAlloc5) == 0
            && amountBxf.compareTo(other.amountBxf) == 0
            && amountBxfRate.compareTo(other.amountBxfRate) == 0
            && amountBzf.compareTo(other.amountBzf) == 0
            && amountBzfPt == other.amountBzfPt
            && amountBzfPtValue == other.amountBzfPtValue
            && amountCcf.compareTo(other.amountCcf) == 0
            && amountCod.compareTo(other.amountCod) == 0
            && amountCodFreight.compareTo(other.amountCodFreight) == 0
            && amountCodService == other.amountCodService
            && amountCodServiceValue == other.amountCodServiceValue
            && amountCodStuff.compareTo(other.amountCodStuff) == 0
            && amountDff.compareTo(other.amountDff) == 0
            && amountDffPt == other.amountDffPt
            && amountDffPtValue == other.amountDffPtValue
            && amountFreight.compareTo(other.amountFreight) == 0
            && amountFreightPt == other.amountFreightPt
            && amountFreightPtValue == other.amountFreightPtValue
            && amountHdf.compareTo(other.amountHdf) == 0
            && amountJhf.compareTo(other.amountJhf) == 0
            && amountJhfPt == other.amountJhfPt
            && amountJhfPtValue == other.amountJhfPtValue
            && amountKf.compareTo(other.amountKf) == 0
            && amountOts1.compareTo(other.amountOts1) == 0
            && amountOts10.compareTo(other.amountOts10) == 0
            && amountOts10Pt == other.amountOts10Pt
            && amountOts10PtValue == other.amountOts10PtValue
            && amountOts1Pt == other.amountOts1Pt
            && amountOts1PtValue == other.amountOts1PtValue
            && amountOts2.compareTo(other.amountOts2) == 0
            && amountOts2Pt == other.amountOts2Pt
            && amountOts2PtValue == other.amountOts2PtValue
            && amountOts3.compareTo(other.amountOts3) == 0
            && amountOts3Pt == other.amountOts3Pt
            && amountOts3PtValue == other.amountOts3PtValue
            && amountOts4.compareTo(other.amountOts4) == 0
            && amountOts4Pt == other.amountOts4Pt
            && amountOts4PtValue == other.amountOts4PtValue
            && amountOts5.compareTo(other.amountOts5) == 0
            && amountOts5Pt == other.amountOts5Pt
            && amountOts5PtValue == other.amountOts5PtValue
            && amountOts6.compareTo(other.amountOts6) == 0
            && amountOts6Pt == other.amountOts6Pt
            && amountOts6PtValue == other.amountOts6PtValue
            && amountOts7.compareTo(other.amountOts7) == 0
            && amountOts7Pt == other.amountOts7Pt
            && amountOts7PtValue == other.amountOts7PtValue
            && amountOts8.compareTo(other.amountOts8) == 0
            && amountOts8Pt == other.amountOts8Pt
            && amountOts8PtValue == other.amountOts8PtValue
            && amountOts9.compareTo(other.amountOts9) == 0
            && amountOts9Pt == other.amountOts9Pt
            && amountOts9PtValue == other.amountOts9PtValue
            && amountShf == other.amountShf
            && amountShfPt == other.amountShfPt
            && amountShfPtValue == other.amountShfPtValue
            && amountTf.compareTo(other.amountTf) == 0
            && amountTfyj.compareTo(other.amountTfyj) == 0
            && amountTransfer.compareTo(other.amountTransfer) == 0
            && amountTransferPt == other.amountTransferPt
            && amountTransferPtValue == other.amountTransferPtValue
            && amountXf.compareTo(other.amountXf) == 0
            && amountXfyj.compareTo(other.amountXfyj) == 0
            && amountYj.compareTo(other.amountYj) == 0
            && amountYjPt == other.amountYjPt
            && amountYjPtValue == other.amountYjPtValue
            && arriveTime == other.arriveTime
            && billBrandId == other.billBrandId
            && billCity == other.billCity
            && billCompanyId == other.billCompanyId
            && billDeptId == other.billDeptId
            && billDeptName == other.billDeptName
            && billDeptType == other.billDeptType
            && billDeptTypeValue == other.billDeptTypeValue
            && billLcId == other.billLcId
            && billPrintName == other.billPrintName
            && billProvince == other.billProvince
            && class_ == other.class_
            && codStatus == other.codStatus
            && codStatusValue == other.codStatusValue
            && consignee == other.consignee
            && consigneeMobile == other.consigneeMobile
            && createDeptId == other.createDeptId
            && createDeptName == other.createDeptName
            && currentBrandId == other.currentBrandId
            && currentCompanyId == other.currentCompanyId
            && currentDeptId == other.currentDeptId
            && currentDeptName == other.currentDeptName
            && currentDeptType == other.currentDeptType
            && currentDeptTypeValue == other.currentDeptTypeValue
            && currentLcId == other.currentLcId
            && deliveryOrderStatus == other.deliveryOrderStatus
            && deliveryOrderStatusValue == other.deliveryOrderStatusValue
            && destDeptName == other.destDeptName
            && destDeptId == other.destDeptId
            && discBrandId == other.discBrandId
            && discCity == other.discCity
            && discCompanyId == other.discCompanyId
            && discDeptId == other.discDeptId
            && discDeptName == other.discDeptName
            && discDeptType == other.discDeptType
            && discDeptTypeValue == other.discDeptTypeValue
            && discLcId == other.discLcId
            && discPrintName == other.discPrintName
            && discProvince == other.discProvince
            && dlvrDeptNo == other.dlvrDeptNo
            && forDelivery == other.forDelivery
            && forFreeItem == other.forFreeItem
            && forHd == other.forHd
            && forReceive == other.forReceive
            && forTransfer == other.forTransfer
            && forTransferValue == other.forTransferValue
            && freeStatus == other.freeStatus
            && freeStatusValue == other.freeStatusValue
            && hdCount == other.hdCount
            && hdType == other.hdType
            && hdTypeValue == other.hdTypeValue
            && inputMode == other.inputMode
            && inputModeValue == other.inputModeValue
            && insTime == other.insTime
            && insUser == other.insUser
            && isAutoNo == other.isAutoNo
            && isLoaded == other.isLoaded
            && itemCbm.compareTo(other.itemCbm) == 0
            && itemDesc == other.itemDesc
            && itemJson == other.itemJson
            && itemKgs.compareTo(other.itemKgs) == 0
            && itemName == other.itemName
            && itemPkg == other.itemPkg
            && itemPkgValue == other.itemPkgValue
            && itemPrice.compareTo(other.itemPrice) == 0
            && itemQty == other.itemQty
            && lostStatus == other.lostStatus
            && lostStatusValue == other.lostStatusValue
            && orderDate == other.orderDate
            && orderId == other.orderId
            && orderInsUser == other.orderInsUser
            && orderMode == other.orderMode
            && orderModeValue == other.orderModeValue
            && orderNo == other.orderNo
            && orderRoute == other.orderRoute
            && orderSales == other.orderSales
            && orderStatus == other.orderStatus
            && orderStatusValue == other.orderStatusValue
            && orderType == other.orderType
            && orderTypeValue == other.orderTypeValue
            && serviceProduct == other.serviceProduct
            && serviceProductValue == other.serviceProductValue
            && serviceType == other.serviceType
            && serviceTypeValue == other.serviceTypeValue
            && shipper == other.shipper
            && shipperMobile == other.shipperMobile
            && tenantId == other.tenantId
            && totalAmount.compareTo(other.totalAmount) == 0
            && totalAmountHdf.compareTo(other.totalAmountHdf) == 0
            && totalAmountKf.compareTo(other.totalAmountKf) == 0
            && totalAmountTf.compareTo(other.totalAmountTf) == 0
            && totalAmountTfyj.compareTo(other.totalAmountTfyj) == 0
            && totalAmountXf.compareTo(other.totalAmountXf) == 0
            && totalAmountXfyj.compareTo(other.totalAmountXfyj) == 0
            && totalRev.compareTo(other.totalRev) == 0
            && transferStatus == other.transferStatus
            && transferStatusValue == other.transferStatusValue
            && updTime == other.updTime
            && updUser == other.updUser
            && carrierDiscDeptId == other.carrierDiscDeptId
            && carrierDiscDeptName == other.carrierDiscDeptName
            && carrierDiscDeptMobile == other.carrierDiscDeptMobile
            && carrierDiscDeptAddr == other.carrierDiscDeptAddr
            && predictPrice == other.predictPrice
            && transferIncome == other.transferIncome
            && amountDbf == other.amountDbf
            && amountSlf == other.amountSlf
            && amountZxf == other.amountZxf
            && transOrderNo == other.transOrderNo
            && transOutId == other.transOutId
            && transRemark == other.transRemark
            && transferCodStuff == other.transferCodStuff
            && transImgUrl == other.transImgUrl
            && orderTransferOrderIns == other.orderTransferOrderIns
        ) {
            // The && chain short-circuits, so evaluation stops at the first property that differs,
            // and this branch is reached only when every compared property matches. Example: two
            // orders identical except amountFreight 10.0 against 10.5 fail at that term and return
            // false without reading any field after it.
            true
        } else false
    }


    // Folds each constructor property into result with the step 31 * result + h, in the same order
    // equals compares them, so objects that are equal hash alike. imgList and the select state are
    // left out here as they are in equals. The Int arithmetic wraps silently on overflow, which is
    // normal for this kind of fold.
    override fun hashCode(): Int {
        // the flag contributes 1 or 0, not Boolean.hashCode()
        var result = if (addTansInfoStatus) 1 else 0
        // Delegates to the nested bean's own hashCode. This method stays consistent with equals,
        // which compares the bean with ==, only as long as OrderTransferInfoBean's equals and
        // hashCode agree with each other.
        result = 31 * result + (orderTransferBean?.hashCode() ?: 0)
        // Double.hashCode folds the 64 raw bits into 32 as bits xor (bits ushr 32), which matches
        // the compareTo test in equals. 0.0 hashes to 0 and -0.0 hashes to -2147483648, so they
        // differ just as compareTo says they do. Every NaN is canonicalised before folding, so all
        // NaNs hash alike, just as compareTo treats them as equal.
        result = 31 * result + amountAlloc1.hashCode()
        result = 31 * result + amountAlloc2.hashCode()
        result = 31 * result + amountAlloc3.hashCode()
        result = 31 * result + amountAlloc4.hashCode()
        result = 31 * result + amountAlloc5.hashCode()
        // One step worked through: suppose result were 1 here and amountBxf were 1.0. The bits of
        // 1.0 are 0x3FF0000000000000, and the fold gives 0x3FF00000, which is 1072693248. result
        // then becomes 31 + 1072693248 = 1072693279.
        result = 31 * result + amountBxf.hashCode()
        result = 31 * result + amountBxfRate.hashCode()
        result = 31 * result + amountBzf.hashCode()
        // Strings contribute String.hashCode. The default "" hashes to 0, the same as the null
        // branch, so an unset field and a null one hash alike while equals still tells them apart.
        // That is allowed, because only equal objects need equal hashes.
        result = 31 * result + (amountBzfPt?.hashCode() ?: 0)
        result = 31 * result + (amountBzfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountCcf.hashCode()
        result = 31 * result + amountCod.hashCode()
        result = 31 * result + amountCodFreight.hashCode()
        result = 31 * result + (amountCodService?.hashCode() ?: 0)
        result = 31 * result + (amountCodServiceValue?.hashCode() ?: 0)
        result = 31 * result + amountCodStuff.hashCode()
        result = 31 * result + amountDff.hashCode()
        result = 31 * result + (amountDffPt?.hashCode() ?: 0)
        result = 31 * result + (amountDffPtValue?.hashCode() ?: 0)
        result = 31 * result + amountFreight.hashCode()
        // The payment strings are hashed and compared as whole text, not as the pairs of their
        // documented format. "REFUND^wait,COD^freight" and "COD^freight,REFUND^wait" therefore
        // count as different orders.
        result = 31 * result + (amountFreightPt?.hashCode() ?: 0)
        result = 31 * result + (amountFreightPtValue?.hashCode() ?: 0)
        result = 31 * result + amountHdf.hashCode()
        result = 31 * result + amountJhf.hashCode()
        result = 31 * result + (amountJhfPt?.hashCode() ?: 0)
        result = 31 * result + (amountJhfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountKf.hashCode()
        result = 31 * result + amountOts1.hashCode()
        // The sequence follows the constructor, where the amountOts10 group sits between
        // amountOts1 and amountOts1Pt. Each step multiplies all earlier terms by 31, so swapping
        // two lines changes the resulting numbers. Equal objects would still hash alike after such
        // a swap.
        result = 31 * result + amountOts10.hashCode()
        result = 31 * result + (amountOts10Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts10PtValue?.hashCode() ?: 0)
        result = 31 * result + (amountOts1Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts1PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts2.hashCode()
        result = 31 * result + (amountOts2Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts2PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts3.hashCode()
        result = 31 * result + (amountOts3Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts3PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts4.hashCode()
        result = 31 * result + (amountOts4Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts4PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts5.hashCode()
        result = 31 * result + (amountOts5Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts5PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts6.hashCode()
        result = 31 * result + (amountOts6Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts6PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts7.hashCode()
        result = 31 * result + (amountOts7Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts7PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts8.hashCode()
        result = 31 * result + (amountOts8Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts8PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts9.hashCode()
        result = 31 * result + (amountOts9Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts9PtValue?.hashCode() ?: 0)
        // amountShf is a String even though it holds a charge, so it enters through
        // String.hashCode. "5" and "5.0" give different hashes, just as equals treats them as
        // different orders.
        result = 31 * result + (amountShf?.hashCode() ?: 0)
        result = 31 * result + (amountShfPt?.hashCode() ?: 0)
        result = 31 * result + (amountShfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountTf.hashCode()
        result = 31 * result + amountTfyj.hashCode()
        result = 31 * result + amountTransfer.hashCode()
        result = 31 * result + (amountTransferPt?.hashCode() ?: 0)
        result = 31 * result + (amountTransferPtValue?.hashCode() ?: 0)
        result = 31 * result + amountXf.hashCode()
        result = 31 * result + amountXfyj.hashCode()
        result = 31 * result + amountYj.hashCode()
        result = 31 * result + (amountYjPt?.hashCode() ?: 0)
        result = 31 * result + (amountYjPtValue?.hashCode() ?: 0)
        // Long.hashCode xors the high 32 bits into the low 32. 0L gives 0 and 5L gives 5.
        // 4294967303L, which is 2^32 + 7, gives 1 xor 7 = 6.
        result = 31 * result + arriveTime.hashCode()
        result = 31 * result + (billBrandId?.hashCode() ?: 0)
        result = 31 * result + (billCity?.hashCode() ?: 0)
        result = 31 * result + (billCompanyId?.hashCode() ?: 0)
        result = 31 * result + (billDeptId?.hashCode() ?: 0)
        result = 31 * result + (billDeptName?.hashCode() ?: 0)
        result = 31 * result + (billDeptType?.hashCode() ?: 0)
        result = 31 * result + (billDeptTypeValue?.hashCode() ?: 0)
        result = 31 * result + (billLcId?.hashCode() ?: 0)
        result = 31 * result + (billPrintName?.hashCode() ?: 0)
        result = 31 * result + (billProvince?.hashCode() ?: 0)
        // Reads the stored text of class_ through its Kotlin name. The renamed JVM getter does not
        // matter here, and Object.getClass never enters the hash.
        result = 31 * result + (class_?.hashCode() ?: 0)
        result = 31 * result + (codStatus?.hashCode() ?: 0)
        result = 31 * result + (codStatusValue?.hashCode() ?: 0)
        result = 31 * result + (consignee?.hashCode() ?: 0)
        result = 31 * result + (consigneeMobile?.hashCode() ?: 0)
        result = 31 * result + (createDeptId?.hashCode() ?: 0)
        result = 31 * result + (createDeptName?.hashCode() ?: 0)
        result = 31 * result + (currentBrandId?.hashCode() ?: 0)
        result = 31 * result + (currentCompanyId?.hashCode() ?: 0)
        result = 31 * result + (currentDeptId?.hashCode() ?: 0)
        result = 31 * result + (currentDeptName?.hashCode() ?: 0)
        result = 31 * result + (currentDeptType?.hashCode() ?: 0)
        result = 31 * result + (currentDeptTypeValue?.hashCode() ?: 0)
        result = 31 * result + (currentLcId?.hashCode() ?: 0)
        result = 31 * result + (deliveryOrderStatus?.hashCode() ?: 0)
        result = 31 * result + (deliveryOrderStatusValue?.hashCode() ?: 0)
        result = 31 * result + (destDeptName?.hashCode() ?: 0)
        // destDeptName comes before destDeptId here, as in the constructor and in equals. Keeping
        // the three methods in one order makes it easy to check by eye that no property is missing
        // from any of them.
        result = 31 * result + (destDeptId?.hashCode() ?: 0)
        result = 31 * result + (discBrandId?.hashCode() ?: 0)
        result = 31 * result + (discCity?.hashCode() ?: 0)
        result = 31 * result + (discCompanyId?.hashCode() ?: 0)
        result = 31 * result + (discDeptId?.hashCode() ?: 0)
        result = 31 * result + (discDeptName?.hashCode() ?: 0)
        result = 31 * result + (discDeptType?.hashCode() ?: 0)
        result = 31 * result + (discDeptTypeValue?.hashCode() ?: 0)
        result = 31 * result + (discLcId?.hashCode() ?: 0)
        result = 31 * result + (discPrintName?.hashCode() ?: 0)
        result = 31 * result + (discProvince?.hashCode() ?: 0)
        result = 31 * result + (dlvrDeptNo?.hashCode() ?: 0)
        result = 31 * result + (forDelivery?.hashCode() ?: 0)
        // The comma-separated flag list is one string, so "W,F" and "F,W" hash differently and are
        // unequal. The same applies to hdType two lines below, where "2,3" and "3,2" differ.
        result = 31 * result + (forFreeItem?.hashCode() ?: 0)
        result = 31 * result + (forHd?.hashCode() ?: 0)
        result = 31 * result + (forReceive?.hashCode() ?: 0)
        result = 31 * result + (forTransfer?.hashCode() ?: 0)
        result = 31 * result + (forTransferValue?.hashCode() ?: 0)
        result = 31 * result + (freeStatus?.hashCode() ?: 0)
        result = 31 * result + (freeStatusValue?.hashCode() ?: 0)
        // An Int's hash is its own value, so hdCount is added directly: a count of 3 adds 3 after
        // the multiply. itemQty is folded in the same way further down.
        result = 31 * result + hdCount
        result = 31 * result + (hdType?.hashCode() ?: 0)
        result = 31 * result + (hdTypeValue?.hashCode() ?: 0)
        result = 31 * result + (inputMode?.hashCode() ?: 0)
        result = 31 * result + (inputModeValue?.hashCode() ?: 0)
        result = 31 * result + insTime.hashCode()
        result = 31 * result + (insUser?.hashCode() ?: 0)
        result = 31 * result + (isAutoNo?.hashCode() ?: 0)
        result = 31 * result + (isLoaded?.hashCode() ?: 0)
        // itemCbm, itemKgs and itemPrice are hashed through their exact bits. Values that differ
        // only in the last bit, such as 0.1 + 0.2 and 0.3, therefore hash differently, and equals
        // treats them as unequal too.
        result = 31 * result + itemCbm.hashCode()
        result = 31 * result + (itemDesc?.hashCode() ?: 0)
        // itemJson is hashed as raw text, so two JSON texts with the same content but different
        // spacing or key order count as different.
        result = 31 * result + (itemJson?.hashCode() ?: 0)
        result = 31 * result + itemKgs.hashCode()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemPkg?.hashCode() ?: 0)
        result = 31 * result + (itemPkgValue?.hashCode() ?: 0)
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + itemQty
        result = 31 * result + (lostStatus?.hashCode() ?: 0)
        result = 31 * result + (lostStatusValue?.hashCode() ?: 0)
        result = 31 * result + orderDate.hashCode()
        // orderId is one term among many, not the identity of the object. Two records with the
        // same orderId but any other field different are unequal and usually hash differently.
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (orderInsUser?.hashCode() ?: 0)
        result = 31 * result + (orderMode?.hashCode() ?: 0)
        result = 31 * result + (orderModeValue?.hashCode() ?: 0)
        result = 31 * result + (orderNo?.hashCode() ?: 0)
        result = 31 * result + (orderRoute?.hashCode() ?: 0)
        result = 31 * result + (orderSales?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        // Each code and its Value twin are hashed separately. A record with orderStatus set but
        // orderStatusValue empty therefore differs from one with both filled.
        result = 31 * result + (orderStatusValue?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (orderTypeValue?.hashCode() ?: 0)
        result = 31 * result + (serviceProduct?.hashCode() ?: 0)
        result = 31 * result + (serviceProductValue?.hashCode() ?: 0)
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (serviceTypeValue?.hashCode() ?: 0)
        result = 31 * result + (shipper?.hashCode() ?: 0)
        result = 31 * result + (shipperMobile?.hashCode() ?: 0)
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        // The totals are stored values, not computed here from the individual charges. They are
        // hashed and compared as given, whether or not they add up.
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + totalAmountHdf.hashCode()
        result = 31 * result + totalAmountKf.hashCode()
        result = 31 * result + totalAmountTf.hashCode()
        result = 31 * result + totalAmountTfyj.hashCode()
        result = 31 * result + totalAmountXf.hashCode()
        result = 31 * result + totalAmountXfyj.hashCode()
        result = 31 * result + totalRev.hashCode()
        result = 31 * result + (transferStatus?.hashCode() ?: 0)
        result = 31 * result + (transferStatusValue?.hashCode() ?: 0)
        // The edit time and user take part in both hash and equality, so two copies of one order
        // are unequal once either stamp differs.
        result = 31 * result + updTime.hashCode()
        result = 31 * result + (updUser?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptId?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptName?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptMobile?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptAddr?.hashCode() ?: 0)
        // predictPrice and the String charges after it are compared as text, so "" and "0" differ
        // even though both may mean no charge.
        result = 31 * result + (predictPrice?.hashCode() ?: 0)
        result = 31 * result + (transferIncome?.hashCode() ?: 0)
        result = 31 * result + (amountDbf?.hashCode() ?: 0)
        // A String a reply sent as null contributes 0.
        result = 31 * result + (amountSlf?.hashCode() ?: 0)
        result = 31 * result + (amountZxf?.hashCode() ?: 0)
        // The transfer fields from here to the end close the hash in the same order that equals
        // ends with. A new constructor property belongs at the matching position in equals, in
        // toString and here.
        result = 31 * result + (transOrderNo?.hashCode() ?: 0)
        result = 31 * result + (transOutId?.hashCode() ?: 0)
        result = 31 * result + (transRemark?.hashCode() ?: 0)
        result = 31 * result + (transferCodStuff?.hashCode() ?: 0)
        result = 31 * result + (transImgUrl?.hashCode() ?: 0)
        // orderTransferOrderIns is the last constructor property and so the last term. Anything
        // declared later in the class body, such as imgList, stays out of the hash.
        result = 31 * result + (orderTransferOrderIns?.hashCode() ?: 0)
        // After the wrapped multiplications the result can be any Int, negative values included.
        return result
    }


    // Lists every constructor property as name=value in declaration order, the same fields equals
    // uses; imgList and the select state are not shown. Strings print without quotes, so an empty
    // consignee shows as "consignee=" with nothing after it, and a null one prints as null.
    // orderTransferBean prints through its own toString.
    override fun toString(): String {
        // class_ is labelled class, so the text does not match the Kotlin property name. Doubles
        // print in the JVM's default form: 0.0 for the default, and 1.0E7 for ten million, since
        // values from ten million upward switch to exponent notation.
        return "OrderHdr(addTansInfoStatus=$addTansInfoStatus, orderTransferBean=$orderTransferBean, amountAlloc1=$amountAlloc1, amountAlloc2=$amountAlloc2, amountAlloc3=$amountAlloc3, amountAlloc4=$amountAlloc4, amountAlloc5=$amountAlloc5, amountBxf=$amountBxf, amountBxfRate=$amountBxfRate, amountBzf=$amountBzf, amountBzfPt=$amountBzfPt, amountBzfPtValue=$amountBzfPtValue, amountCcf=$amountCcf, amountCod=$amountCod, amountCodFreight=$amountCodFreight, amountCodService=$amountCodService, amountCodServiceValue=$amountCodServiceValue, amountCodStuff=$amountCodStuff, amountDff=$amountDff, amountDffPt=$amountDffPt, amountDffPtValue=$amountDffPtValue, amountFreight=$amountFreight, amountFreightPt=$amountFreightPt, amountFreightPtValue=$amountFreightPtValue, amountHdf=$amountHdf, amountJhf=$amountJhf, amountJhfPt=$amountJhfPt, amountJhfPtValue=$amountJhfPtValue, amountKf=$amountKf, amountOts1=$amountOts1, amountOts10=$amountOts10, amountOts10Pt=$amountOts10Pt, amountOts10PtValue=$amountOts10PtValue, amountOts1Pt=$amountOts1Pt, amountOts1PtValue=$amountOts1PtValue, amountOts2=$amountOts2, amountOts2Pt=$amountOts2Pt, amountOts2PtValue=$amountOts2PtValue, amountOts3=$amountOts3, amountOts3Pt=$amountOts3Pt, amountOts3PtValue=$amountOts3PtValue, amountOts4=$amountOts4, amountOts4Pt=$amountOts4Pt, amountOts4PtValue=$amountOts4PtValue, amountOts5=$amountOts5, amountOts5Pt=$amountOts5Pt, amountOts5PtValue=$amountOts5PtValue, amountOts6=$amountOts6, amountOts6Pt=$amountOts6Pt, amountOts6PtValue=$amountOts6PtValue, amountOts7=$amountOts7, amountOts7Pt=$amountOts7Pt, amountOts7PtValue=$amountOts7PtValue, amountOts8=$amountOts8, amountOts8Pt=$amountOts8Pt, amountOts8PtValue=$amountOts8PtValue, amountOts9=$amountOts9, amountOts9Pt=$amountOts9Pt, amountOts9PtValue=$amountOts9PtValue, amountShf=$amountShf, amountShfPt=$amountShfPt, amountShfPtValue=$amountShfPtValue, amountTf=$amountTf, amountTfyj=$amountTfyj, amountTransfer=$amountTransfer, amountTransferPt=$amountTransferPt, amountTransferPtValue=$amountTransferPtValue, amountXf=$amountXf, amountXfyj=$amountXfyj, amountYj=$amountYj, amountYjPt=$amountYjPt, amountYjPtValue=$amountYjPtValue, arriveTime=$arriveTime, billBrandId=$billBrandId, billCity=$billCity, billCompanyId=$billCompanyId, billDeptId=$billDeptId, billDeptName=$billDeptName, billDeptType=$billDeptType, billDeptTypeValue=$billDeptTypeValue, billLcId=$billLcId, billPrintName=$billPrintName, billProvince=$billProvince, class=$class_, codStatus=$codStatus, codStatusValue=$codStatusValue, consignee=$consignee, consigneeMobile=$consigneeMobile, createDeptId=$createDeptId, createDeptName=$createDeptName, currentBrandId=$currentBrandId, currentCompanyId=$currentCompanyId, currentDeptId=$currentDeptId, currentDeptName=$currentDeptName, currentDeptType=$currentDeptType, currentDeptTypeValue=$currentDeptTypeValue, currentLcId=$currentLcId, deliveryOrderStatus=$deliveryOrderStatus, deliveryOrderStatusValue=$deliveryOrderStatusValue, destDeptName=$destDeptName, destDeptId=$destDeptId, discBrandId=$discBrandId, discCity=$discCity, discCompanyId=$discCompanyId, discDeptId=$discDeptId, discDeptName=$discDeptName, discDeptType=$discDeptType, discDeptTypeValue=$discDeptTypeValue, discLcId=$discLcId, discPrintName=$discPrintName, discProvince=$discProvince, dlvrDeptNo=$dlvrDeptNo, forDelivery=$forDelivery, forFreeItem=$forFreeItem, forHd=$forHd, forReceive=$forReceive, forTransfer=$forTransfer, forTransferValue=$forTransferValue, freeStatus=$freeStatus, freeStatusValue=$freeStatusValue, hdCount=$hdCount, hdType=$hdType, hdTypeValue=$hdTypeValue, inputMode=$inputMode, inputModeValue=$inputModeValue, insTime=$insTime, insUser=$insUser, isAutoNo=$isAutoNo, isLoaded=$isLoaded, itemCbm=$itemCbm, itemDesc=$itemDesc, itemJson=$itemJson, itemKgs=$itemKgs, itemName=$itemName, itemPkg=$itemPkg, itemPkgValue=$itemPkgValue, itemPrice=$itemPrice, itemQty=$itemQty, lostStatus=$lostStatus, lostStatusValue=$lostStatusValue, orderDate=$orderDate, orderId=$orderId, orderInsUser=$orderInsUser, orderMode=$orderMode, orderModeValue=$orderModeValue, orderNo=$orderNo, orderRoute=$orderRoute, orderSales=$orderSales, orderStatus=$orderStatus, orderStatusValue=$orderStatusValue, orderType=$orderType, orderTypeValue=$orderTypeValue, serviceProduct=$serviceProduct, serviceProductValue=$serviceProductValue, serviceType=$serviceType, serviceTypeValue=$serviceTypeValue, shipper=$shipper, shipperMobile=$shipperMobile, tenantId=$tenantId, totalAmount=$totalAmount, totalAmountHdf=$totalAmountHdf, totalAmountKf=$totalAmountKf, totalAmountTf=$totalAmountTf, totalAmountTfyj=$totalAmountTfyj, totalAmountXf=$totalAmountXf, totalAmountXfyj=$totalAmountXfyj, totalRev=$totalRev, transferStatus=$transferStatus, transferStatusValue=$transferStatusValue, updTime=$updTime, updUser=$updUser, carrierDiscDeptId=$carrierDiscDeptId, carrierDiscDeptName=$carrierDiscDeptName, carrierDiscDeptMobile=$carrierDiscDeptMobile, carrierDiscDeptAddr=$carrierDiscDeptAddr, predictPrice=$predictPrice, transferIncome=$transferIncome, amountDbf=$amountDbf, amountSlf=$amountSlf, amountZxf=$amountZxf, transOrderNo=$transOrderNo, transOutId=$transOutId, transRemark=$transRemark, transferCodStuff=$transferCodStuff, transImgUrl=$transImgUrl, orderTransferOrderIns=$orderTransferOrderIns)"
    }
}
