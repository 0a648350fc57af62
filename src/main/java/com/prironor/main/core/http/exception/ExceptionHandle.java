/*
 * Turns any Throwable raised by a network call into a ResponeThrowable that carries a numeric code
 * and a user-facing message in its public message field. handleException tests the exception type
 * in a fixed order. HTTP errors branch on status code, and some statuses read the error body as
 * JSON for the message. Business exceptions take their code from the server, and two of those
 * codes also open a login screen through ARouter as a side effect. Unmatched exceptions, and some
 * body-parsing failures, are reported to the Bugly crash service. The nested classes hold the
 * local error codes and the server codes compared against.
 */
package com.prironor.main.core.http.exception;

import android.net.ParseException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.prironor.main.core.http.response.ErrorResponse;
import com.prironor.main.core.util.GsonUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    private static final int BAD_REQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int FAIL_QUEST = 406;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int ERROR_SERVICE = 600;

    public static ResponeThrowable handleException(Throwable e) {
        // A null e fails every instanceof test below and so ends in the final else branch, getting
        // the unknown code.
        if (e == null)
            new ResponeThrowable(e, ERROR.HTTP_ERROR).message = "系统异常";
        if (e instanceof HttpException) {
            //均视为网络错误
            HttpException httpException = (HttpException) e;
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            ResponseBody body;
            switch (httpException.code()) {
                // A 400 leaves message null, since the Throwable constructor does not set the
                // message field.
                case BAD_REQUEST:
                    break;
                case UNAUTHORIZED:
                    ex.message = "Token过期或者不合法";
                    break;
                case FORBIDDEN:
                    ex.message = "服务器已经理解请求，但是拒绝执行它";
                    break;
                case NOT_FOUND:
                    ex.message = "服务器异常，请稍后再试";
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = "请求超时";
                    break;
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                    // For 500 and 504 the message comes from the error body parsed as
                    // ErrorResponse; if reading or parsing fails, the failure is only printed and
                    // message stays null.
                    body = httpException.response().errorBody();
                    try {
                        ErrorResponse errorResponse = GsonUtil.GsonToBean(body.string(), ErrorResponse.class);
                        ex.message = errorResponse.getMessage() + "";
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case FAIL_QUEST:
                    body = httpException.response().errorBody();
                    try {
                        ApiException apiException = GsonUtil.GsonToBean(body.string(), ApiException.class);
                        // For 406, 502 and 503 the body is parsed as ApiException; a missing
                        // message becomes the empty string, and a parse failure is reported to
                        // Bugly with message left null.
                        if (apiException.getMessage() != null)
                            ex.message = apiException.getMessage();
                        else
                            ex.message = "";

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        CrashReport.postCatchedException(e);
                    }
                    break;
                case ERROR_SERVICE:
                    ex.message = "";
                    break;
                default:
                    // Any other status, such as 405, gets the generic network-error text.
                    ex.message = "网络错误";
                    break;
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ResponeThrowable ex = new ResponeThrowable(e.getMessage(), ERROR.PARSE_ERROR);
            // Uses the String constructor, so the parse exception is not attached as the cause;
            // only its text is kept, and that text is then replaced here.
            ex.message = "数据解析异常";
            return ex;
        } else if (e instanceof ConnectException) {
            //链接错误
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            // Must stay ahead of the SocketException branch, because ConnectException is a
            // subclass of SocketException and would otherwise get the generic unsteady-connection
            // message.
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            //证书验证错误
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            // Checked before SSLException because SSLHandshakeException extends it; reordering
            // would turn certificate failures into the network-interrupted message.
            ex.message = "SSL证书验证失败";
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {
            //连接超时
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "当前网络连接服务器超时，请稍后再试!";
            return ex;
        } else if (e instanceof java.net.UnknownHostException) {
            //主机地址未知
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            // An unknown host gets TIMEOUT_ERROR as its code, not NETWORD_ERROR, with the
            // network-interrupted message.
            ex.message = "网络中断，请检查网络状态！";
            return ex;
        } else if (e instanceof javax.net.ssl.SSLException) {
            //网络中断，请检查网络状态！
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络中断，请检查网络状态！";
            return ex;
        } else if (e instanceof EOFException) {
            //解析No Content错误
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.PARSE_EmptyERROR);
            ex.message = "解析no content错误";
            return ex;
        } else if (e instanceof NullPointerException) {
            //数据为空
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.PARSE_EmptyERROR);
            ex.message = "数据为空，显示失败";
            return ex;
        } else if (e instanceof BusinessException) {
            String errorCode = ((BusinessException) e).getCode();
            // The server code must be numeric text; otherwise Integer.parseInt throws
            // NumberFormatException out of handleException itself.
            ResponeThrowable ex = new ResponeThrowable(e, Integer.parseInt(errorCode));
            // Navigation happens before the result is returned: code "5004" opens the login check
            // screen and 5001 opens the login screen, e.g. code "5001" parses to 5001 and matches
            // TOKEN_INVALID.
            if (TMS_ERROR.LOGIN_PERMISSION_ERROR.equals(errorCode)) {
                ARouter.getInstance().build("/main/LoginCheckActivity").navigation();
            } else if (TMS_ERROR.TOKEN_INVALID == Integer.parseInt(errorCode)) {
                ARouter.getInstance().build("/main/LoginActivity").navigation();
            }
            ex.message = e.getMessage();
            return ex;
        } else if (e instanceof ApiException) {
            String errorCode = ((ApiException) e).getCode();
            // Same numeric-code rule as business exceptions, but without any navigation.
            ResponeThrowable ex = new ResponeThrowable(e, Integer.parseInt(errorCode));
            ex.message = e.getMessage();
            return ex;
        } else if (e instanceof TimeoutException) {
            //超时复查
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "当前网络连接不顺畅，请稍后再试！";
            return ex;
        } else if (e instanceof java.net.SocketException) {

            // Only SocketExceptions not already caught by the ConnectException branch reach here,
            // and they get UNKNOWN rather than a network code.
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "当前网络连接不顺畅，请稍后再试！";
            return ex;
        }  else {

            // Only exceptions that match no earlier branch, and null, are reported to Bugly from
            // here.
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "系统未知异常";
            CrashReport.postCatchedException(e);
            return ex;
        }
    }


    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        static final int UNKNOWN = 1000;
        /**
         * 登陆失败错误
         */
        public static final int LOGIN_ERROR = -1000;

        /**
         * Negative like LOGIN_ERROR, so it cannot collide with the 1000-range codes
         * handleException assigns itself.
         */
        public static final int DATA_EMPTY = -2000;

        /**
         * 解析错误
         */
        static final int PARSE_ERROR = 1001;
        /**
         * 解析没有内容数据错误
         */
        static final int PARSE_EmptyERROR = 1007;
        /**
         * 网络连接错误
         */
        static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        static final int TIMEOUT_ERROR = 1006;
    }


    /**
     * Server-side codes that BusinessException codes are checked against; TOKEN_INVALID is
     * compared as an int and LOGIN_PERMISSION_ERROR as a string, matching how each comparison is
     * written.
     */
    public class TMS_ERROR {
        /**
         * token 失效
         */
        static final int TOKEN_INVALID = 5001;

        static final int LOGIN_ERROR = 5007;

        /**
         * 缺少登录权限
         */
        static final String LOGIN_PERMISSION_ERROR = "5004";


    }

    /**
     * The public message field is separate from Throwable.getMessage(), which this class does not
     * override, so callers must read the field to get the user-facing text.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * The cause becomes the Throwable message source, but the message field stays null until
         * handleException assigns it.
         */
        ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * No cause is attached here, so getCause() returns null for exceptions built this way.
         */
        ResponeThrowable(String message, int code) {
            this.code = code;
            this.message = message;
        }
    }

}
