/*
 * Builds the Retrofit instances used for API calls from the base URL in Config.ip, with an RxJava2
 * call adapter, a custom Gson converter and an OkHttp client. getClient adds common headers,
 * cookies, gzip handling and, on API 16 and later, a Chuck inspector, with 60-second timeouts.
 * changeApiBaseUrl replaces the shared builder with one for a new address. Each init call then
 * builds a fresh Retrofit from whichever builder is current, so the new address is used on the
 * next init.
 */
package com.prironor.main.core.http;

import android.os.Build;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.intercepter.AddCookiesInterceptor;
import com.prironor.main.core.http.intercepter.BasicParamsInterceptor;
import com.prironor.main.core.http.intercepter.GzipRequestInterceptor;
import com.prironor.main.core.http.response.TmsGsonConverFactory;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtil {

    private static Retrofit.Builder builder;
    private static Retrofit retrofit;


   //切换域名
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        // Also stored in Config so that a later first-time init, which reads Config.ip, builds
        // with the same address.
        Config.ip = newApiBaseUrl ;
        // Each rebuild also calls getClient, so a URL change creates a new OkHttpClient with new
        // interceptor instances.
        builder = new Retrofit.Builder().baseUrl(Config.ip)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(TmsGsonConverFactory.create())
                .client(getClient());
    }


    //双重检查锁定
    public static Retrofit init() {
        // The cached retrofit field is built only once and is never returned; it serves only as
        // the flag that the builder has been set up.
        if (retrofit == null) {
            synchronized (RetrofitUtil.class) {
                if (retrofit == null) {
                    builder = new Retrofit.Builder().baseUrl(Config.ip)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(TmsGsonConverFactory.create())
                            .client(getClient());
                    retrofit = builder.build();
                }
            }
        }
        // 每当修改域名后，再次init才能重新创建retrofit对象
        return builder.build();
    }

    /**
     * Every call creates a separate OkHttpClient; instances are not shared between builders.
     */
    private static OkHttpClient getClient() {

        //使用拦截器添加公共请求头
        BasicParamsInterceptor basicParamsInterceptor = new
                BasicParamsInterceptor.Builder()
                .addHeaderParam("terminal", "Android")
                .addHeaderParam("Content-Encoding", "gzip")
                .addHeaderParam("Transfer-Encoding", "chunked")
                .addHeaderParam("versionCode", MobileUtil.getLocalVersionCode(X.app()))
                .build();


        //使用OkHttpClient.Builder创建OkHttpClient
        OkHttpClient.Builder builder =
                new OkHttpClient().newBuilder();
        // Interceptors run in the order added, so the common headers are set before the cookie and
        // gzip interceptors see the request.
        builder.addInterceptor(basicParamsInterceptor);
        builder.addInterceptor(new AddCookiesInterceptor());
        builder.addInterceptor(new GzipRequestInterceptor());

        // The Chuck inspector interceptor is added only on SDK 16 and later; older devices get the
        // client without it.
        if (Build.VERSION.SDK_INT >= 16) {
            builder.addInterceptor(new ChuckInterceptor(X.app()));
        }

        // Read, write and connect are each limited to 60 seconds; when one is exceeded the call
        // fails with a timeout that handleException maps to a timeout message.
        builder.readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);

        return builder.build();
    }
}
