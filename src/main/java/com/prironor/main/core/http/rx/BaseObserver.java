package com.prironor.main.core.http.rx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for requests. Subclasses implement onNext. A failure closes the progress dialog and
 * shows ExceptionHandle's message as a toast; onError(e, true) leaves the message to the caller.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * The requesting screen; may be null. Private and not named mView, so that inside anonymous
     * subclasses mView still means the presenter's view.
     */
    private final IBaseView baseView;

    public BaseObserver(IBaseView view) {
        this.baseView = view;
    }

    @Override
    public void onError(Throwable e) {
        onError(e, false);
    }

    /**
     * @param hideMessage true when the caller shows the error itself
     */
    public void onError(Throwable e, boolean hideMessage) {
        DialogUtil.dismissDialog();
        ExceptionHandle.ResponeThrowable ex = ExceptionHandle.handleException(e);
        LogUtils.e("BaseObserver", ex.code + " " + ex.message + " " + e);
        if (!hideMessage && !TextUtils.isEmpty(ex.message) && !isScreenGone()) {
            ToastUtil.showToast(ex.message);
        }
    }

    @Override
    public void onComplete() {
    }

    /** The requesting screen has finished, so its error is no longer worth showing. */
    private boolean isScreenGone() {
        if (baseView == null) {
            return false;
        }
        Context context = baseView.getContext();
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
