package com.prironor.main.modulebase.entity.dicts;

/**
 * Values are case-sensitive dictionary type keys. ONE to FOUR are digit strings, not ints.
 */
public class DictionaryTypeCode {
    // one 表示数字 1
    public static final String ONE = "1";
    // two 表示数字 2
    public static final String TWO = "2";
    // three 表示数字 3
    public static final String THREE = "3";
    // four 表示数字 4
    public static final String FOUR = "4";

    // BankName 开户银行
    public static final String BANK_NAME = "BankName";

    // AmountPaidType 付款方式
    public static final String AMOUNT_PAID_TYPE = "AmountPaidType";

    // ChargeType 付费方式
    public static final String CHARGE_TYPE = "ChargeType";
    // DeptBalanceType 部门结算方式
    public static final String DEPT_BALANCE_TYPE = "DeptBalanceType";

    // ClaimService 索赔服务
    public static final String CLAIM__SERVICE = "ClaimService";

    // AmountCodService 代收货款服务
    public static final String AMOUNT_COD_SERVICE = "AmountCodService";

    // UrgentLevel 加急等级
    public static final String URGENT_LEVEL = "UrgentLevel";

    //WorkType 工作类型
    public static final String WORK_TYPE = "WorkType";

    // DutyType 责任类型
    public static final String DUTY_TYPE = "DutyType";
    // DutyPicType 责任类型图片
    public static final String DUTY_PIC_TYPE = "DutyPicType";

    // ChargeApplyType 服务收费类型
    public static final String CHARGE_APPLY_TYPE = "ChargeApplyType";

    // PaidChannel 付款渠道
    public static final String PAID_CHANNEL = "PaidChannel";
    // PackageType 包装类型
    public static final String PACKAGE_TYPE = "PackageType";
    // WorkStatus 工作状态
    public static final String WORK_STATUS = "WorkStatus";
    // WorkSubType 工作子类型
    public static final String WORK_SUB_TYPE = "WorkSubType";
    // PreOrderStatus 预约单状态
    public static final String PRE_ORDER_STATUS = "PreOrderStatus";
    // PaidType 交款方式
    public static final String PAID_TYPE = "PaidType";

    // 部门类型
    public static final String DEPT_TYPE = "DeptType";

    // CustType 客户类别
    public static final String CUST_TYPE = "CustType";

    // ClaimLevel 索赔级别
    public static final String CLAIM_LEVEL = "ClaimLevel";

    //客户类型
    public static final String CUSTOMER_TYPE = "CustomerType";

    /**
     * The constant is named like its value. Lookups depend on the exact string "ReturnType".
     */
    public static final String ReturnType = "ReturnType";

    //理赔类型
    public static final String ARBITRATE_TYPE = "ArbitrateType";

    /**
     * "ClaimType" is a separate key from "ClaimService" and "ClaimLevel".
     */
    public static final String CLAIM_TYPE = "ClaimType";
}
