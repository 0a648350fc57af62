/*
 * Keeps a request URL, an order-input URL and a test-open flag in the private preferences file
 * named by persistUrl. saveIp writes all three from a ConfigUrlBean; getIp rebuilds a bean but
 * copies the URLs only when the flag is true; clearUrl empties the file, after which getIp reports
 * the flag as false.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.modulebase.entity.bean.ConfigUrlBean;

/**
 * 请求Url和开单Url
 */
public class RequestAndOrderUrlSp {

    private static RequestAndOrderUrlSp mInstance;

    public static RequestAndOrderUrlSp getInstance() {
        if (mInstance == null) {
            synchronized (RequestAndOrderUrlSp.class) {
                if (mInstance == null) {
                    mInstance = new RequestAndOrderUrlSp();
                }
            }
        }
        return mInstance;
    }

    private static final String requestUrl = "requestUrl";
    private static final String orderInputUrl = "orderInputUrl";
    private static final String testOpen = "testOpen";
    /**
     * Public, so other code can open the same preferences file by this name.
     */
    public static final String persistUrl = "persistUrl";

    public void saveIp(Context context, ConfigUrlBean configUrlBean) {
        SharedPreferences sp = context
                .getSharedPreferences(persistUrl, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(requestUrl, configUrlBean.getRequestUrl());
        editor.putString(orderInputUrl, configUrlBean.getOrderInputUrl());
        // This flag is what getIp checks before returning either URL.
        editor.putBoolean(testOpen, configUrlBean.isTestOpen());
        editor.apply();
    }

    public ConfigUrlBean getIp(Context context) {

        ConfigUrlBean configUrlBean = new ConfigUrlBean();
        SharedPreferences sp = context
                .getSharedPreferences(persistUrl, Context.MODE_PRIVATE);
        if (sp == null) {
            configUrlBean.setTestOpen(false);
            return configUrlBean;
        }

        boolean testOpenValue = sp.getBoolean(testOpen, false);
        // With the flag false or missing, the saved URLs are left unread and the bean's URL fields
        // keep the values ConfigUrlBean's constructor gave them.
        if (testOpenValue) {
            String requestUrlValue = sp.getString(requestUrl, "");
            configUrlBean.setRequestUrl(requestUrlValue);
            String orderInputUrlValue = sp.getString(orderInputUrl, "");
            configUrlBean.setOrderInputUrl(orderInputUrlValue);
            configUrlBean.setTestOpen(true);
        } else {
            configUrlBean.setTestOpen(false);
        }

        return configUrlBean;
    }

    /**
     * 清除配置ip
     */
    public void clearUrl(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(persistUrl, Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        // clear() drops all three keys at once.
        editor.clear();
        editor.apply();
    }
}
