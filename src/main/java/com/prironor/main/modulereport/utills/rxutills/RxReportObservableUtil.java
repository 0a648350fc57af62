package com.prironor.main.modulereport.utills.rxutills;

import com.prironor.main.core.http.exception.BusinessException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxObservableUtil's counterparts for the report replies, which are not BaseResponse.
 */
public class RxReportObservableUtil {

    private static final String SUCCESS = "200";

    /**
     * Request on the io scheduler, result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes a reply with code "200" on; any other becomes BusinessException(code, msg).
     */
    public static <T extends ReportStringResponse> ObservableTransformer<T, T> handleResponseResult() {
        return upstream -> upstream.flatMap(response -> SUCCESS.equals(response.getCode())
                ? Observable.just(response)
                : Observable.<T>error(new BusinessException(response.getCode(), response.getMsg())));
    }

    /**
     * handleResponseResult for ReportJsonResponse.
     */
    public static ObservableTransformer<ReportJsonResponse, ReportJsonResponse> handleResponseJsonResult() {
        return upstream -> upstream.flatMap(response -> SUCCESS.equals(response.getCode())
                ? Observable.just(response)
                : Observable.<ReportJsonResponse>error(new BusinessException(response.getCode(), response.getMsg())));
    }
}
