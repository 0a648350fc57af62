/*
 * Holds a fixed set of header pairs collected through its Builder and writes them onto a copy of
 * each request it intercepts. The Builder fills one instance directly, so every pair must be added
 * before build() hands it to the client, and build() returns that same instance each time.
 */
package com.prironor.main.core.http.intercepter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds fixed headers to every request.
 */
public class BasicParamsInterceptor implements Interceptor {

    private final Map<String, String> headerParams = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header() replaces any header of the same name already on the request rather than
            // adding a second one.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {

        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        /**
         * A pair with a null key or value is dropped. A repeated key replaces the earlier value
         * but keeps its first position in the insertion-ordered map.
         */
        public Builder addHeaderParam(String key, String value) {
            if (key != null && value != null) {
                interceptor.headerParams.put(key, value);
            }
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
