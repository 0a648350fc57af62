/*
 * Loads an image from an http URL or a local path on an RxJava io thread, then sets it on the main
 * thread. It skips views that were rebound meanwhile and activities that are finishing.
 */
package com.prironor.main.core.util.img;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.prironor.main.core.util.log.LogUtils;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 加载图片
 */
public class ImgLoader {

    /**
     * 在 io 线程读图（http 地址或本地路径），读到后显示在 imageView；读不到时 imageView 不变
     */
    public static void bindImg(Activity activity, String url, ImageView imageView) {
        // The tag records the latest request, so when a view is reused, a slower earlier load is
        // dropped on arrival.
        imageView.setTag(url);
        Observable.fromCallable(() -> decode(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // the view may have been bound to another image meanwhile
                    if (!activity.isFinishing() && url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, e -> LogUtils.e("ImgLoader", url + " " + e));
    }

    private static Bitmap decode(String url) throws Exception {
        Bitmap bitmap;
        if (url.startsWith("http")) {
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            bitmap = BitmapFactory.decodeFile(url);
        }
        if (bitmap == null) {
            // BitmapFactory returns null for undecodable data, and RxJava does not allow null
            // emissions. Throwing sends the case to the error handler, which only logs it.
            throw new IllegalArgumentException("not an image");
        }
        return bitmap;
    }
}
