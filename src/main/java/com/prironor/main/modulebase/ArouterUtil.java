/*
 * Collects the navigation path strings for the app's screens as public static final constants,
 * grouped by business area, so callers name a screen by constant instead of repeating the literal.
 * Every value has the form "/segment/ScreenName": a leading slash, one first segment, a second
 * slash, then a screen name. The constants share no behaviour and have no call order. Because each
 * is a compile-time constant built from a literal, Java copies the string into every class that
 * reads it, so a changed value only reaches callers after they are recompiled.
 */
package com.prironor.main.modulebase;

/**
 * Every member is a static field holding a literal, so nothing here needs an instance, there is no
 * mutable state, and callers can read the constants in any order.
 */
public class ArouterUtil {

    /* ******登录模块******* */
    public static final String MAIN_LOGIN = "/main/LoginActivity";//登录
    /**
     * All three login-area entries share the "main" first segment, so only the part after the
     * second slash tells them apart; giving two constants the same string would make them
     * identical to any code that compares paths by value.
     */
    public static final String MAIN_LOGIN_CHECK = "/main/LoginCheckActivity";//登录验证
    public static final String MAIN_MAIN = "/main/MainMenuActivity";//主菜单


    /* *************百度地图SDK 模块********* */
    public static final String MAP_SEARCH_LOCATION_SUGGEST = "/map/LocationSuggestActivity";//地址建议
    /**
     * The map entries all repeat the "/map/" first segment and differ only in the screen name, for
     * example "/map/LocationActivity" versus "/map/LocationDeptActivity", so a new map screen
     * needs a name not already used after that segment.
     */
    public static final String MAP_SEARCH_LOCATION = "/map/LocationActivity";//地址搜索
    public static final String MAP_SEARCH_LOCATION_DEPT = "/map/LocationDeptActivity";//附近网点搜索
    /* *********************************** */

    //用户模块---------------------------------------------------------------

    /***公告管理**/
    public static final String NOTICE_INFO = "/notice/NoticeInfoActivity";
    /**
     * The constant name and the screen name in its value need not match: COMPANY_NOTICE holds the
     * NoticeListActivity path. To find which screen a constant opens, read the value, not the
     * identifier.
     */
    public static final String COMPANY_NOTICE = "/notice/NoticeListActivity";

    public static final String PENDING_PAYMENT = "/pay/PendingPaymentActivity"; //待支付订单
    public static final String POS_ASSISTANT = "/pay/PosAssistantActivity";      //pos管理
    public static final String HISTORY_PAYMENT = "/pay/PaymentHistoryActivity";      //缴费历史
    /**
     * DELIVERY_RECEIPT and ORDER_QUICK_QUERY both end in OrderSearchActivity, but one uses the
     * "pay" segment and the other "order". The two strings differ only in that segment, so moving
     * either into the other's segment would make them equal.
     */
    public static final String DELIVERY_RECEIPT = "/pay/OrderSearchActivity";      //派送回单
    public static final String PAYMENT_ASSISTANT = "/pay/PaymentAssistantActivity";      //缴费小助手
    public static final String CASHIER_ACTIVITY = "/pay/CashierActivity";      //收银台
    /**
     * The screen name here starts with a lower-case letter. String equality is case sensitive, so
     * "/pay/shipperReceiptActivity" and "/pay/ShipperReceiptActivity" are different values; keep
     * the casing exactly when copying or comparing it.
     */
    public static final String SHIPPER_RECEIPT = "/pay/shipperReceiptActivity";      //发货运费

    public static final String ORDER_QUICK_QUERY = "/order/OrderSearchActivity";        //快速查单

    public static final String TMS_ORDER_QUERY = "/order/OrderQueryActivity";        //订单查询
    public static final String TMS_ORDER_INPUT = "/order/OrderInputWebAcitivty";        //订单录入
    /**
     * TMS_ORDER_INPUT and TMS_ORDER_INPUT_NEW hold different screen names, OrderInputWebAcitivty
     * and OrderInputWebViewActivity, so both entries exist side by side and a caller picks one by
     * the constant it passes.
     */
    public static final String TMS_ORDER_INPUT_NEW = "/order/OrderInputWebViewActivity";        //新订单录入 使用webview的方式
    public static final String TMS_ORDER_MODIFY_APPLY = "/order/OrderModifyApplyActivity";        //申请修改
    public static final String TMS_ORDER_MODIFY_APPLY_LIST = "/order/OrderModifyApplyListActivity";        //申请修改管理
    public static final String TMS_ORDER_REPRINT = "/order/OrderReprintActivity";        //补录补打
    /**
     * TMS_ORDER_DEATILS holds the OrderTrackActivity path, so the identifier and the screen name
     * differ here as well.
     */
    public static final String TMS_ORDER_DEATILS = "/order/OrderTrackActivity";        //订单详情

    public static final String ORDER_DELETE_APPLY = "/order/OrderDeleteApplyListActivity";        //申请删除管理
    public static final String ORDER_DELETE_APPLY_QUERY = "/order/OrderDeleteApplyQueryActivity";        //申请删除 查询页面
    public static final String ORDER_DTL_ROUTE = "/order/OrderDtlRouteActivity";        //订单地图路线
    public static final String OBSOLETE_ORDER_QUERY = "/order/ObsoleteOrderQueryActivity";        //作废申请 查询页面
    public static final String ORDER_FREIGHT_AUDIT = "/order/OrderFreightAuditActivity";        //运费修改 查询页面
    public static final String ORDER_ITEM_DESC_MANAGE = "/order/ItemDescManageActivity";        //货物 维护

    public static final String PRE_ORDER_HDR_OMS = "/order/PreOrderHdrOmsListActivity";        //网单核对

    public static final String ORDER_ERROR_ADD = "/orderError/OrderErrorAddActivity";        //异常登记
    public static final String ORDER_ERROR_MANAGE = "/orderError/OrderErrorManageListActivity";        //异常管理


    public static final String TMS_DISPATCH_CAR_SEND_ORDER = "/dispatch/DispatchCarSendOrderActivity";        //配载单 执行发车
    /**
     * This value ends in "ActivityNew", so it is a different string from
     * TMS_DISPATCH_CAR_SEND_ORDER and not merely the same path with a suffix added to the constant
     * name.
     */
    public static final String TMS_DISPATCH_CAR_SEND_ORDER_NEW = "/dispatch/DispatchCarSendOrderActivityNew";        //配载发车任务列表
    public static final String TMS_DISPATCH_CAR_CONFIRM = "/dispatch/DispatchConfirmActivity";     //发车确认
    public static final String TMS_DISPATCH_ORDER_LIST = "/dispatch/DispatchOrderListActivity";        //配载订单列表

    /**
     * First segments mix casing styles, "arriveVoyage" here and "voyageload" below. Each must be
     * copied exactly, since a change of case gives a different string.
     */
    public static final String TMS_ARRIVE_VOYAGE_LIST = "/arriveVoyage/ArriveVoyageListActivity";        //确认到
    public static final String TMS_VOYAGE_LOAD_VOYAGE_LOAD_LIST = "/voyageload/VoyageLoadListActivity";        //确认装车

    public static final String RECV_GOODS_TASK = "/recv/RecvTaskListActivity";        //确认收货任务列表
    public static final String RECV_GOODS_CONFIRM = "/recv/RecvConfirmListActivity";        //确认收货

    public static final String TMS_CUSTOMER_SIGN = "/customerSign/CustomerSignQueryActivity";        //程序签收

    public static final String TMS_TRANSFER_GOODS_BOX_LIST = "/transfer/TransferGoodsBoxListActivity";        //转运点箱

    public static final String STOCK_DEPT = "/stock/DeptOrderStockActivity";        //本部库存
    public static final String STOCK_GLOBAL = "/stock/GlobalOrderStockActivity";        //全局库存
    public static final String STOCK_SEND = "/stock/StockCheckListActivity";        //库存检货


    public static final String RETURN_MANAGE = "/return/ReturnOrderListActivity";        //拒收
    public static final String REVERSE_MANAGE = "/reverse/ReverseOrderListActivity";        //逆向
    public static final String RENOUNCE_MANAGE = "/renounce/RenounceOrderListActivity";        //弃货

    public static final String CLAIM_MANAGE = "/claim/ClaimOrderListActivity";        //索赔
    public static final String CLAIM_APPLY = "/claim/ClaimApplyActivity";        //索赔申请

    public static final String RECEIPT_LIST = "/receipt/ReceiptAcceptListActivity";//回单
    /**
     * RECEIPT_LIST and RECEIPT_SEND_LIST carry the same trailing comment; only their values,
     * ReceiptAcceptListActivity and ReceiptSendListActivity, tell them apart.
     */
    public static final String RECEIPT_SEND_LIST = "/receipt/ReceiptSendListActivity";//回单
    public static final String RECEIPT_ELECTRONIC = "/receipt/ReceiptElectronicActivity";//电子回单


    //用户模块---------------------------------------------------------------


    //承运商管理----------------------------------------------------------
    public static final String TMS_TRANS_SETTLE_MAIN = "/transferSettle/TransferSettleMainActivity";  //转运结算--主页面
    public static final String TMS_TRANS_SETTLE_SIGN_QUERY = "/transferSettle/TransferSettleQueryActivity";  //转运结算--结算签收
    public static final String TMS_TRANS_SETTLE_CANCEL_TRANSFER = "/transferSettle/CancelTransOrderActivity";  //转运结算--结算签收 取消转运

    public static final String CARRIER_MANAGE = "/carriermanage/CarrierManageActivity";  //承运商管理

    //承运商管理----------------------------------------------------------

    //运输管理module---------------------------------------------------------------

    public static final String TRANSPORT_QUERY = "/transport/TransportQueryActivity";//运单回单查询
    public static final String TRANSPORT_LOAD_LIST = "/transport/TransportListActivity";//运单装车

    public static final String ORDER_FREE = "/orderFree/OrderFreeSearchActivity";//运单免单
    /**
     * This entry uses the "payment" first segment, which is a different string from the "pay"
     * segment of the payment screens above, even though both relate to payments.
     */
    public static final String COD_PAYMENT_MANAGE = "/payment/PaymentManageActivity";//回款管理


    //运输管理module---------------------------------------------------------------


    //司机管理Module---------------------------------------------------------------

    public static final String DRIVER_QUERY = "/truckdriver/DriverListActivity";//司机信息
    public static final String TRUCK_QUERY = "/truckdriver/TruckListActivity";//车辆信息
    public static final String TRANSPORT_COST = "/truckdriver/TransportCostListActivity";//运输费用单

    //司机管理Module---------------------------------------------------------------

    public static final String ZXF_SCAN = "/zxfScan/ZXFScanActivity";//扫描

    //菜鸟Module---------------------------------------------------------------
    public static final String ALLOC_SCAN = "/allot/ScanAllotActivity";//菜鸟扫描
    //菜鸟Module---------------------------------------------------------------

    //预约管理Module---------------------------------------------------------------
    public static final String PREORDER_MANAGE = "/preorder/PreOrderQueryActivity";//预约管理查询界面
    public static final String PREORDER_MANAGE_LIST = "/preorder/PreOrderManageListActivity";//预约管理 列表界面
    public static final String PREORDER_EXTRACT = "/preorder/PreOrderExtractListActivity";//预约提货 列表界面
    //预约管理Module---------------------------------------------------------------

    //档案管理Module---------------------------------------------------------------

    //无主件
    public static final String NO_MASTER = "/nomaster/NoMasterManagerActivity";//无主件管理主页面

    //档案管理Module---------------------------------------------------------------

    //仓储模块---------------------------------------------------------------

    public static final String WAREHOUSE_LOCATION_MANAGER = "/warehouseLocation/WarehouseLocationActivity";//库位管理
    //仓储模块---------------------------------------------------------------

    //仓储移库
    public static final String MOVE_WAREHOUSE = "/move/MoveWarehouseActivity";//仓储移库界面
    /**
     * Related screens need not share a first segment: the move screen uses "move" while its log
     * uses "moveWarehouse".
     */
    public static final String MOVE_WAREHOUSE_LOG = "/moveWarehouse/MoveWarehouseLogActivity";//仓储移库记录
    //仓储移库

    //物料出库
    public static final String MATERIAL_OUT_TICKET = "/material/MaterialOutTicketListActivity";//物料出库单列表
    //物料出库

    //附近营业部审核
    public static final String LEADER_GROUP_MANAGER = "/addLeaderGroupManager/AddLeaderGroupActivity";//附近营业部审核
    //附近营业部审核

    //解锁管理
    public static final String VEHICLE_UNLOCK_MANAGER = "/vehicleUnlockManager/VehicleUnlockActivity";//车辆解锁管理
    //解锁管理

    //量方模块
    public static final String WEIGHT_VOLUME_MANAGER = "/weightVolumeManager/WeightVolumeListActivity";//量方界面
    public static final String WEIGHT_VOLUME_APPLY = "/weightVolumeManager/WeightVolumeApplyActivity";//量方申请
    //量方模块

    //客户维护
    public static final String CUSTOMER_SEARCH = "/customerVip/CustomerSearchActivity";//客户维护
    /**
     * The two customer entries also sit under different first segments, "customerVip" and
     * "customer".
     */
    public static final String CUSTOMER_MONEY_MANAGE = "/customer/CustomerMoneyListActivity";//客户应收款列表
    //客户维护

    //客户拜访
    public static final String CUSTOMER_VISIT = "/customerVisit/CustomerVisitSearchActivity";//客户拜访
    //客户拜访

    //工单管理
    public static final String WORK_ORDER_MANAGE_QUERY = "/workOrderManager/WorkOrderQueryActivity";//工单管理
    public static final String MY_WORK_ORDER_QUERY = "/myWorkOrder/MyWorkOrderQueryActivity";//我的工单查询
    //工单管理

    //司机调度
    public static final String OWN_TASK = "/motorcadetask/OwnTaskActivity";//我的任务
    //司机调度

    //费用缴费
    public static final String FEES_PAYMENT = "/feesPayment/FeesPaymentQueryActivity";//费用缴费
    //费用缴费

    //大宗相关模块-----------------------------------------------------------------
    public static final String AMOUNT_DFF_PAY = "/amountpay/AmountDffSearchActivity";      //回款查询

    public static final String ORDER_AMOUNT_SETTLE = "/amountpay/OrderAmountSettleSearchActivity";      //运单冲销查询
    //大宗相关模块-----------------------------------------------------------------


    public static final String ARBITRATE_MANAGE = "/arbitrate/ArbitrateSearchActivity";//仲裁查询

    /*公共模块*/

    public static final String BASE_PREVIEW_PHOTO = "/base/PreviewPhotoActivity";//图片预览
    /**
     * This value sits in the "pay" segment and its screen name starts with a lower-case letter,
     * although it is listed under the public-module heading; its grouping comes from the string,
     * not from where it appears in this class.
     */
    public static final String POS_ARRIVED = "/pay/posArrivedActivity";

    public static final String CHARGE_APPLY_QUERY = "/chargeApply/ChargeApplyQueryActivity";      //调账查询


    /*扫描签收*/
    public static final String SCAN_SIGN = "/scansign/ScanSignActivity";
    /*公共模块 控件*/
    public static final String BASE_ORDER_EXCEPTION = "/base/BaseExceptionActivity";
    public static final String PRINT_PREVIEW = "/print/PrintPreviewActivity";

    //台账管理模块
    public static final String COD_INFO_CHANGE = "/codInfoChange/CodInfoChangeQueryActivity";//改单

    //部门往来管理
    public static final String DEPT_STATEMENT = "/deptstatement/DeptStatementSearchActivity";//部门往来查询
    /**
     * "deptstatement" above and "deptPayment" here differ in casing style, and each value must be
     * used exactly as written.
     */
    public static final String DEPT_PAYMENT = "/deptPayment/DeptPaymentSearchActivity";//部门往来付款

    //大宗签收
    public static final String ORDER_RECEIPT_PAYMENT = "/orderreceiptpayment/OrderReceiptPaymentActivity";//大宗回单缴费


    //零担应收查询
    public static final String DEPT_BALANCE = "/deptBalance/DeptBalanceListActivity";//部门往来账
    //零担应收查询

    //部门库存
    public static final String ORDER_STOCK_DEPT = "/report/ReportOrderStockDeptDetailsActivity";//订单库存
    //部门库存


    //对外预付款------------------------------------------------------------------
    public static final String PRE_PAY_MANAGE = "/prepay/PrePayManageActivity";//预付款管理
    /**
     * This prepayment entry holds "/report/ReportActivity", so it shares the "report" first
     * segment with ORDER_STOCK_DEPT rather than the "prepay" segment of its neighbours.
     */
    public static final String PRE_PAY_ACCOUNT_MANAGE = "/report/ReportActivity";//应收预付款中心账号管理
    public static final String PRE_PAY_CREDIT_MANAGE = "/prepay/PrepayCreditManageActivity";//预付款对账确认
    //对外预付款------------------------------------------------------------------


    //营业部预付款账户管理------------------------------------------------------------

    public static final String Pr_ACCOUNT_CASH_MANAGE = "/prepaymanage/PrAccountCashManageActivity";//营业部预付款账户台账查询
    /**
     * The Pr_ constants share the "prepaymanage" first segment, which is distinct from the
     * "prepay" segment used by the external-prepayment entries above.
     */
    public static final String Pr_ACCOUNT_CENTER = "/prepaymanage/PrAccountCenterActivity";//营业部预付款账户
    public static final String Pr_ACCOUNT_CREDIT_MANAGE = "/prepaymanage/PrAccountCreditManageActivity";//营业部预付款开单

    //营业部预付款账户管理------------------------------------------------------------
}
