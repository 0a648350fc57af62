/*
 * Reads the saved login token afresh for each request and, when one is stored, sets it as a header
 * on a copy of the outgoing request before passing it down the chain.
 */
package com.prironor.main.core.http.intercepter;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.prironor.main.core.util.X;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login token (default SharedPreferences, key "token") as the "token" header.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = PreferenceManager.getDefaultSharedPreferences(X.app()).getString("token", "");
        // An empty or missing token leaves the request as it was, so calls made before login go
        // out without the header.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
