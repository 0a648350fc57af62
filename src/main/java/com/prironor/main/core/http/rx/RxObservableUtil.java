/*
 * Supplies transformers that Retrofit observables pass through with compose. Two of them only
 * choose threads. Two turn the server envelope into either data or a BusinessException carrying
 * its code and msg. rxHttp joins the envelope check with main-thread delivery.
 */
package com.prironor.main.core.http.rx;

import com.prironor.main.core.http.exception.BusinessException;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for Retrofit observables.
 */
public class RxObservableUtil {

    /**
     * 请求在 io 线程，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn puts the network call on the io pool; observeOn moves onNext, onError and
        // onComplete to the Android main thread so observers can touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求与结果都在 io 线程（用于结果要写入本地库的后台同步）
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHSign() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * 成功（code "200"）的响应原样传下去，其他变成 BusinessException(code, msg)
     */
    public static <T extends BaseResponse<?>> ObservableTransformer<T, T> handleResponseResult() {
        // Each successful envelope passes on as one item. Any other code ends the stream with an
        // error instead of an item, so onNext only ever sees successes.
        return upstream -> upstream.flatMap(response -> response.isSuccess()
                ? Observable.just(response)
                : Observable.error(new BusinessException(response.getCode(), response.getMsg())));
    }

    /**
     * 同 handleResponseResult，但只传 rows；rows 为空时不发数据直接结束
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Observable.error(new BusinessException(response.getCode(), response.getMsg()));
            }
            // When rows is null the observer's onNext never runs and only onComplete reaches it.
            return response.getRows() == null ? Observable.empty() : Observable.just(response.getRows());
        });
    }

    /**
     * rxSchedulerHelper 加 handleResponseResult
     */
    public static <T extends BaseResponse<?>> ObservableTransformer<T, T> rxHttp() {
        // The envelope check is composed before the thread switch, so a BusinessException reaches
        // onError on the main thread just as data would.
        return upstream -> upstream.compose(RxObservableUtil.<T>handleResponseResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
