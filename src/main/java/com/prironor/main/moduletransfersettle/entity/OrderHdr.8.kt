package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Serializable, so every non-null field is written when an instance is serialized, including
 * orderTransferBean and each ImgEntity2 in imgList. Each of those objects must be serializable
 * too, or writing fails with NotSerializableException. Every field is a mutable var that equals
 * reads, so changing one after an order is placed in a list changes what contains or indexOf finds
 * for it.
 */
class OrderHdr : BaseSelectBean(), Serializable {
    private var addTansInfoStatus: Boolean = false
    /**
     * Compared with ==, which calls OrderTransferInfoBean's own equals. If that type keeps the
     * default identity equals, two beans with the same content still make the orders unequal.
     */
    private var orderTransferBean: OrderTransferInfoBean? = null
    /**
     * Double amounts are compared exactly, with no tolerance. A value computed as 0.1 + 0.2
     * (0.30000000000000004) is not equal to one stored as 0.3, so rounding differences make
     * otherwise identical orders unequal.
     */
    private var amountAlloc1 = 0.0
    private var amountAlloc2 = 0.0
    private var amountAlloc3 = 0.0
    private var amountAlloc4 = 0.0
    private var amountAlloc5 = 0.0
    private var amountBxf = 0.0                       //保险费
    private var amountBxfRate = 0.0                   //保险费率
    private var amountBzf = 0.0                 //包装费
    /**
     * Each ...Pt field holds a code and each ...PtValue its display text. Equals compares both, so
     * two orders with the same code but different display text are unequal.
     */
    private var amountBzfPt: String? = null                 //包装费支付方式
    private var amountBzfPtValue: String? = null                 //包装费支付方式值
    private var amountCcf = 0.0                 //存储费
    private var amountCod = 0.0                       //代收货款
    private var amountCodFreight = 0.0               //到付运费
    private var amountCodService: String? = null              //公式代码字段
    private var amountCodServiceValue: String? = null              //公式值字段
    private var amountCodStuff = 0.0                 //到付货款
    private var amountDff = 0.0                 //打单费
    private var amountDffPt: String? = null                 //打单费支付方式
    private var amountDffPtValue: String? = null                 //打单费支付方式值
    private var amountFreight = 0.0                  //运费（已税运费）
    private var amountFreightPt: String? = null                  //运费支付方式
    private var amountFreightPtValue: String? = null                  //运费支付方式值
    private var amountHdf = 0.0               //回单费
    private var amountJhf = 0.0               //接货费
    private var amountJhfPt: String? = null               //接货费支付方式
    private var amountJhfPtValue: String? = null               //接货费支付方式值
    private var amountKf = 0.0                       //订单折扣
    private var amountOts1 = 0.0                      //其他费用1
    private var amountOts10 = 0.0                     //其他费用10
    private var amountOts10Pt: String? = null                     //其他费用10支付方式
    private var amountOts10PtValue: String? = null                     //其他费用10支付方式值
    private var amountOts1Pt: String? = null                      //其他费用1支付方式
    private var amountOts1PtValue: String? = null                      //其他费用1支付方式值
    private var amountOts2 = 0.0                      //其他费用2
    private var amountOts2Pt: String? = null                      //其他费用2支付方式
    private var amountOts2PtValue: String? = null                      //其他费用2支付方式值
    private var amountOts3 = 0.0                      //其他费用3
    private var amountOts3Pt: String? = null                      //其他费用3支付方式
    private var amountOts3PtValue: String? = null                      //其他费用3支付方式值
    private var amountOts4 = 0.0                      //其他费用4
    private var amountOts4Pt: String? = null                      //其他费用4支付方式
    private var amountOts4PtValue: String? = null                      //其他费用4支付方式值
    private var amountOts5 = 0.0                      //其他费用5
    private var amountOts5Pt: String? = null                      //其他费用5支付方式
    private var amountOts5PtValue: String? = null                      //其他费用5支付方式值
    private var amountOts6 = 0.0                      //其他费用6
    private var amountOts6Pt: String? = null                      //其他费用6支付方式
    private var amountOts6PtValue: String? = null                      //其他费用6支付方式值
    private var amountOts7 = 0.0                      //其他费用7
    private var amountOts7Pt: String? = null                      //其他费用7支付方式
    private var amountOts7PtValue: String? = null                      //其他费用7支付方式值
    private var amountOts8 = 0.0                      //其他费用8
    private var amountOts8Pt: String? = null                      //其他费用8支付方式
    private var amountOts8PtValue: String? = null                      //其他费用8支付方式值
    private var amountOts9 = 0.0                      //其他费用9
    private var amountOts9Pt: String? = null                      //其他费用9支付方式
    private var amountOts9PtValue: String? = null                      //其他费用9支付方式值
    /**
     * Unlike the other fees, amountShf is a String, so equals compares it as text: "10" and "10.0"
     * count as different amounts, and null differs from "".
     */
    private var amountShf: String? = null                      //送货费
    private var amountShfPt: String? = null                      //送货费支付方式
    private var amountShfPtValue: String? = null                      //送货费支付方式值
    private var amountTf = 0.0                        //提货费
    private var amountTfyj = 0.0                      //提番运金额
    private var amountTransfer = 0.0                         //中转费
    private var amountTransferPt: String? = null                         //中转费支付方式
    private var amountTransferPtValue: String? = null                         //中转费支付方式值
    private var amountXf = 0.0                        //续费
    private var amountXfyj = 0.0                      //续番运金额
    private var amountYj = 0.0                        //运金
    private var amountYjPt: String? = null                        //运金支付方式
    private var amountYjPtValue: String? = null                        //运金支付方式值
    private var arriveTime: Long = 0L                     //发车+1小时
    private var billBrandId: String? = null
    private var billCity: String? = null                           //开单部门城市编码
    private var billCompanyId: String? = null                           //开单部门公司编码
    private var billDeptId: String? = null                         //开单部门编码
    private var billDeptName: String? = null                         //开单部门名称
    private var billDeptType: String? = null                         //开单部门类型
    private var billDeptTypeValue: String? = null                         //开单部门类型值
    private var billLcId: String? = null                           //开单部门物流中心编码
    private var billPrintName: String? = null                         //开单部门打印名称
    private var billProvince: String? = null                           //开单部门省份编码
    private var class_: String? = null                           //产品分类
    private var codStatus: String? = null                        //货款状态
    private var codStatusValue: String? = null                        //货款状态值
    private var consignee: String? = null                        //收货人
    private var consigneeMobile: String? = null                        //收货人手机/电话
    private var createDeptId: String? = null                     //创建部门
    private var createDeptName: String? = null                     //创建部门名称
    private var currentBrandId: String? = null
    private var currentCompanyId: String? = null                        //当前部门公司编码
    private var currentDeptId: String? = null                          //当前所在部门编码
    private var currentDeptName: String? = null                          //当前所在部门名称
    private var currentDeptType: String? = null                          //当前所在部门类型
    private var currentDeptTypeValue: String? = null                          //当前所在部门类型值
    private var currentLcId: String? = null                            //当前部门物流中心编码
    private var deliveryOrderStatus: String? = null                    // 货物状态
    private var deliveryOrderStatusValue: String? = null                    // 货物状态 值
    private var destDeptName: String? = null                           //配送单位名称
    private var destDeptId: String? = null                           //配送单位编码
    private var discBrandId: String? = null
    private var discCity: String? = null                            //目的部门城市编码
    private var discCompanyId: String? = null                          //目的部门所属公司编码
    private var discDeptId: String? = null                         //目的部门编码
    private var discDeptName: String? = null                          //目的部门名称
    private var discDeptType: String? = null                          //目的部门类型
    private var discDeptTypeValue: String? = null                          //目的部门类型值
    private var discLcId: String? = null                            //目的部门物流中心编码
    private var discPrintName: String? = null                          //目的部门打印名称
    private var discProvince: String? = null                            //目的部门省份编码
    private var dlvrDeptNo: String? = null                         //当前处理部门
    /**
     * These status codes are two-digit strings ("00", "10"), while orderStatus uses "0". Because
     * all of them are compared as text, "0" and "00" are different states.
     */
    private var forDelivery: String? = null                            //取派状态 00：未取派 10：已取派
    private var forFreeItem: String? = null                           //是否有免费明细
    private var forHd: String? = null                              //回单类型
    private var forReceive: String? = null                            //接单状态 00：未接单 10：已接单
    private var forTransfer: String? = null                            //转单状态
    private var forTransferValue: String? = null                            //转单状态值
    private var freeStatus: String? = null                        //免运费状态
    private var freeStatusValue: String? = null                        //免运费状态值
    private var hdCount: Int = 0                   //回单数量
    private var hdType: String? = null                           //回单操作类型
    private var hdTypeValue: String? = null                           //回单操作类型值
    private var inputMode: String? = null                           //录入方式
    private var inputModeValue: String? = null                           //录入方式值
    private var insTime: Long = 0L                      //录入时间
    private var insUser: String? = null                            //录单人员
    private var isAutoNo: String? = null                           //自动生成
    private var isLoaded: String? = null                           //是否装车
    private var itemCbm = 0.0                         //货物体积
    private var itemDesc: String? = null                           //货物描述
    private var itemJson: String? = null                           //品名和数量
    private var itemKgs = 0.0                         //货物重量
    private var itemName: String? = null                           //货物名称
    private var itemPkg: String? = null                           //包装方式
    private var itemPkgValue: String? = null                           //包装方式值
    private var itemPrice = 0.0                       //货品单价
    private var itemQty: Int = 0                    //货物数量
    private var lostStatus: String? = null                           //货损状态，轻损：破损，严重:...
    private var lostStatusValue: String? = null                           //货损状态值，轻损：破损，严重:...
    private var orderDate: Long = 0L                       //下单日期
    private var orderId: String? = null                              //订单ID
    private var orderInsUser: String? = null                             //下单人员
    private var orderMode: String? = null                             //下单类型
    private var orderModeValue: String? = null                             //下单类型值
    private var orderNo: String? = null                             //订单号
    private var orderRoute: String? = null                              //路径编号
    private var orderSales: String? = null                             //专属客户
    /**
     * Stored as a String, so the codes are matched as text. A numeric test such as "status at
     * least 20" needs an explicit conversion first, since "80" > "100" in string order.
     */
    private var orderStatus: String? = null                        //订单状态 0未下单，10未接单，20已接单，30已转单，40已调度, 80中转未签收，90已签收，99作废
    private var orderStatusValue: String? = null                        //订单状态,未接单，已接单，已转单，已调度，已调车，在途中，已签收，作废, 中转未签收，拒收，破损，丢失
    private var orderType: String? = null                             //订单类型
    private var orderTypeValue: String? = null                             //订单类型值
    private var serviceProduct: String? = null                        //服务产品
    private var serviceProductValue: String? = null                        //服务产品值
    private var serviceType: String? = null                        //付款方式
    private var serviceTypeValue: String? = null                        //付款方式值
    private var shipper: String? = null                        //寄货人
    private var shipperMobile: String? = null                        //寄货人手机/电话
    private var tenantId: String? = null
    private var totalAmount = 0.0                             //总代收货款
    private var totalAmountHdf = 0.0                  //总回单费
    private var totalAmountKf = 0.0                          //总折扣
    private var totalAmountTf = 0.0                           //总提番运
    private var totalAmountTfyj = 0.0                         //总提番运金
    private var totalAmountXf = 0.0                           //总续番运
    private var totalAmountXfyj = 0.0                         //总续番运金
    private var totalRev = 0.0                                //总运输收入
    private var transferStatus: String? = null                            //转单状态 00：未转单 10：已转单
    private var transferStatusValue: String? = null                            //转单状态值 未转单，已转单
    private var updTime: Long = 0L                      //更新日期
    private var updUser: String? = null                            //更新人员
    private var carrierDiscDeptId: String? = null                                    //时效转单  终到部门编码
    private var carrierDiscDeptName: String? = null                                    //时效转单  终到部门名称
    private var carrierDiscDeptMobile: String? = null                                    //时效转单  终到部门电话
    private var carrierDiscDeptAddr: String? = null                                    //时效转单  终到部门地址

    /**
     * These amounts are Strings and are compared as text in equals. "5", "5.0" and " 5" are three
     * different values here.
     */
    private var predictPrice: String? = null                                    //预计中转价格
    private var transferIncome: String? = null                                    //中转预计收入
    private var amountDbf: String? = null                                   //打包费
    private var amountSlf: String? = null                                   //司炉费
    private var amountZxf: String? = null                                   //装卸费

    private var transOrderNo: String? = null                //中转单号
    private var transOutId: String? = null
    private var transRemark: String? = null                //中转单号备注

    private var transferCodStuff: String? = null                //中转代收
    private var transImgUrl: String? = null                //图片地址
    private var orderTransferOrderIns: String? = null                //经办人
    /**
     * Starts as an empty ArrayList rather than null, and may hold null entries. It takes no part
     * in equals, so adding or removing images never changes equality.
     */
    private var imgList: MutableList<ImgEntity2?> = ArrayList()
    /**
     * Equality covers every field declared here except imgList, so two orders that differ only in
     * their images compare equal. State held in BaseSelectBean is never compared, because
     * super.equals is not called.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance: the field-by-field comparison is skipped.
        if (this === other) return true
        // A null argument fails this type check, so equals(null) returns false without reading any
        // field. An instance of a subclass passes the check and is compared on these fields alone.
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
            // Reached only when every compared field matches. A single differing field, even a
            // display value paired with an identical code, makes the result false.
            true
        } else false
    }
}
