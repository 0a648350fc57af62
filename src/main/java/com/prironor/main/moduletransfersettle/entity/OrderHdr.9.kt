package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean

import java.io.Serializable

// This file holds part of the OrderHdr class: its fields and its hashCode override, which folds
// the order's fields into one hash. Other parts of the class declare the fields listed below,
// which this part reads but does not declare:
//   private var amountSlf: String?
//   private var amountZxf: String?
//   private var transOrderNo: String?
//   private var transRemark: String?
//   private var transferCodStuff: String?
//   private var transImgUrl: String?
//   private var orderTransferOrderIns: String?
class OrderHdr : BaseSelectBean(), Serializable {

    /**
     * Every field is a mutable var. Every field read by hashCode below changes the hash when
     * reassigned, so an instance whose fields change after it is put in a hash-based set or used
     * as a map key is no longer found under its new hash.
     */
    private var orderId: String? = null //记录ID
    private var consignee: String? = null //收货方
    private var consigneeMobile: String? = null //收货人电话
    private var orderNo: String? = null //运单号
    private var shipper: String? = null //发货方
    private var shipperMobile: String? = null //发货人电话
    private var discCity: String? = null //目的地城市

    /**
     * Monetary totals and amounts are Doubles defaulting to 0.0. A 0.0 amount and an unset amount
     * cannot be told apart here.
     */
    private var totalRev: Double = 0.0 //总计收入
    private var totalAmountXf: Double = 0.0 //总计应付卸费
    private var totalAmountXfyj: Double = 0.0 //总计应付卸费扶梯费
    private var totalAmountTf: Double = 0.0 //总计应付提货费
    private var totalAmountTfyj: Double = 0.0 //总计应提付费扶梯费
    private var totalAmountHdf: Double = 0.0 //总计回单费
    private var totalAmountKf: Double = 0.0 //总计开单费

    private var discBrandId: String? = null //出发部门所属品牌ID
    private var discCompanyId: String? = null //出发部门所属公司ID
    private var discDeptId: String? = null //出发部门ID
    private var discDeptName: String? = null //出发部门名称
    private var discDeptType: String? = null //出发部门类型代码
    private var discDeptTypeValue: String? = null
    private var destDeptName: String? = null
    private var destDeptId: String? = null
    private var createDeptId: String? = null //开单部门ID
    private var createDeptName: String? = null //开单部门名称
    private var discLcId: String? = null //出发部门所属事业部ID
    private var currentBrandId: String? = null //当前到达部门所属品牌ID
    private var currentCompanyId: String? = null //当前到达部门所属公司ID
    private var currentDeptId: String? = null //当前到达部门ID
    private var currentDeptName: String? = null //当前到达部门名称
    private var currentDeptType: String? = null //当前到达部门类型代码
    private var currentDeptTypeValue: String? = null
    private var currentLcId: String? = null //当前到达部门所属事业部ID
    private var discProvince: String? = null //出发部门所属省份
    private var discPrintName: String? = null //出发部门打印名称
    private var dlvrDeptNo: String? = null //派送部门编号
    private var billBrandId: String? = null //结算部门所属品牌ID
    private var billCompanyId: String? = null //结算部门所属公司ID
    private var billDeptId: String? = null //结算部门ID
    private var billDeptName: String? = null //结算部门名称
    private var billDeptType: String? = null //结算部门类型代码
    private var billDeptTypeValue: String? = null
    private var billLcId: String? = null //结算部门所属事业部ID
    private var billProvince: String? = null //结算部门所属省份
    private var billPrintName: String? = null //结算部门打印名称
    private var billCity: String? = null //结算部门所属城市
    private var orderDate: Long = 0L
    private var orderRoute: String? = null //线路编号

    private var insTime: Long = 0L //数据插入时间
    private var insUser: String? = null //数据插入人
    private var tenantId: String? = null //租户ID
    private var orderType: String? = null //运单类别
    private var orderTypeValue: String? = null
    private var amountOts6: Double = 0.0 //客户运价6
    private var amountOts6Pt: String? = null //客户运价单位6
    private var amountOts6PtValue: String? = null
    private var amountYjPt: String? = null //客户运价单位11
    private var amountYjPtValue: String? = null
    private var amountJhfPt: String? = null //客户运价单位12
    private var amountJhfPtValue: String? = null
    private var amountShfPt: String? = null //客户运价单位13
    private var amountShfPtValue: String? = null
    private var amountYj: Double = 0.0 //壅金金额
    private var orderMode: String? = null //运输方式
    private var orderModeValue: String? = null
    private var amountOts1Pt: String? = null//客户运价单位1
    private var amountOts1PtValue: String? = null//客户运价单位1
    private var amountBxfRate: Double = 0.0 //保险费出发订率
    private var amountBxf: Double = 0.0 //客户保险费金额
    private var amountTfyj: Double = 0.0 //客户提货费扶梯金额
    private var amountXfyj: Double = 0.0 //客户卸费扶梯金额
    private var itemName: String? = null //第一笔货品名称

    private var itemDesc: String? = null
    private var totalAmount: Double = 0.0 //订单总价
    private var inputMode: String? = null //录入方式
    private var inputModeValue: String? = null
    private var updUser: String? = null //开单人
    private var updTime: Long = 0L //开单时间
    /**
     * The literal 0 is typed as Long because of the declared type, so this matches the 0L defaults
     * of the other time fields.
     */
    private var arriveTime: Long = 0//送到时间
    private var amountShf: String? = null //实付运费
    private var orderSales: String? = null//开单客服
    private var amountFreight: Double = 0.0
    private var amountFreightPt: String? = null //应付运费单位
    private var amountFreightPtValue: String? = null
    private var itemJson: String? = null

    private var forTransfer: String? = null //是否转单
    private var forTransferValue: String? = null
    private var forDelivery: String? = null //是否派送
    private var forReceive: String? = null //是否回单
    private var hdCount: Int = 0 //回单次数
    private var forHd: String? = null //是否回单
    private var forFreeItem: String? = null //是否赠品单
    private var orderInsUser: String? = null //录入人
    private var isLoaded: String? = null //是否装车
    private var isAutoNo: String? = null //是否自动制单
    private var freeStatus: String? = null
    private var freeStatusValue: String? = null
    private var hdType: String? = null
    private var hdTypeValue: String? = null
    private var codStatus: String? = null
    private var codStatusValue: String? = null //代收货款状态
    private var deliveryOrderStatus: String? = null //运单状态
    private var deliveryOrderStatusValue: String? = null
    private var orderStatus: String? = null //运单状态
    private var orderStatusValue: String? = null //运单状态
    private var transferStatus: String? = null
    private var transferStatusValue: String? = null
    private var lostStatus: String? = null //丢失状态
    private var lostStatusValue: String? = null
    private var amountCod: Double = 0.0 //代收金额
    private var amountCodFreight: Double = 0.0 //代收运费
    private var amountCodStuff: Double = 0.0
    private var amountCodService: String? = null //代收货款服务费单位
    private var amountCodServiceValue: String? = null
    private var carrierDiscDeptId: String? = null //承运到达部门
    private var carrierDiscDeptName: String? = null //承运到达部门
    private var carrierDiscDeptMobile: String? = null //承运到达部门电话
    private var carrierDiscDeptAddr: String? = null //承运到达部门地址
    private var predictPrice: String? = null //运费预估
    private var transferIncome: String? = null
    private var amountBzf: Double = 0.0//保值费
    private var amountKf: Double = 0.0//开单费

    private var amountBzfPt: String? = null //保值费单位
    private var amountBzfPtValue: String? = null
    private var amountDff: Double = 0.0//垫付费金额
    private var amountDffPt: String? = null  //垫付费单位
    private var amountDffPtValue: String? = null
    private var itemPkg: String? = null
    private var itemPkgValue: String? = null


    /** 货号相关信息 */
    private var itemQty: Int = 0
    private var itemKgs: Double = 0.0
    private var itemPrice: Double = 0.0
    private var itemCbm: Double = 0.0


    //    分配和服务费
    private var serviceType: String? = null//分配状态
    private var serviceTypeValue: String? = null
    private var serviceProduct: String? = null//分配和服务类型
    private var serviceProductValue: String? = null
    /**
     * The trailing underscore is needed because class is a reserved word in Kotlin and cannot name
     * a property without backticks.
     */
    private var class_: String? = null//服务费类型

    //    代收
    private var amountDbf: String? = null//代收


    //   转单订单通用字段开始
    private var transOutId: String? = null //来源 （工作单ID）
    /**
     * This flag seeds hashCode as 1 or 0 before any other field is folded in. Flipping it shifts
     * the final hash by 31 raised to the number of later steps, with wraparound.
     */
    private var addTansInfoStatus: Boolean = false //新增待分配三联单
    //转单字段集合
    private var orderTransferBean: OrderTransferInfoBean? = null
    private var amountAlloc1: Double = 0.0
    private var amountAlloc2: Double = 0.0
    private var amountAlloc3: Double = 0.0
    private var amountAlloc4: Double = 0.0
    private var amountAlloc5: Double = 0.0
    private var amountCcf: Double = 0.0
    private var amountHdf: Double = 0.0

    private var amountOts1: Double = 0.0 //客户运价1
    private var amountOts2: Double = 0.0 //客户运价2
    private var amountOts2Pt: String? = null //客户运价单位2
    private var amountOts2PtValue: String? = null
    private var amountOts3: Double = 0.0 //客户运价3
    private var amountOts3Pt: String? = null //客户运价单位3
    private var amountOts3PtValue: String? = null


    private var amountOts4: Double = 0.0 //客户运价4
    private var amountOts4Pt: String? = null //客户运价单位4
    private var amountOts4PtValue: String? = null


    private var amountOts5: Double = 0.0 //客户运价5
    private var amountOts5Pt: String? = null  //客户运价单位5
    private var amountOts5PtValue: String? = null


    private var amountOts7: Double = 0.0 //客户运价7
    private var amountOts7Pt: String? = null //客户运价单位7
    private var amountOts7PtValue: String? = null

    private var amountOts8: Double = 0.0 //客户运价8
    private var amountOts8Pt: String? = null //客户运价单位8
    private var amountOts8PtValue: String? = null

    private var amountOts9: Double = 0.0 //客户运价9
    private var amountOts9Pt: String? = null //客户运价单位9
    private var amountOts9PtValue: String? = null


    private var amountOts10: Double = 0.0 //客户运价10
    private var amountOts10Pt: String? = null //客户运价单位10
    private var amountOts10PtValue: String? = null

    private var amountTransfer: Double = 0.0
    private var amountTransferPt: String? = null
    private var amountTransferPtValue: String? = null
    private var amountJhf: Double = 0.0
    private var amountTf: Double = 0.0
    private var amountXf: Double = 0.0

    /**
     * Folds the fields into one Int by the usual 31-multiplier scheme: each step is result = 31 *
     * result + hash(field). The value depends on the order of the steps, so moving, adding or
     * removing a line changes every hash computed afterwards. The value stays consistent for equal
     * field values. Int arithmetic wraps silently on overflow, which is expected here and never
     * throws.
     */
    override fun hashCode(): Int {
        // the flag contributes 1 or 0, not Boolean.hashCode()
        var result = if (addTansInfoStatus) 1 else 0
        // Worked start: with addTansInfoStatus true, result is 1. A null orderTransferBean then
        // gives 31 * 1 + 0 = 31. An amountAlloc1 of 0.0 then gives 31 * 31 + 0 = 961.
        result = 31 * result + (orderTransferBean?.hashCode() ?: 0)
        // Double.hashCode folds the 64 IEEE bits as (bits xor (bits ushr 32)).toInt(). So 0.0
        // contributes 0 and 1.0 contributes 1072693248. 0.0 and -0.0 hash differently, since -0.0
        // contributes Int.MIN_VALUE.
        result = 31 * result + amountAlloc1.hashCode()
        result = 31 * result + amountAlloc2.hashCode()
        result = 31 * result + amountAlloc3.hashCode()
        result = 31 * result + amountAlloc4.hashCode()
        result = 31 * result + amountAlloc5.hashCode()
        result = 31 * result + amountBxf.hashCode()
        result = 31 * result + amountBxfRate.hashCode()
        result = 31 * result + amountBzf.hashCode()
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
        result = 31 * result + (amountFreightPt?.hashCode() ?: 0)
        result = 31 * result + (amountFreightPtValue?.hashCode() ?: 0)
        result = 31 * result + amountHdf.hashCode()
        result = 31 * result + amountJhf.hashCode()
        result = 31 * result + (amountJhfPt?.hashCode() ?: 0)
        result = 31 * result + (amountJhfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountKf.hashCode()
        result = 31 * result + amountOts1.hashCode()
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
        result = 31 * result + (amountShf?.hashCode() ?: 0)
        result = 31 * result + (amountShfPt?.hashCode() ?: 0)
        result = 31 * result + (amountShfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountTf.hashCode()
        result = 31 * result + amountTfyj.hashCode()
        // amountTransfer and its unit fields are folded in the same order they are declared. They
        // sit alphabetically among the amount fields, not with the transfer fields near the end.
        result = 31 * result + amountTransfer.hashCode()
        result = 31 * result + (amountTransferPt?.hashCode() ?: 0)
        result = 31 * result + (amountTransferPtValue?.hashCode() ?: 0)
        result = 31 * result + amountXf.hashCode()
        result = 31 * result + amountXfyj.hashCode()
        result = 31 * result + amountYj.hashCode()
        result = 31 * result + (amountYjPt?.hashCode() ?: 0)
        result = 31 * result + (amountYjPtValue?.hashCode() ?: 0)
        // Long.hashCode is (value xor (value ushr 32)).toInt(). So the default 0L contributes 0
        // and 1L contributes 1. The same holds for insTime, orderDate and updTime.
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
        result = 31 * result + (forFreeItem?.hashCode() ?: 0)
        result = 31 * result + (forHd?.hashCode() ?: 0)
        result = 31 * result + (forReceive?.hashCode() ?: 0)
        result = 31 * result + (forTransfer?.hashCode() ?: 0)
        result = 31 * result + (forTransferValue?.hashCode() ?: 0)
        result = 31 * result + (freeStatus?.hashCode() ?: 0)
        result = 31 * result + (freeStatusValue?.hashCode() ?: 0)
        // Int.hashCode is the value itself, so adding hdCount directly gives the same result as
        // calling hashCode on it. itemQty below is added the same way.
        result = 31 * result + hdCount
        result = 31 * result + (hdType?.hashCode() ?: 0)
        result = 31 * result + (hdTypeValue?.hashCode() ?: 0)
        result = 31 * result + (inputMode?.hashCode() ?: 0)
        result = 31 * result + (inputModeValue?.hashCode() ?: 0)
        result = 31 * result + insTime.hashCode()
        result = 31 * result + (insUser?.hashCode() ?: 0)
        result = 31 * result + (isAutoNo?.hashCode() ?: 0)
        result = 31 * result + (isLoaded?.hashCode() ?: 0)
        result = 31 * result + itemCbm.hashCode()
        result = 31 * result + (itemDesc?.hashCode() ?: 0)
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
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (orderInsUser?.hashCode() ?: 0)
        result = 31 * result + (orderMode?.hashCode() ?: 0)
        result = 31 * result + (orderModeValue?.hashCode() ?: 0)
        result = 31 * result + (orderNo?.hashCode() ?: 0)
        result = 31 * result + (orderRoute?.hashCode() ?: 0)
        result = 31 * result + (orderSales?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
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
        result = 31 * result + updTime.hashCode()
        result = 31 * result + (updUser?.hashCode() ?: 0)
        // From here on the fields follow no alphabetical order. They are appended after the
        // alphabetical run, and keeping them last keeps the hashes of the earlier steps unchanged.
        result = 31 * result + (carrierDiscDeptId?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptName?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptMobile?.hashCode() ?: 0)
        result = 31 * result + (carrierDiscDeptAddr?.hashCode() ?: 0)
        result = 31 * result + (predictPrice?.hashCode() ?: 0)
        result = 31 * result + (transferIncome?.hashCode() ?: 0)
        result = 31 * result + (amountDbf?.hashCode() ?: 0)
        // amountSlf, amountZxf, transOrderNo, transRemark, transferCodStuff, transImgUrl and
        // orderTransferOrderIns are declared in another part of this class. They are nullable
        // Strings, so each contributes 0 when null.
        result = 31 * result + (amountSlf?.hashCode() ?: 0)
        result = 31 * result + (amountZxf?.hashCode() ?: 0)
        result = 31 * result + (transOrderNo?.hashCode() ?: 0)
        result = 31 * result + (transOutId?.hashCode() ?: 0)
        result = 31 * result + (transRemark?.hashCode() ?: 0)
        result = 31 * result + (transferCodStuff?.hashCode() ?: 0)
        result = 31 * result + (transImgUrl?.hashCode() ?: 0)
        result = 31 * result + (orderTransferOrderIns?.hashCode() ?: 0)
        return result
    }


}
