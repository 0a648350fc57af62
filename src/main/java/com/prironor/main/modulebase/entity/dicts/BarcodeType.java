/*
 * Classifies scanned strings and reshapes order barcodes. barcodeType sorts a code by prefix, and
 * subOrderBarNo strips the piece suffix from a multi-piece barcode. formatOrderBarNoByIndex pads a
 * piece index to the suffix width, and getOrderNo pulls an order number out of QR text. The
 * barcode methods read the shared Config.ORDER_NO_LENGTH and Config.ORDER_BAR_NO_LENGTH.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

import com.prironor.main.core.Config;

public class BarcodeType {
    public static final int ORDER = 1;// 正常货运单号
    public static final int PACKAGE = 2;// 正常货运单条码
    public static final int TRANSPORT_NO = 3;// 运单号
    public static final int TRUCK = 4;// 车次号
    public static final int LINE_CODE = 5;// 线路码
    public static final int TRUCK_CODE = 6;// 车牌码
    public static final int VOYAGE_NO = 7;// 航次码

    /**
     * Prefixes are tested in order, and "SNT" must come before "SN" so that "SNT123" is a
     * TRANSPORT_NO rather than a VOYAGE_NO. Blank input gives 0, which matches no constant.
     */
    public static int barcodeType(String barcode) {
        int type;
        barcode = barcode.trim();
        if (TextUtils.isEmpty(barcode)) {
            type = 0;
        } else if (barcode.startsWith("SNT")) {
            type = TRANSPORT_NO;
        } else if (barcode.startsWith("TN")) {
            type = TRUCK;
        } else if (barcode.startsWith("XLM")) {
            type = LINE_CODE;
        } else if (barcode.startsWith("CPM")) {
            type = TRUCK_CODE;
        } else if (barcode.startsWith("SN")) {
            type = VOYAGE_NO;
        } else {
            type = ORDER;
        }
        return type;
    }

    /**
     * 一票多件开单 子单条码70-402-FR1939032301-01
     *
     * 处理格式：70-402-FR1939032301
     */
    public static String subOrderBarNo(String longBarNo) {
        longBarNo = longBarNo.trim();
        if (TextUtils.isEmpty(longBarNo)) {
            return "";
        } else if (longBarNo.startsWith("YF") || longBarNo.startsWith("HD")) {
            // YF、HD开头不处理
            return longBarNo;
        }
        // The default of 11 is written into Config itself, so it persists for later callers.
        if(Config.ORDER_NO_LENGTH == 0){
            Config.ORDER_NO_LENGTH = 11; // 默认11位
        }
        // With lengths 11 and 3, a 14-character barcode loses its last 3 characters and keeps 11.
        // A 13-character one also loses 3. Anything of 11 characters or fewer is returned as it
        // is.
        if(longBarNo.length() <= Config.ORDER_NO_LENGTH){
            // 子单条码
            return longBarNo;
        }else{
            // 一票多件子单条码(处理格式：70-402-FR1939032301)
            return longBarNo.substring(0, longBarNo.length() - Config.ORDER_BAR_NO_LENGTH);
        }
    }

    /**
     * 格式化一票多件的子条码后3或4位.
     * 将数字补全3位或者4位.
     */
    public static String formatOrderBarNoByIndex(int index) {

        // 1位数补2个0
        if (Config.ORDER_BAR_NO_LENGTH == 3 && index <= 9) {
            return "00" + index;
        }
        // 2位数补1个0
        if (Config.ORDER_BAR_NO_LENGTH == 3 && index <= 99) {
            return "0" + index;
        }
        // 3位或4位
        if(Config.ORDER_BAR_NO_LENGTH == 3){
            // Indexes up to 99 are padded to three digits above only for length 3. Any length
            // other than 3 uses four digits, so 7 gives "0007" and 123 gives "0123".
            return formatOrderBarNoForThree(index);
        }else {
            // 4
            return formatOrderBarNoForFour(index);
        }
    }
    /**
     * 5 gives "005" and 42 gives "042". An index of 1000 or more comes back as is, longer than
     * three characters.
     */
    private static String formatOrderBarNoForThree(int index) {
        // 1位数补2个0
        if (index <= 9) {
            return "00" + index;
        }
        // 2位数补1个0
        if (index <= 99) {
            return "0" + index;
        }
        // 共3位
        return String.valueOf(index);
    }
    /**
     * 42 gives "0042" and 456 gives "0456". An index of 10000 or more is returned in full.
     */
    private static String formatOrderBarNoForFour(int index) {
        // 1位数补3个0
        if (index <= 9) {
            return "000" + index;
        }
        // 2位数补2个0
        if (index <= 99) {
            return "00" + index;
        }
        // 3位数补1个0
        if (index <= 999) {
            return "0" + index;
        }
        //  共4位
        return String.valueOf(index);
    }



    /**
     * 二维码的数据如下（“pay.html?platformOrderNo=”参数可能不存在）：
     * http://pay.example:10022/pay.html?platformOrderNo=xxxxx&orderNo=yyyyy
     *
     * 需要提取orderNo字段。
     */
    private static final String PAY_HTTP_URL = "pay.html";
    /**
     * Text containing "pay.html" is returned whole. Only other http text is parsed for orderNo,
     * and if that parameter is absent the result is an empty string.
     */
    public static String getOrderNo(String s){
        if (TextUtils.isEmpty(s)){
            return "";
        }
        if(s.contains(PAY_HTTP_URL)){
            // 二维码的数据http格式，直接返回数据源
            return s;
        }
        if(s.contains("http")){
            // 二维码是http格式，读取orderNo参数值
            return readValueFromUrlStrByParamName(s, "orderNo");
        }else {
            // 二维码是单号，直接返回数据源
            return s;
        }
    }

    /**
     * 从带参数url中获取参数值
     * (分割参数字符串)
     */
    private static String readValueFromUrlStrByParamName(String urlStr, String name){
        urlStr = urlStr.trim();
        if ((urlStr != null) && (urlStr.length() > 0)) {
            int index = urlStr.indexOf("?");
            if (index >= 0) {
                urlStr = urlStr.substring(index + 1);//去掉"?"及之前部分字符串，如：http://pay.example:10022/pay.html?orderNo=xxxxx
            }
            // The first parameter that starts exactly with name= wins, and its value is not
            // URL-decoded. For "a=1&orderNo=ab&orderNo=cd" the result is "ab". "xorderNo=5" does
            // not match, because the match must be at index 0.
            String[] paras = urlStr.split("&");
            String nameEqual = name+"=";
            for (String para : paras) {
                if (para.indexOf(nameEqual)==0){
                    String result = para.substring(nameEqual.length());
                    return result;
                }
            }
        }
        return "";
    }

}
