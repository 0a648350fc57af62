/*
 * Gets either a result via onSuccess or a message via onError.
 */
package com.prironor.main.libbaidumap.api;

/**
 * 定位结果回调
 */
public interface Callback<T> {

    void onSuccess(T t);

    void onError(String msg);
}
