package com.prironor.main.core.util;

import android.text.TextUtils;

/**
 * Scanned text to order number.
 */
public class ScanUtil {

    /**
     * A link such as http://host/track?orderNo=123&amp;x=1 gives its orderNo value ("" when it has
     * none); any other text is already the number and is returned as it is.
     */
    public static String getOrderNo(String scan) {
        if (TextUtils.isEmpty(scan)) {
            return "";
        }
        if (!scan.startsWith("http")) {
            return scan;
        }
        int query = scan.indexOf('?');
        String params = query >= 0 ? scan.substring(query + 1) : scan;
        for (String param : params.split("&")) {
            if (param.startsWith("orderNo=")) {
                return param.substring("orderNo=".length());
            }
        }
        return "";
    }
}
