/*
 * Swaps the body of a request that already declares gzip content encoding for a wrapper that
 * compresses while streaming, keeping the method and media type. The check reads the header on the
 * request this interceptor receives, so any interceptor that sets the header must run earlier in
 * the chain.
 */
package com.prironor.main.core.http.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzips request bodies that are sent with "Content-Encoding: gzip" (BasicParamsInterceptor adds
 * that header to every request). Bodyless requests pass unchanged.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // The encoding match ignores case; requests with no body or any other encoding proceed
        // untouched.
        if (original.body() == null || !"gzip".equalsIgnoreCase(original.header("Content-Encoding"))) {
            return chain.proceed(original);
        }
        Request compressed = original.newBuilder()
                .method(original.method(), gzip(original.body()))
                .build();
        return chain.proceed(compressed);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // 压缩后长度未知，按 chunked 发送
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The wrapper feeds compressed bytes into the real sink. Closing it flushes the
                // gzip trailer, and without the close the stream would end incomplete.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }
}
