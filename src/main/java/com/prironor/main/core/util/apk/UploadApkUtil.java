/*
 * Downloads an APK from a URL with OkHttp into a fixed file in the app's files directory, with a
 * non-cancelable percentage dialog, then hands the file to the system installer. The request runs
 * asynchronously and the OkHttp callbacks run off the main thread. Dismissing the dialog, starting
 * the installer and reporting errors are therefore posted back with runOnUiThread. Each failure,
 * from a malformed URL through HTTP errors to a missing installer, ends in fail, which shows a
 * toast and notifies the optional Callback.
 */
package com.prironor.main.core.util.apk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.prironor.main.core.util.log.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new APK into the app's files folder with a progress dialog, then starts the system
 * installer for it.
 */
public class UploadApkUtil {

    /**
     * Fixed name, so each download overwrites the previous APK.
     */
    private static final String APK_NAME = "update.apk";

    public static void upLoadAPK(Activity activity, String url) {
        upLoadAPK(activity, url, null);
    }

    public static void upLoadAPK(final Activity activity, String url, final Callback callback) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("版本更新");
        dialog.setMessage("正在下载新版本...");
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();

        final File apk = new File(activity.getFilesDir(), APK_NAME);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for text that is not an http or
            // https URL; the dialog is already showing, so it is dismissed first.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            dialog.dismiss();
            fail(callback, "下载地址错误：" + url);
            return;
        }
        // A new client for each download, with 60-second connect and read timeouts; a stall past
        // that raises an IOException that the failure paths below handle.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Fully qualified because this package's own Callback interface shadows the OkHttp name.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    fail(callback, "下载失败：" + e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so it takes the same failure path
                    // as a broken stream.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; the bar then stays at 0
                    // while the file still downloads.
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Long arithmetic keeps done * 100 from overflowing; 2621440 of
                                // 10485760 bytes gives 25.
                                dialog.setProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    // Reached only after both streams are closed, so the installer sees the
                    // complete file.
                    activity.runOnUiThread(() -> {
                        dialog.dismiss();
                        install(activity, apk, callback);
                    });
                } catch (IOException e) {
                    activity.runOnUiThread(() -> {
                        dialog.dismiss();
                        fail(callback, "下载失败：" + e.getMessage());
                    });
                }
            }
        });
    }

    /**
     * Shows the error as a toast and passes the same text to the callback, which may be null.
     */
    private static void fail(Callback callback, String error) {
        ToastUtil.showToast(error);
        if (callback != null) {
            callback.onError(error);
        }
    }

    /**
     * From Android 7 the file is shared through the FileProvider "<package>.fileprovider"
     * (paths in res/xml/core_file_paths.xml), which the manifest must declare.
     */
    private static void install(Activity activity, File apk, Callback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                // The installer needs read permission on the content URI; from Android 7 a file
                // URI passed to another app is refused, so FileProvider is used there.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // Catches the IllegalArgumentException that FileProvider raises for a path outside its
            // configured roots and the ActivityNotFoundException raised when nothing handles the
            // type.
            fail(callback, "无法打开安装程序：" + e.getMessage());
        }
    }
}
