/*
 * Holds menu permission codes as dotted strings, with enum constants for the older actions and
 * nested classes of String constants grouped by business area. Each enum constant wraps one code
 * and hands it back through toString; the nested classes hold their codes as compile-time
 * constants. Nothing here parses, checks or looks up a code, so other code uses these only as
 * values to compare against. Codes form a dotted tree: a child repeats its parent's code and adds
 * one segment, as with "Z.01.11" and "Z.01.11.01". Every value is fixed once the class is loaded,
 * so no call order matters.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 菜单动作字典集
 */
public enum MenuPressionStatus {
    
        /**
         * Each constant passes its code to the constructor once, when the enum class initialises,
         * so ORDER_INPUT.toString() yields "Z.01.01.01" while ORDER_INPUT.name() still yields
         * "ORDER_INPUT".
         */
        ORDER_INPUT ("Z.01.01.01"), // 录入
        ORDER_QUERY("Z.01.01.03"), //查询
        ORDER_MODIFY("Z.01.01.04"), //修改
        /**
         * values() returns constants in declaration order, which here does not follow code order:
         * "Z.01.01.15" comes before ORDER_DELETE's "Z.01.01.12" and HOLD_UP's "Z.01.01.18".
         */
        ORDER_INPUT_EXPREE("Z.01.01.15"),   //录入新单
        /**
         * Its code "Z.01.03.02" is a child of GOODS_BOX_MANAGE's "Z.01.03", which is declared
         * further down, so a code's parent may appear after it.
         */
        GOODS_BOX_TRANSPORT("Z.01.03.02"),    //运输
        
        CUSTOMER_SIGNIN("Z.01.05.01"), //签收客户
        DISPATCH_DELIVERY("Z.01.06.02"), //交运开单 
        
        /**
         * At two segments below "Z", "Z.01.07" is also the prefix of every code in the nested
         * Stock class. Stock.STOCK_SEND is a different string, "Z.01.07.06", so code that uses the
         * bare name must say which one it means.
         */
        STOCK_SEND("Z.01.07"), // 在库发货
        /**
         * Shares its name with Stock.STOCK_ARRIVE but not its code: "Z.01.08" here against
         * "Z.01.07.07" there.
         */
        STOCK_ARRIVE("Z.01.08"), // 在库到货
        /**
         * Parent code of the three MOVE_WAREHOUSE_* constants that follow, each of which adds one
         * segment (.01 to .03).
         */
        MOVE_WAREHOUSE_MANAGER("Z.01.11"), // 出库移仓（管理）
        MOVE_WAREHOUSE_ADD("Z.01.11.01"), // 出库移仓添加
        MOVE_WAREHOUSE_SURE("Z.01.11.02"), // 出库移仓仓库确认出库 
        MOVE_WAREHOUSE_PRINT_LABEL("Z.01.11.03"), // 出库移仓打印标签
        /**
         * ORDER_DELETE ("Z.01.01.12") is declared before ORDER_REPRINT ("Z.01.01.11"), so ordinal
         * order and code order differ even inside one group.
         */
        ORDER_DELETE("Z.01.01.12"),
        ORDER_REPRINT("Z.01.01.11"),    // 运单补打
        /**
         * Carries the same string as OrderError.ADD, so a plain string comparison cannot tell the
         * two apart.
         */
        ERROR_ORDER("Z.01.10.01"), // 错误提单录入
        
        /**
         * Parent of the four GOODS_BOX_* codes after it and of GOODS_BOX_TRANSPORT above. Their
         * suffixes are not declared in numeric order: .08 comes before .06.
         */
        GOODS_BOX_MANAGE("Z.01.03"), //容器管理
        NEW_GOODS_BOX("Z.01.03.01"), //新单
        GOODS_BOX_SEALING("Z.01.03.05"), //装箱
        GOODS_BOX_DELETE("Z.01.03.07"), //删除
        GOODS_BOX_UNLOCKED("Z.01.03.08"),
        GOODS_BOX_LOCKED("Z.01.03.06"),

        /**
         * These CUSTOMER_* codes share the "Z.01.05" prefix with CUSTOMER_SIGNIN (.01) and with
         * CustomerSign.SIGNATURE (.07), which sits in a nested class.
         */
        CUSTOMER_REPRINT("Z.01.05.02"),
        CUSTOMER_EXCEPTION("Z.01.05.03"),
        CUSTOMER_PRE_PRINT("Z.01.05.04"),
        CUSTOMER_UNSIGN("Z.01.05.05"),
        CUSTOMER_SIGN_AND_PRINT("Z.01.05.06"),

        /**
         * These sit under "Z.01.06" beside DISPATCH_DELIVERY (.02). The nested Dispatch class
         * holds that prefix itself as MANAGE, along with further codes in the same range.
         */
        DISPATCH_OUT_CAR("Z.01.06.05"),
        DISPATCH_SIGN("Z.01.06.06"),
        DISPATCH_REFUSE("Z.01.06.07"),
        DISCPATH_PRINT("Z.01.06.08"),
        DISPATCH_UPLOAD_PHOTO("Z.01.06.09"),
        
        /**
         * Parent "Z.01.12" for the NO_MASTER_* constants, which are declared only after the
         * ORDER_EDIT_APPLY group.
         */
        NO_MASTER_GOODS("Z.01.12"), //无主货物列表
        /**
         * Parent "Z.01.13" of the five constants that follow; each of them adds one segment, from
         * .01 to .05.
         */
        ORDER_EDIT_APPLY("Z.01.13"), //修单申请列表
        NEW_ORDER_EDIT_APPLY("Z.01.13.01"), //新建修单申请
        REVERT_ORDER_EDIT_APPLY("Z.01.13.02"),//撤销单申请
        AUDIT_ORDER_EDIT_APPLY("Z.01.13.03"),//审核申请修单
        ORDER_EDIT_APPLY_DETAILS("Z.01.13.04"), //修单申请单详情
        ORDER_EDIT_APPLY_LIST("Z.01.13.05"), //我的修单申请列表
        
        /**
         * Codes .06 to .08 are declared before .01 to .05, all under NO_MASTER_GOODS's "Z.01.12".
         */
        NO_MASTER_GOODS_CLAIMED("Z.01.12.06"), //认领
        NO_MASTER_GOODS_MY_CLAIMED("Z.01.12.07"), //我的认领记录
        NO_MASTER_GOODS_REPORT("Z.01.12.08"), //无主货物报表
        NO_MASTER_REPORT("Z.01.12.01"), //无主货物上报
        NO_MASTER_CLAIMED_APPLY("Z.01.12.02"), //认领申请
        NO_MASTER_AUDITING("Z.01.12.03"), //审核
        NO_MASTER_CANCLE_APPLY("Z.01.12.04"), //撤销申请
        NO_MASTER_MODIFY_REPORT("Z.01.12.05"), //无主货物上报后修改
        
        /**
         * Starts a three-level branch: "Z.01.17", then "Z.01.17.02", then "Z.01.17.02.01" to
         * ".03". At five segments, these are the deepest codes in the enum.
         */
        TRANSFER_SETTLE("Z.01.17"),    //中转结算
        TRANSFER_SETTLE_MANAGE("Z.01.17.01"), //转结管理
        TRANSFER_SETTLE_SIGNIN("Z.01.17.02"), //转结签收
        TRANSFER_SETTLE_SIGNIN_SIGIN("Z.01.17.02.01"), //转结签收
        TRANSFER_SETTLE_SIGNIN_UNSIGIN("Z.01.17.02.02"), //转结撤销签收
        TRANSFER_SETTLE_SIGNIN_PRINT("Z.01.17.02.03"), //转结签收打印
        
        /**
         * Its code "Z.01.17.03" is a direct child of TRANSFER_SETTLE and a sibling of
         * TRANSFER_SETTLE_SIGNIN, not a child of it.
         */
        TRANSFER_SETTLE_CANCEL("Z.01.17.03"), //撤销转接单  
        
        /**
         * At only two segments, "Z.03" is the shortest enum code. It is the same string as
         * PrePayManage.MANAGE.
         */
        PRE_PAY_MANAGE("Z.03"), //账户管理
        
        /**
         * These three codes also appear in PrePayManage under other names: "Z.03.01" as
         * Account_Manage, "Z.03.02" as Prepay_Credit_Manage and "Z.03.03" as Cash_Manage.
         */
        PRE_PAY_WITHDRAW_APPLY("Z.03.01"), //提现申请
        PRE_PAY_ACCOUNT_MANGER("Z.03.02"), //账户管理 
        PRE_PAY_CREDIT_MANAGE("Z.03.03"), //授信申请
        
        /**
         * Parent "Z.01.18" of the four REVERSE_* codes below. The nested Return class uses its own
         * tree under "Z.01.22".
         */
        REVERSE_MANAGE("Z.01.18"), //反结算/返货
        REVERSE_APPLY("Z.01.18.01"), //返货申请
        REVERSE_AUDIT("Z.01.18.02"), //返货审核
        REVERSE_REJECT("Z.01.18.03"), //驳回
        REVERSE_CANCEL("Z.01.18.04"), //撤销申请
        
        /**
         * Parent "Z.01.09" of the CLAIM_* codes. The nested Arbitrate class keeps a separate tree
         * under "Z.01.23", so the two sets share no strings.
         */
        CLAIM_MANAGE("Z.01.09"), //理赔管理 
        CLAIM_APPLY("Z.01.09.01"), //理赔申请 
        CLAIM_CANCEL("Z.01.09.02"), //撤销申请
        CLAIM_REJECT("Z.01.09.03"), //驳回
        CLAIM_AUDIT("Z.01.09.04"), //审核
        CLAIM_UPDATE("Z.01.09.06"), //完善理赔信息
        CLAIM_DEAL_RECORD("Z.01.09.07"), //申赔处理记录
        CLAIM_DUTY("Z.01.09.08"), //责任判定
        CLAIM_PAY("Z.01.09.09"), //理赔支付
        CLAIM_FINISH("Z.01.09.10"), //理赔结单
        
        /**
         * Parent "Z.01.20" of the two RECV_GOODS_* codes that follow.
         */
        RECV_GOODS_MANAGE("Z.01.20"), //收货管理
        RECV_GOODS_TASK("Z.01.20.01"), //收货任务
        RECV_GOODS_CONFIRM("Z.01.20.02"), //确认收货
        
        /**
         * The "Z.01.19" codes are split in two: .01 to .04 and .08 here, and .05 to .07 after
         * OBSOLETE_ORDER_RECORD. The enum holds no constant for the bare "Z.01.19" prefix.
         */
        CASHIER_ACTIVITY("Z.01.19.01"), //收银会话
        PENDING_PAYMENT("Z.01.19.02"), //待收款记录
        DELIVERY_RECEIPT("Z.01.19.03"), //中转/派送/回单收款
        HISTORY_PAYMENT("Z.01.19.04"), //历史收款查询
        SHIPPER_RECEIPT("Z.01.19.08"), //发货人收款
        
        OBSOLETE_ORDER_RECORD("Z.01.15"), //作废提单记录
        
        /**
         * Ends the "Z.01.19" group that was broken off by OBSOLETE_ORDER_RECORD.
         */
        PAYMENT_ASSISTANT("Z.01.19.05"), //收款助手
        POS_ASSISTANT("Z.01.19.06"), //POS助手
        POS_ARRIVED("Z.01.19.07"), //实到
        
        /**
         * Same string as TransportCost.MANAGE, "Z.01.01.18", so a string match on that code fits
         * both names.
         */
        HOLD_UP("Z.01.01.18"), //抱货
        /**
         * The semicolon ends the constant list; the field, constructor and nested classes can only
         * follow it.
         */
        REMOVE_HOLD_UP("Z.01.01.19"); //解抱
        
        /**
         * A static field, not an enum constant, so values() never returns it and valueOf cannot
         * produce it. Because it is a compile-time constant, its value is copied into the classes
         * that use it, and they must be recompiled if it changes.
         */
        public static final String COMPANY_NOTICE = "Z.07.03";
        /**
         * Holds the dotted code. Only the constructor writes it and only toString reads it.
         */
        private String menuPressionStatus;
        /**
         * Enum constructors are implicitly private, so only the constants above can call it, each
         * once at class initialisation. Every one of them passes a non-empty literal.
         */
        MenuPressionStatus(String menuPressionStatus) {
            this.menuPressionStatus = menuPressionStatus;
        }
      
        /**
         * Returns the code instead of the constant name, so string concatenation and
         * String.valueOf both print codes: "" + CLAIM_PAY gives "Z.01.09.09".
         */
        @Override
       public String toString() {
        // valueOf(String) still matches names, not codes. valueOf("ORDER_INPUT") returns the
        // constant, but valueOf("Z.01.01.01") throws IllegalArgumentException. Getting from a code
        // to its constant means comparing toString() across values().
        return this.menuPressionStatus;
    }
        
        /**
         * 交运
         * 
         */
        public class Dispatch {
            /**
             * Like every nested class here, Dispatch holds only compile-time String constants,
             * which are read through the class name without any instance. MANAGE "Z.01.06" is the
             * parent of the enum's DISPATCH_* codes.
             */
            public static final String MANAGE = "Z.01.06";
            /**
             * The four DELIVERY_* codes add a fifth segment under the lowercase menu constant
             * "Z.01.06.01": HDR and COMMIT end in .01 and .02, and their batch forms in .03 and
             * .04.
             */
            public static final String DELIVERY_HDR = "Z.01.06.01.01";
            public static final String DELIVERY_COMMIT = "Z.01.06.01.02";
            public static final String DELIVERY_HDR_BATCH = "Z.01.06.01.03";
            public static final String DELIVERY_COMMIT_BATCH = "Z.01.06.01.04";
            /**
             * Parent code of the four DELIVERY_* constants above it, even though it is declared
             * after them.
             */
            public static final String menu = "Z.01.06.01";
            /**
             * SIGNATURE (.10) and NAVIGATION (.12) are direct children of MANAGE, siblings of the
             * enum's DISPATCH_* constants.
             */
            public static final String SIGNATURE = "Z.01.06.10";
            public static final String NAVIGATION = "Z.01.06.12";
        }
        /**
         * 库存分配
         */
        public class Allot{
            /**
             * ALLOT_SCAN extends the "Z.01.01" range used by the ORDER_* constants and is the
             * parent of the two codes after it.
             */
            public static final String ALLOT_SCAN = "Z.01.01.09";
            public static final String ALLOT_BY_BT = "Z.01.01.09.01";
            public static final String ALLOT_ALL_BY_CB = "Z.01.01.09.02";
        }
        
        /**
         * 已到
         * 
         */ 
        public class ArriveVoyage {
            /**
             * MANAGE "Z.01.04" is also the prefix of the codes in ScanSign and ZXFScan. All the
             * other codes here add one segment to it.
             */
            public static final String MANAGE = "Z.01.04";//已到
            public static final String ARRIVE_ALL = "Z.01.04.01"; //已到
            public static final String ARRIVE_WITH_BTN = "Z.01.04.02"; //已到到货扫描
            public static final String FINISH_VOYAGE = "Z.01.04.04"; //完成
            public static final String SURE_VOYAGE = "Z.01.04.05"; //确认
            public static final String UNSEAL_VOYAGE = "Z.01.04.06"; //解封
            public static final String ARRIVE_SELECT_ALL = "Z.01.04.07"; //全选
            public static final String ARRIVE_SELECT_SIGNLE = "Z.01.04.08"; //单选
            public static final String ARRIVE_WITH_NO_VOYAGE = "Z.01.04.10"; //无车次扫描到货
            public static final String SELECT_ORDERBARNO_ARRIVE = "Z.01.04.11";//提单条码按钮
        }
        
        /**
         * 干线装载（车次）
         * 
         */
        public class VoyageLoad {
            /**
             * MANAGE "Z.01.02" is the parent of this class's codes and also of Transport.MANAGE
             * ("Z.01.02.11") and TransportTicket.MANAGE ("Z.01.02.18"), which are kept in their
             * own classes.
             */
            public static final String MANAGE = "Z.01.02"; //干线装载
            public static final String LOAD_ALL = "Z.01.02.01"; //车次装载
            public static final String LOAD_WITH_NO_BARCODE = "Z.01.02.02"; //无条码库存装载
            public static final String ADD_VOYAGE = "Z.01.02.03"; //新建车次
            public static final String VOYAGE_COMMIT = "Z.01.02.04"; // 车次提交
            public static final String DELETE_VOYAGE = "Z.01.02.05"; //删除车次
            public static final String SELECT_ALL_LOAD = "Z.01.02.07"; // 全选
            public static final String PRINT_VOYAGE_DTL = "Z.01.02.09"; // 打印车次配载
            public static final String SELECT_SIGNLE_LOAD = "Z.01.02.10"; // 单选
            public static final String PRINT_VOYAGE = "Z.01.02.12"; // 打印车次
            public static final String SELECT_ORDERBARNO_LOAD = "Z.01.02.13"; // 提单条码
            public static final String CANCEL_SEND = "Z.01.02.14"; //撤销发车
            public static final String VOYAGE_UNLOCK = "Z.01.02.15"; //车次解锁
            public static final String WEIGHT_REGISTER = "Z.01.02.17"; //重量登记
        }
        /**
         *  干线装载（运单）
         */
        public class Transport{
            /**
             * Every other code in this class adds one segment to MANAGE. They are declared out of
             * order: .03, .02 and .01 come first.
             */
            public static final String MANAGE = "Z.01.02.11"; //干线装载
            public static final String CREATE = "Z.01.02.11.03"; // 干线装载（运单） 创建合同
            public static final String PRINT_TRANSPORT = "Z.01.02.11.02"; //干线装载（运单）打印运单
            public static final String UP_CONTRACT = "Z.01.02.11.01"; //干线装载（运单）上传合同
            public static final String EDIT = "Z.01.02.11.04"; //干线装载（运单）编辑合同
            public static final String DELETE = "Z.01.02.11.05"; //干线装载（运单）删除合同
            public static final String TRANSPORT_MANAGE = "Z.01.02.11.06"; //干线装载（运单）管理
            public static final String TRANSPORT_LOAD = "Z.01.02.11.07"; //干线装载（运单）装载  
            public static final String LOAD_BY_ITEM_ORDER = "Z.01.02.11.08"; //干线装载（运单）提单
            public static final String LOAD_BY_INPUT_ORDER_NO = "Z.01.02.11.09"; //干线装载（运单）输入运单
            public static final String LOAD_BY_SELECT_ALL = "Z.01.02.11.10"; //干线装载（运单）全选
            public static final String LOAD_BY_SELECT_SIGN = "Z.01.02.11.11"; //干线装载（运单）单选
            
        }
        /**
         * 根据运单列表装载
         */
        public class TransportTicket{
        	/**
        	 * MANAGE belongs to the "Z.01.02" branch, but ADD is under MaterialOutTicket.ADD's
        	 * "Z.08.03.01". module is a plain word, not a dotted code.
        	 */
        	public static final String MANAGE = "Z.01.02.18";
        	public static final String ADD = "Z.08.03.01.01";
        	public static final String module = "truckingOrder";
        }
        /**
         * 物料出库单
         */
        public class MaterialOutTicket{
        	/**
        	 * MANAGE is the parent of ADD. module holds a plain word beside the codes, as it does
        	 * in several other classes here.
        	 */
        	public static final String MANAGE = "Z.08.03";
        	public static final String ADD = "Z.08.03.01";
        	public static final String module = "supplyOutstock";
        }

        /**
         * 在库
         * 
         */
        public class Stock {
            /**
             * All these codes extend the enum's STOCK_SEND code "Z.01.07". The module word is
             * declared between them and is not part of the code sequence.
             */
            public static final String STOCK_BY_ORDER = "Z.01.07.01"; //根据提单出库
            public static final String STOCK_BY_BTN = "Z.01.07.02"; //入库扫描按钮
            public static final String STOCK_UP_PHOTO = "Z.01.07.03"; //批量上传照片
            public static final String STOCK_SEND = "Z.01.07.06"; //库存发货
            public static final String STOCK_ARRIVE = "Z.01.07.07"; // 在库到货
            public static final String module = "stockCheckHdr";
            public static final String STOCK_SCAN = "Z.01.07.08"; // 在库扫描
            public static final String STOCK_ALLOTMENT = "Z.01.07.09"; // 在库分配
        }

        /**
         * 客户代签回单
         * 
         */
        public class CustomerSign {
            /**
             * Adds .07 to the "Z.01.05" group that the enum's CUSTOMER_* constants use.
             */
            public static final String SIGNATURE = "Z.01.05.07"; // 签收签名
        }

        /**
         * 客户管理
         * 
         */
        public class Customer {
            /**
             * Follows the common pattern: MANAGE is the parent code and each action adds one
             * segment. CustomerVisit, OrderFree and CustomerMoneyPression share the "Z.04" prefix.
             */
            public static final String MANAGE = "Z.04.04";
            public static final String ADD = "Z.04.04.01";
            public static final String UPDATE = "Z.04.04.02";
            public static final String DELETE = "Z.04.04.03";
            public static final String AUDIT = "Z.04.04.04";
        }
        
        /**
         * 货款非现金结算对账
         */
        public class CustomerMoneyPression {
            /**
             * Actions .01 to .06 under MANAGE, declared in an order that does not follow their
             * suffixes.
             */
            public static final String MANAGE = "Z.04.03";
            public static final String CONSIGNEE = "Z.04.03.01";
            public static final String SHIPPER = "Z.04.03.02";
            public static final String DELETE = "Z.04.03.03";
            public static final String UPDATE = "Z.04.03.04";
            public static final String AUDIT = "Z.04.03.05";
            public static final String ADD = "Z.04.03.06";
        }

        /**
         * Every report code sits directly under "Z.02", and no constant holds that bare prefix.
         * They are declared out of numeric order, so a new code must be checked against all of
         * them to stay unique.
         */
        public class Report {
            // 订单来源明细
            public static final String ORDER_REV_SUM = "Z.02.01";
            // 订单主表
            public static final String BILL_TOTAL = "Z.02.07";
            // 在库表头统计
            public static final String BILL_STOCK = "Z.02.03";
            // 返货表头统计
            public static final String DISC_STOCK = "Z.02.04";
            // 签收统计
            public static final String CUST_SIGNIN_SUM = "Z.02.05";
            // 返货汇总统计
            public static final String DISC_STOCK_SUM = "Z.02.06";
            // 返货单明细查询
            public static final String DISC_ORDER = "Z.02.09";
            // 区间返货物品汇总
            public static final String DISC_ITEM_SUM = "Z.02.02";
            // 结算明细表
            public static final String PAYMENT = "Z.02.10";
            // 滞留货物明细
            public static final String RETENTION_ORDER = "Z.02.08";
            // 未到签收货物表
            public static final String DEPART = "Z.02.15";
            // 月份收入汇总表
            public static final String MONTH_ORDER_REV_SUM = "Z.02.38";
            
            // 来款在库统计
            public static final String AMOUNT_COD_TOTAL = "Z.02.31";
            // 中转报表
            public static final String TRANSFER_REPORT = "Z.02.39";
            // 线路签收时效报表
            public static final String LINE_SIGN_REPORT = "Z.02.40";
            // 省际预分统计表
            public static final String PROVINCE_PRE_SETTLE = "Z.02.41";
            // 省际预分记录表
            public static final String PRE_PROVINCE_SETTLE_RECORD = "Z.02.42";
            // 线路对账单
            public static final String LINE_ACCOUNT_RECONCILIATION = "Z.02.43";
            // 部门对账收入汇总表
            public static final String DEPT_ACCOUNT_RECONCILIATION = "Z.02.44";

            // 揽货报表
            public static final String ORDER_VISIT = "Z.02.18";
            // 揽货员工销售走访汇总表
            public static final String ORDER_SALES = "Z.02.19";
            // 揽货员工销售走访
            public static final String ORDER_USER_REPORT = "Z.02.20";

            // 仓库库存总流水表
            public static final String WARE_HOUSE_STOCK = "Z.02.21";
            // 装载及查询
            public static final String SCAN_LOAD_BY_USER = "Z.02.27";
            // 出库及查询
            public static final String SCAN_OUT_BY_USER = "Z.02.28";
            // 部门利润表
            public static final String DEPT_PROFIT_REPORT = "Z.02.29";
            // 中转单据
            public static final String TRANSPORT_ORDER_BILL = "Z.02.25";
            // 运单反结算
            public static final String TRANSPORT_ORDER_DISC = "Z.02.26";
            // 干线装载报表
            public static final String VOYAGE_LOAD = "Z.02.23";
            // 干线发车记录
            public static final String VOYAGE_OUT = "Z.02.24";
            
            // 线路利润分成表
            public static final String LINE_PROFIT_DIVIDE = "Z.02.16";
            
            /**
             * 提单时效监控查询
             */
            public static final String ARAP_YJHD_MONITOR = "Z.02.48";
            /**
             * 日到达情况汇总
             */
            public static final String DAILY_ARRIVAL_REPORT = "Z.02.49";
            /**
             * 货量汇总分析表
             */
            public static final String CARGO_DATA_SUMMARY = "Z.02.52";
            /**
             * 各线路未到货情况汇总分析
             */
            public static final String LINE_DATA_SUMMARY = "Z.02.50";
            /**
             * 库存汇总分析
             */
            public static final String STORE_DATA_SUMMARY = "Z.02.51";
            /**
             * 线路时效拦截报表
             */
            public static final String INTERCEPT_REPORT = "Z.02.47";
            /**
             * 紧急线路报表
             */
            public static final String URGENT_REPORT = "Z.02.46";
            /**
             * 单量核价统计报表
             */
            public static final String ORDER_EFFICIENCY = "Z.02.45";
            /**
             * 自开发票卸货查询
             */
            public static final String SELF_INVOICING_UNLOADING = "Z.02.59";
            /**
             * 目的地结余会计报表
             */
            public static final String DESTINATION_BALANCE = "Z.02.60";
            /**
             * 应收应付报表
             */
            public static final String RECEIVABLE_AND_PAYABLE = "Z.02.61";
            /**
             * 明细分拣对账报表
             */
            public static final String DELIVERY_PROPORTION = "Z.02.53";
            /**
             * 发车比例自动计算报表
             */
            public static final String DEST_TRANSFER_PROPORTION_REPORT = "Z.02.55";
            /**
             * 滞留货物汇总表
             */
            public static final String DISC_TRANSFER_PROPORTION_REPORT = "Z.02.54";
            /**
             * 承运商发车货量比例自动计算
             */
            public static final String CARRIER_TRANSFER_PROPORTION_REPORT = "Z.02.56";
            /**
             * 成本利润表
             */
            public static final String COST_REPORT = "Z.02.57";
            /**
             * 可视化监控系统
             */
            public static final String VISUAL_REPORT = "Z.02.58";
            /**
             * 科目利润表
             */
            public static final String SUBIECT_PROFIT = "Z.02.62";
        }

        /**
         * 账户中心
         */
        public class PrePayManage {
            /**
             * MANAGE and three other codes here repeat strings from the enum's PRE_PAY_*
             * constants. Cash_* codes extend "Z.03.03" and Prepay_Credit_* codes extend "Z.03.02".
             */
            public static final String MANAGE = "Z.03";
            public static final String Cash_Manage = "Z.03.03";  //授信申请管理
            public static final String Cash_Add = "Z.03.03.01";  //新增授信申请
            public static final String Cash_Delete = "Z.03.03.02";  //删除授信申请
            
            public static final String Cash_Audit = "Z.03.03.03";  //审核通过
            
            /**
             * "Z.03.04" has no child codes in this class.
             */
            public static final String Account_Center = "Z.03.04";
            
            public static final String Account_Manage = "Z.03.01";
            public static final String Prepay_Credit_Manage = "Z.03.02";
            public static final String Prepay_Credit_Add_line = "Z.03.02.01"; //新增授信申请-线上
            public static final String Prepay_Credit_Add_unline = "Z.03.02.02"; //新增授信申请-线下
            public static final String Prepay_Credit_Audit = "Z.03.02.03"; //预约额度审核
        }

        /**
         * 运单路由
         */
        public class OrderRoute {
            /**
             * Both codes sit in the "Z.01.01" range beside the ORDER_* constants, as siblings
             * rather than parent and child.
             */
            public static final String MainRouteAdd = "Z.01.01.13";
            public static final String DtlRouteAdd = "Z.01.01.14";
        }

        /**
         * MANAGE "Z.05.01" is the parent of the ADD, UPDATE and DELETE actions. Several other
         * classes here also use "Z.05".
         */
        public class CodPayment {
            public static final String MANAGE = "Z.05.01";
            public static final String ADD = "Z.05.01.01";
            public static final String UPDATE = "Z.05.01.02";
            public static final String DELETE = "Z.05.01.03";
        }

        /**
         * 返货操作
         * 
         */
        public class Return {
            /**
             * A separate tree from the enum's REVERSE_* constants: "Z.01.22" here against
             * "Z.01.18" there.
             */
            public static final String MANAGE = "Z.01.22"; //返货操作
            public static final String APPLY = "Z.01.22.01"; //返货申请
            public static final String AUDIT = "Z.01.22.02"; //返货审核
            public static final String CANCEL_APPLY = "Z.01.22.03"; //撤销申请
            public static final String REJECT = "Z.01.22.04"; //驳回
            public static final String RETURN_ORDER_RETURN = "Z.01.22.05"; //返货退货
        }

        /**
         * 理赔操作
         * 
         */
        public class Arbitrate {
            /**
             * Actions .01 to .08 under MANAGE, declared in suffix order.
             */
            public static final String MANAGE = "Z.01.23"; //理赔管理
            public static final String ADD = "Z.01.23.01"; //理赔申请
            public static final String UPDATE = "Z.01.23.02"; //完善理赔信息
            public static final String CANCEL = "Z.01.23.03"; //撤销申请
            public static final String ACCEPT = "Z.01.23.04"; //申赔受理
            public static final String DEAL = "Z.01.23.05"; //申赔处理
            public static final String AUDIT = "Z.01.23.06"; //理赔结单审核
            public static final String FINISH = "Z.01.23.07"; //理赔结单
            public static final String PAY = "Z.01.23.08"; //理赔支付
        }

        /**
         * 回单处理
         */
        public class Receipt {
            /**
             * RECEIPT_ELECTRONIC ("Z.01.24.06") is itself the parent of three five-segment codes.
             * receiptElectronicModule is a plain word, not a code.
             */
            public static final String MANAGE = "Z.01.24"; //回单管理
            public static final String SEND = "Z.01.24.01"; //电子回单管理送货成功
            public static final String ACCEPT = "Z.01.24.02"; //电子回单管理领取
            public static final String BATCH_ADD = "Z.01.24.03"; //批量添加
            public static final String BATCH_DELETE = "Z.01.24.04"; //批量删除
            public static final String SELECT_ALL = "Z.01.24.05"; //全选
            public static final String RECEIPT_ELECTRONIC = "Z.01.24.06"; //电子回单
            public static final String RECEIPT_ELECTRONIC_UPDATE = "Z.01.24.06.01"; //电子回单修改
            public static final String RECEIPT_ELECTRONIC_DELETE = "Z.01.24.06.02"; //电子回单删除
            public static final String RECEIPT_ELECTRONIC_AUDIT = "Z.01.24.06.03"; //电子回单审核
            public static final String receiptElectronicModule = "electronicReceipt"; //电子回单模块
        }

        /**
         * 驾驶员管理
         */
        public class Driver{
            /**
             * Driver, Truck and the enum's COMPANY_NOTICE share the "Z.07" prefix, at .02, .01 and
             * .03.
             */
            public static final String MANAGE = "Z.07.02"; //驾驶员管理
            public static final String ADD = "Z.07.02.01"; //添加驾驶员
            public static final String EDIT = "Z.07.02.02"; //修改驾驶员
            public static final String DELETE = "Z.07.02.03"; //删除驾驶员
        }
        
        /**
         * 车辆管理
         */
        public class Truck{
            /**
             * MANAGE "Z.07.01" is the parent of the three vehicle actions below.
             */
            public static final String MANAGE = "Z.07.01"; //车辆管理
            public static final String ADD = "Z.07.01.01"; // 添加车辆
            public static final String EDIT = "Z.07.01.02"; // 修改车辆
            public static final String DELETE = "Z.07.01.03"; // 删除车辆
        }
        
        /**
         * 错误提单录入
         */
        public class OrderError {
            /**
             * MANAGE is the parent of ADD, which holds the same string as the enum's ERROR_ORDER.
             */
            public static final String MANAGE = "Z.01.10"; //错误提单管理
            public static final String ADD = "Z.01.10.01"; // 错误提单录入
            public static final String CANCEL = "Z.01.10.02"; // 错误提单撤销
            public static final String REPLY = "Z.01.10.03"; // 回复
            public static final String FINISH = "Z.01.10.04"; // 结单
            public static final String CLAIM = "Z.01.10.05"; // 申赔按钮
        }

        /**
         * 放弃付款回单
         * 
         */
        public class Renounce {
            /**
             * The actions .01 to .05 each add one segment to MANAGE "Z.01.16".
             */
            public static final String MANAGE = "Z.01.16"; //放弃付款回单
            public static final String APPLY = "Z.01.16.01"; //申请
            public static final String CANCEL_APPLY = "Z.01.16.02"; //撤销申请
            public static final String AUDIT = "Z.01.16.03"; //审核
            public static final String REJECT = "Z.01.16.04"; //驳回
            public static final String PRINT = "Z.01.16.05"; //打印
        }

        /**
         * 科目配置
         * 
         */
        public class FeesPayment {
            /**
             * Codes under "Z.05.07". module is a plain word.
             */
            public static final String MANAGE = "Z.05.07";
            public static final String ADD = "Z.05.07.01";
            public static final String DELETE = "Z.05.07.02";
            public static final String AUDIT = "Z.05.07.03";
            public static final String module = "chargePending";
        }

        /**
         * "Z.04.01" is the parent of the three actions below it.
         */
        public class CustomerVisit {
            public static final String MANAGE = "Z.04.01";
            public static final String ADD = "Z.04.01.01";
            public static final String UPDATE = "Z.04.01.02";
            public static final String DELETE = "Z.04.01.03";
        }

        /**
         * 订单免收设置
         * 
         */
        public class OrderFree {
            /**
             * MANAGE "Z.04.02" is the parent of QUERY and FREED.
             */
            public static final String MANAGE = "Z.04.02";
            public static final String QUERY = "Z.04.02.01";
            public static final String FREED = "Z.04.02.02";
        }


        /**
         * 部门结单
         * 
         */
        public class DeptPayment {
            /**
             * Actions .01 to .06 under MANAGE "Z.05.06", declared in suffix order.
             */
            public static final String MANAGE = "Z.05.06";
            public static final String AUDIT = "Z.05.06.01";
            public static final String CANCEL_AUDIT = "Z.05.06.02";
            public static final String ADD_PAYMENT = "Z.05.06.03";
            public static final String ADD = "Z.05.06.04";
            public static final String DELETE = "Z.05.06.05";
            public static final String QUERY = "Z.05.06.06";
        }

        /**
         * DeptStatement, AmountDffPay and OrderAmountSettle each hold only one MANAGE code in
         * "Z.05".
         */
        public class DeptStatement {
            public static final String MANAGE = "Z.05.02";
            
        }

        public class AmountDffPay {
            public static final String MANAGE = "Z.05.03";
        }

        /**
         * 商务结单
         * 
         */
        public class OrderAmountSettle {
            public static final String MANAGE = "Z.05.05";
        }
        
        /**
         * 主计费
         */
        public class OrderReceiptPayment {
            /**
             * MANAGE sits under "Z.05". module is a plain word.
             */
            public static final String MANAGE = "Z.05.10";
            public static final String module = "orderChargeVerification";
        }
        
        /**
         * 到付款变更
         * 
         */
        public class CodeInfoChange {
            /**
             * MANAGE "Z.05.09" is the parent of the five actions .01 to .05.
             */
            public static final String MANAGE = "Z.05.09";
            public static final String ACCOUNT_CHANGE_APPLY = "Z.05.09.01";
            public static final String COD_CHANGE_APPLY = "Z.05.09.02";
            public static final String EDIT = "Z.05.09.03";
            public static final String AUDIT = "Z.05.09.04";
            public static final String BACK_OUT = "Z.05.09.05";
        }

        /**
         * 提单申请单
         * 
         */
        public class PreOrder {
            /**
             * Actions .01 to .07 under MANAGE "Z.01.14". QUERY_MENU and EXTRACT_MENU are codes of
             * the same depth as the other actions.
             */
            public static final String MANAGE = "Z.01.14";
            public static final String UPDATE = "Z.01.14.01";
            public static final String COMMIT = "Z.01.14.02";
            public static final String EXTRACT = "Z.01.14.03";
            public static final String BATCH_EXTRACT = "Z.01.14.04";
            public static final String QUERY_MENU = "Z.01.14.05";
            public static final String EXTRACT_MENU = "Z.01.14.06";
            public static final String OBSOLETE = "Z.01.14.07";
        }

        /**
         * MANAGE "Z.05.08" is the parent of UPDATE and ADD_PAYMENT.
         */
        public class DeptBalance {
            public static final String MANAGE = "Z.05.08";
            public static final String UPDATE = "Z.05.08.01";
            public static final String ADD_PAYMENT = "Z.05.08.02";
        }

        /**
         * 应支付运费科目
         * 
         */
        public class TransportCost {
            /**
             * MANAGE is the same string as the enum's HOLD_UP. The four action codes add a fifth
             * segment to it. module is a plain word.
             */
            public static final String MANAGE = "Z.01.01.18";
            public static final String ADD = "Z.01.01.18.01";
            public static final String EDIT = "Z.01.01.18.02";
            public static final String DELETE = "Z.01.01.18.03";
            public static final String AUDIT = "Z.01.01.18.04";
            public static final String module = "transportationCost";
        }

        /**
         * 提单品名说明设置
         * 
         */
        public class ItemDesc {
            public static final String MANAGE = "Z.01.01.16";
        }

        /**
         * 订单删除
         * 
         */
        public class OrderDelete {
            /**
             * Its "Z.01.01.17" tree is a separate string range from the enum's ORDER_DELETE
             * "Z.01.01.12".
             */
            public static final String MANAGE = "Z.01.01.17";
            public static final String Apply = "Z.01.01.17.01";
            public static final String Repeal = "Z.01.01.17.02";
            public static final String Audit = "Z.01.01.17.03";
        }
        
        /**
         * 修重申请单
         *
         */
        public class WeightVolume {
            /**
             * The module word is declared between MANAGE and the action codes .01 to .04.
             */
            public static final String MANAGE = "Z.01.30";
            public static final String module = "weightVolumeManger";
            public static final String APPLY = "Z.01.30.01";
            public static final String EDIT = "Z.01.30.02";
            public static final String BACK_OUT = "Z.01.30.03";
            public static final String AUDIT = "Z.01.30.04";
        }
        
        /**
         * 我的工单
         *
         */
        public class MyWorkOrder {
            /**
             * Holds only the "Z.01.29" code, which sits next to WorkOrderManage's "Z.01.28".
             */
            public static final String MANAGE = "Z.01.29";
        }
        
        /**
         * 工单管理
         */
        public class WorkOrderManage {
            /**
             * Actions .01 to .05 under MANAGE "Z.01.28".
             */
            public static final String MANAGE = "Z.01.28";
            public static final String ADD = "Z.01.28.01";
            public static final String DELETE = "Z.01.28.02";
            public static final String ASSIGN = "Z.01.28.03";
            public static final String CIRCULATION = "Z.01.28.04";
            public static final String MODIFY = "Z.01.28.05";
        }
        
        /**
         * 收款申请记录
         */
        public class ChargeApplyRecord {
            /**
             * Actions .01 to .04 under MANAGE "Z.01.27".
             */
            public static final String MANAGE = "Z.01.27";
            public static final String ADDAPPLY = "Z.01.27.01";
            public static final String MODIFYAPPLY = "Z.01.27.02";
            public static final String CANCELAPPLY = "Z.01.27.03";
            public static final String CHECKAPPLY = "Z.01.27.04";
        }
        
        /**
         * 派送组
         */
        public class LoaderGroup {
            /**
             * Actions .01 to .03 under MANAGE "Z.01.32".
             */
            public static final String MANAGE = "Z.01.32";
            public static final String ADD = "Z.01.32.01";
            public static final String DELETE = "Z.01.32.02";
            public static final String MODIFY = "Z.01.32.03";
        }
        
        /**
         * 库存查看
         */
        public class StockLook {
            /**
             * The two stock views add one segment each to "Z.01.26".
             */
            public static final String MANAGE = "Z.01.26";
            public static final String GLOBAL_STOCK = "Z.01.26.01";
            public static final String DEPT_STOCK = "Z.01.26.02";
        }
        
        /**
         * 签收货物(签收扫描)
         */
        public class ScanSign {
            /**
             * SCAN_SIGN extends ArriveVoyage.MANAGE's "Z.01.04" and is the parent of QUERY and
             * SIGN.
             */
            public static final String SCAN_SIGN = "Z.01.04.15";
            public static final String QUERY = "Z.01.04.15.01";
            public static final String SIGN = "Z.01.04.15.02";
        }
        
        /**
         * 预约扣单
         */
        public class preOrderHdrOms {
            /**
             * MANAGE sits under "Z.01.01", while the four action codes sit under "Z.01.31". module
             * repeats the class name as a plain word.
             */
            public static final String MANAGE = "Z.01.01.21";
            public static final String ADD = "Z.01.31.01";
            public static final String MODIFY = "Z.01.31.02";
            public static final String DELETE = "Z.01.31.03";
            public static final String PRINT = "Z.01.31.04";
            public static final String module = "preOrderHdrOms";
        }
        
        /**
         * 运费审核
         */
        public class OrderFreightAudit {
            /**
             * QUERY and AUDIT add a fifth segment under MANAGE "Z.01.01.20".
             */
            public static final String MANAGE = "Z.01.01.20";
            public static final String QUERY = "Z.01.01.20.01";
            public static final String AUDIT = "Z.01.01.20.02";
        }
        
        /**
         * 我司拒签
         */
        public class ZXFScan {
            /**
             * INPUT "Z.01.04.17" is a sibling of MANAGE "Z.01.04.16" under "Z.01.04", not a child
             * of it.
             */
            public static final String MANAGE = "Z.01.04.16";
            public static final String INPUT = "Z.01.04.17";
            public static final String module = "zxfScan";
        }
        
        /**
         * 承运商管理
         */
        public class CarrierManage {
            /**
             * QUERY holds suffix .01 but is declared after .02 to .04. module is a plain word.
             */
            public static final String MANAGE = "Z.01.33";
            public static final String ADD = "Z.01.33.02";
            public static final String MODIFY = "Z.01.33.03";
            public static final String DELETE = "Z.01.33.04";
            public static final String QUERY = "Z.01.33.01";
            public static final String module = "carrierManage";
        }

}
