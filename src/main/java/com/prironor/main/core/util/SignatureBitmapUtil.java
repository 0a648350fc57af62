/*
 * Writes a signature bitmap to a new PNG in the cache directory and keeps the last file in a
 * static field for a later screen to fetch.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名图：签名界面把笔迹存成 PNG 文件，签收界面取出上传
 */
public class SignatureBitmapUtil {

    private static File sSignature;

    /**
     * 保存签名并返回其文件
     */
    public static File saveSignatureBitmap(Context context, Bitmap bitmap) throws IOException {
        // The millisecond timestamp in the name gives each save its own file instead of
        // overwriting the previous one.
        File file = new File(context.getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the write succeeds; until the first save in this process,
        // getSignatureBitmap returns null.
        sSignature = file;
        return file;
    }

    /**
     * 最近一次保存的签名文件
     */
    public static File getSignatureBitmap() {
        return sSignature;
    }
}
