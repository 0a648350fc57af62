package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean

import java.io.Serializable

/**
 * Row of one order as the settlement screens use it. Because every constructor parameter has a
 * default, a no-argument instance can be created and then filled field by field.
 */
data class OrderHdr (
        var addTansInfoStatus: Boolean = false,//是否添加转单信息对象

        var orderTransferBean: OrderTransferInfoBean? = null,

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
        var amountBzfPt: String? = null,
        var amountBzfPtValue: String? = null,

        //CCF 超长费
        var amountCcf: Double = 0.0,
        //到付金额
        var amountCod: Double = 0.0,
        //到付运费
        var amountCodFreight: Double = 0.0,
        //代收服务费
        var amountCodService: String? = null,
        var amountCodServiceValue: String? = null,
        //代收货款
        var amountCodStuff: Double = 0.0,
        var amountDff: Double = 0.0,
        /**
         *  代返费
         */
        var amountDffPt: String? = null,
        var amountDffPtValue: String? = null,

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
        var amountFreightPt: String? = null,
        var amountFreightPtValue: String? = null,
        //提单费
        var amountHdf: Double = 0.0,
        /**
         * 接货费
         */
        var amountJhf: Double = 0.0,
        var amountJhfPt: String? = null,
        var amountJhfPtValue: String? = null,
        //控货费
        var amountKf: Double = 0.0,
        //其他费用 1
        var amountOts1: Double = 0.0,
        //其他费用 10
        var amountOts10: Double = 0.0,
        var amountOts10Pt: String? = null,
        var amountOts10PtValue: String? = null,
        var amountOts1Pt: String? = null,
        var amountOts1PtValue: String? = null,
        var amountOts2: Double = 0.0,
        var amountOts2Pt: String? = null,
        var amountOts2PtValue: String? = null,
        var amountOts3: Double = 0.0,
        var amountOts3Pt: String? = null,
        var amountOts3PtValue: String? = null,
        var amountOts4: Double = 0.0,
        var amountOts4Pt: String? = null,
        var amountOts4PtValue: String? = null,
        var amountOts5: Double = 0.0,
        var amountOts5Pt: String? = null,
        var amountOts5PtValue: String? = null,
        var amountOts6: Double = 0.0,
        var amountOts6Pt: String? = null,
        var amountOts6PtValue: String? = null,
        var amountOts7: Double = 0.0,
        var amountOts7Pt: String? = null,
        var amountOts7PtValue: String? = null,
        var amountOts8: Double = 0.0,
        var amountOts8Pt: String? = null,
        var amountOts8PtValue: String? = null,
        var amountOts9: Double = 0.0,
        var amountOts9Pt: String? = null,
        var amountOts9PtValue: String? = null,

        //回单费支付
        var amountShf: String? = null,
        var amountShfPt: String? = null,
        var amountShfPtValue: String? = null,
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
        var amountTransferPt: String? = null,
        var amountTransferPtValue: String? = null,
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
        var amountYjPt: String? = null,
        var amountYjPtValue: String? = null,
        //到达时间
        var arriveTime: Long = 0L,

        //开单品牌
        var billBrandId: String? = null,
        //开单城市
        var billCity: String? = null,
        //开单公司
        var billCompanyId: String? = null,
        //开单网点
        var billDeptId: String? = null,
        //开单网点名称
        var billDeptName: String? = null,
        //开单网点类型
        var billDeptType: String? = null,
        var billDeptTypeValue: String? = null,
        //开单机构
        var billLcId: String? = null,
        //开单城市别名
        var billPrintName: String? = null,
        //开单省份
        var billProvince: String? = null,
        //货物种类
        var `class`: String? = null,
        //代收款状态
        var codStatus: String? = null,
        var codStatusValue: String? = null,
        //收货人
        var consignee: String? = null,
        //收货人电话
        var consigneeMobile: String? = null,
        //出发网点
        var createDeptId: String? = null,
        //出发网点名称
        var createDeptName: String? = null,
        //当前品牌
        var currentBrandId: String? = null,
        //当前公司
        var currentCompanyId: String? = null,
        //当前网点
        var currentDeptId: String? = null,
        //当前网点名称
        var currentDeptName: String? = null,
        //当前网点类型
        var currentDeptType: String? = null,
        var currentDeptTypeValue: String? = null,
        //当前机构
        var currentLcId: String? = null,
        //送货单状态
        var deliveryOrderStatus: String? = null,
        var deliveryOrderStatusValue: String? = null,
        //目的站
        var destDeptName: String? = null,
        //到达网点
        var destDeptId: String? = null,
        //目的站品牌
        var discBrandId: String? = null,
        //目的站城市
        var discCity: String? = null,
        //目的站公司
        var discCompanyId: String? = null,
        //目的站网点
        var discDeptId: String? = null,
        //目的站网点名称
        var discDeptName: String? = null,
        //目的站网点类型
        var discDeptType: String? = null,
        var discDeptTypeValue: String? = null,
        //目的站机构
        var discLcId: String? = null,
        //目的站城市别名
        var discPrintName: String? = null,
        //目的站省份
        var discProvince: String? = null,
        //提货网点
        var dlvrDeptNo: String? = null,

        var forDelivery: String? = null,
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
        var forFreeItem: String? = null,
        /**
         * 1 已开提单或电子标签
         * 0 未开提单
         */
        var forHd: String? = null,
        /**
         * 接受标志
         * 1：接货方
         * 2：发货方
         */
        var forReceive: String? = null,
        /**
         * 对内转单状态 (0:入库,1:库存,2:在途,3:到货)
         */
        var forTransfer: String? = null,
        var forTransferValue: String? = null,
        /**
         * 免单状态(NFREE普通,REFUND免退,RETURN返货,COD到付)
         */
        var freeStatus: String? = null,
        var freeStatusValue: String? = null,
        /**
         * 回单数量
         */
        var hdCount: Int = 0,
        /**
         * 1 电子标签 2 提货联 3 回单
         * Format:2,3
         */
        var hdType: String? = null,
        var hdTypeValue: String? = null,
        //资料录入类型(order手动录入，web网络录入，act活动订单,wap微信录入,epc电商录入)
        var inputMode: String? = null,
        var inputModeValue: String? = null,

        //插入时间
        var insTime: Long = 0L,
        //插入人员
        var insUser: String? = null,
        //单号是否输入
        var isAutoNo: String? = null,
        //是否整车装卸
        var isLoaded: String? = null,
        //计费体积
        var itemCbm: Double = 0.0,
        //物品描述
        var itemDesc: String? = null,
        var itemJson: String? = null,
        //计费重量
        var itemKgs: Double = 0.0,
        // 物品名称
        var itemName: String? = null,
        // 包装方式
        var itemPkg: String? = null,
        var itemPkgValue: String? = null,
        //物品价值
        var itemPrice: Double = 0.0,
        //物品件数
        var itemQty: Int = 0,
        //遗失状态
        var lostStatus: String? = null,
        var lostStatusValue: String? = null,
        //开单日期
        var orderDate: Long = 0L,
        //单据ID
        var orderId: String? = null,
        //来单人员
        var orderInsUser: String? = null,
        //来单方式
        var orderMode: String? = null,
        var orderModeValue: String? = null,
        //订单号
        var orderNo: String? = null,
        //运输路线
        var orderRoute: String? = null,
        //业务员
        var orderSales: String? = null,
        //状态 0有效,2删除,4作废
        var  orderStatus: String? = null,
        var  orderStatusValue: String? = null,
        //作业类型
        var orderType: String? = null,
        var orderTypeValue: String? = null,
        //服务产品
        var serviceProduct: String? = null,
        var serviceProductValue: String? = null,
        //运输服务
        var serviceType: String? = null,
        var serviceTypeValue: String? = null,
        //发货公司
        var shipper: String? = null,
        //发货电话
        var shipperMobile: String? = null,
        //租户
        var tenantId: String? = null,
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
        var transferStatus: String? = null,
        var transferStatusValue: String? = null,
        //编辑时间
        var updTime: Long = 0L,
        //编辑人员
        var updUser: String? = null,
        /**
         * 承运网点id
         */
        var carrierDiscDeptId: String? = null,
        /**
         * 承运网点名称
         */
        var carrierDiscDeptName: String? = null,
        /**
         * 承运网点电话
         */
        var carrierDiscDeptMobile: String? = null,
        /**
         * 承运网点地址
         */
        var carrierDiscDeptAddr: String? = null,

        /**
         * 预估运费
         */
        var predictPrice : String? = null,

        //以下为非表实体属性
        /**
         * 转运入收入金额
         */
        var transferIncome : String? = null,

        /**
         * 搬运费
         */
        var amountDbf : String ?= null,
        /**
         * 送货费
         */
        var amountSlf : String ?= null,
        /**
         * 装卸费
         */
        var amountZxf : String ?= null,

        /**转单单号*/
        var transOrderNo : String? = null,
        /**转出单号Id*/
        var transOutId : String? = null,
        /**转单备注*/
        var transRemark: String? = null,
        /**转运入代收货款金额*/
        var transferCodStuff : String? = null,
        var transImgUrl: String? = null,

        /**
         * 操作员
         */
        var orderTransferOrderIns : String? = null

) : BaseSelectBean() , Serializable
