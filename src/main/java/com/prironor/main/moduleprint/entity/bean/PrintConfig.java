/*
 * Process-wide static print settings: flags start false, both printer addresses start empty, and
 * any code can overwrite them.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * description: 打印配置
 */
public class PrintConfig {
    public static boolean IS_BLUE_ENABLE;
    public static boolean IS_WIFI_ENABLE;
    public static boolean ORDER_LABEL;
    public static boolean ORDER_PAPER;
    public static boolean FORWARD_BACK;
    // 订单打印机地址
    public static String ADDRESS_ORDER = "";
    // 标签打印机地址
    public static String ADDRESS_LABEL = "";
}
