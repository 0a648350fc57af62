/*
 * Holds the dictionary codes of the two customer payment methods.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 客户支付方式字典
 */
public class CustomerPayType {
    public static final String WX = "57601";// 微信
    public static final String ALI = "57602";// 支付宝
}
