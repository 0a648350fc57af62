/*
 * Copies print-time values from an OrderPrintBean into an existing field map, changing that map in
 * place. No other bean fields are copied.
 */
package com.prironor.main.moduleprint.utils;

import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;

import java.util.Map;

/**
 * 打印对象转为打印内容Map
 */
public class PrintConvertUtil {

    /**
     * 把打印时设置的字段（补打标记 reprint、打印人 printUser）放入运单字段Map，未设置的不放入
     */
    public static void printBeanToMap(Map<String, String> printMap, OrderPrintBean printBean) {
        // The null checks leave any existing map entries for these keys untouched.
        if (printBean.getReprint() != null) {
            printMap.put("reprint", printBean.getReprint());
        }
        if (printBean.getPrintUser() != null) {
            printMap.put("printUser", printBean.getPrintUser());
        }
    }
}
