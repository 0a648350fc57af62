/*
 * Names the keys of configurable parameters as string constants, where each value is the key text
 * itself. Code can refer to a setting by constant instead of repeating the string. The keys mix
 * camelCase and capitalized forms, such as "splitOrder" and "ErrorType", and each constant holds
 * the text exactly as written.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ParamCode {
    public static final String STOCK_SCAN_WITH_NO_BARCODENO = "stockScanWithNoBarcodeNo";
    //客户资金明细地址，来控制是否显示
    public static final String CUSTOMER_MONEY_DETAILS = "showCustomerMoneyDetailsAddress";
    // AWAKEN_PACKAGE_NAME 包名称
    public static final String AWAKEN_PACKAGE_NAME = "awakenPackageName";

    // AWAKEN_KEY_CODE 键码
    public static final String AWAKEN_KEY_CODE = "awakenKeyCode";

    // PRINT_CONFIG 打印机设置
    public static final String PRINT_CONFIG = "mobilePrintConfig";
    // MOBILE_PRINT_TEMPLATE_VERSION 打印模板版本
    public static final String MOBILE_PRINT_TEMPLATE_VERSION = "mobilePrintTemplateVersion";

    public static final String MOBILE_CREATE_VOYAGE_BY_SYSTEM_DRIVER = "mobileCreateVoyageBySystemDriver";

    // SPLITE_ORDER 是否允许拆单
    public static final String SPLITE_ORDER = "splitOrder";

    public final static String CREATE_VOYAGE_ONLY_DISC = "createVoyageOnlyDisc";

    public static final String ADD_MANULLY = "addManully";

    public static final String SCAN_VOYAGE_NO = "scanVoyageNo";

    public static final String SCAN_TYPE = "scanType";

    public static final String MANUAL_CONFIRMATION = "manualConfirmation";

    public static final String MANUAL_CONFIRMATION_QTY = "manualConfirmationQty";

    // ORDER_INPUT_PRINT_DEFAULT 开单后默认是否直接打印
    public static final String ORDER_INPUT_PRINT_DEFAULT = "orderInputPrintDefault";

    /**
     * "ErrorType" and "TemplatePaper" begin with a capital letter, unlike the keys around them,
     * and the constants keep that exact case.
     */
    public static final String ERROR_TYPE = "ErrorType";

    // TEMPLATE_PAPER “纸张类型”默认值
    public static final String TEMPLATE_PAPER = "TemplatePaper";

    public static final String ORDER_QUICK_QUERY = "orderInfo4QuickQuery";

    // ORDER_LENGTH 移动端单号长度
    public static final String ORDER_LENGTH = "orderNoLengthByMobile";
    public static final String COD_BANK_EDIT_GPF = "codBankEditGpf";

    public static final String LABEL_PRINT_MAX = "labelPrintedNumber";

    public static final String PRINT_DELIVERY_STU_DEPT_IDS = "printDeliveryStuDeptIds";

    public static final String ORDER_EDIT_APPLY_PARAM = "mobileOrderEditApplyAmountConfig";
}
