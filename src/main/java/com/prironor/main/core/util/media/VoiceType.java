/*
 * Holds the string keys that Sound.playByScanType switches on to pick the notice sound, spoken
 * prompt, repeat count and vibration for a scan outcome.
 */
package com.prironor.main.core.util.media;

public class VoiceType {

    /**
     * Together with LOAD_SUCCESS, this is one of the only keys for which playByScanType skips
     * vibration.
     */
    public static final String SING_SUCCESS = "sign_success";

    public static final String LOAD_SUCCESS = "load_success";
    /**
     * 到件扫描，有少货未签收订单
     */
    public static final String ORDER_CARGO = "order_cargo";

    /**
     * 装车扫描，有多货或少货订单
     */
    public static final String ORDER_MORE = "order_more";

    /**
     * 到件扫描，已回单
     */
    public static final String RETURN_SCAN = "return_scan";

    /**
     * 装车扫描，已回单
     */
    public static final String RETURN_LOAD = "return_load";

    /**
     * 签收时已回单
     */
    public static final String RETURN_SING = "return_sign";

    /**
     * 扫描异常，如到件扫描其他物流公司单号
     */
    public static final String SCAN_ERROR = "error_scan";

    /**
     * 有异常待处理
     */
    public static final String HAVE_ERROE_TO_DO = "have_error_to_do";
}
