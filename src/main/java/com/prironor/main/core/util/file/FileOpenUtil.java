/*
 * Gives the cache folder for compressed images, and opens a file in another app through a
 * FileProvider content URI.
 */
package com.prironor.main.core.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prironor.main.core.util.X;

import java.io.File;

/**
 * 文件目录
 */
public class FileOpenUtil {

    /**
     * 压缩后图片存放的目录（应用缓存下的 luban），不存在时建好
     */
    public static String getLubanPath() {
        File dir = new File(X.app().getCacheDir(), "luban");
        if (!dir.exists()) {
            // mkdirs also creates missing parents; X.init must have run, because X.app() is
            // dereferenced above.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 用系统中能打开该类型的应用查看文件（经 FileProvider 授权读取）
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        // The text after the last dot, lowercased, so "Report.PDF" gives "pdf"; with no dot,
        // lastIndexOf returns -1 and the whole name is used.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
