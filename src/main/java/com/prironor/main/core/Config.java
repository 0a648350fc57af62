/*
 * Holds app-wide settings as mutable static fields that other code reads and overwrites at run
 * time, for example the API base address in ip, which RetrofitUtil both sets and builds its
 * clients from. Most flags and addresses start empty, false or zero and only take real values once
 * assigned elsewhere. The singleton accessor returns an instance with no fields of its own, so all
 * state lives in the statics.
 */
package com.prironor.main.core;

public class Config {

    public static final String APP_NAME = "PriroNor_TMS_Main";
    public static final String APP_CACHE_DIRNAME = "/web_cache";//cache path name


    /****************************     订单 ORDER    *********************************************/
    public static String WEB_ORDER_VERSION = "";
    public static String WEB_PREORDER_URL = "";
    public static String WEB_ORDER_URL = "";
    public static String WEB_ORDER_EXPRESS_URL = "";


    /****************************     RESTAPI    *********************************************/
    public static final String N5_VERSION = "1.0";
    public static String HTTP = "---tms_http";


    /**
     * RetrofitUtil.changeApiBaseUrl writes this, and RetrofitUtil.init reads it as the Retrofit
     * base URL, so it must hold a valid base URL before the first init call.
     */
    public static String ip = "";
    public static String packageName = "";
    public static String baseIp = "";

    public static String keyCode = "";


    public static boolean REPORT_TITLE = false;


    /****************************     BAIDUORC    *********************************************/
    public static String BD_OCR_AK = "";
    public static String BD_OCR_SK = "";


    public static String webPreUrl = "";
    public static final String PRE_ORDER = "place";//跳转H5下单
    public static final String ORDER = "orderEntry";//跳转H5下单

    public static final boolean use4131Print = true;
    public static boolean printByCommond = true;

    public static boolean printLabel = true;
    public static boolean printCustomer = true;
    public static boolean printStub = true;

    public static boolean printHdLabel = false;

    public static boolean orderErrorReplyMore = false;

    public static int ORDER_NO_LENGTH = 0;

    /** A package label is its order number plus a 3-digit piece suffix ("001"). */
    public static int ORDER_BAR_NO_LENGTH = 3;


    /****************************     SINGLETON    *********************************************/

    private static Config mInstance = null;
    /**
     * Lazily creates the one instance: the outer null check skips the lock once it exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static Config getInstance() {
        if (mInstance == null) {
            synchronized (Config.class) {
                if (mInstance == null) {
                    mInstance = new Config();
                }
            }
        }
        return mInstance;
    }
}
