/*
 * Holds the two credit type dictionary codes as string constants.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 授信方式字典
 */
public class CreditType {
    public static final String CreditType_53201 = "53201";
    public static final String CreditType_53202 = "53202";
}
