/*
 * Reads this app's version from the package manager and identifies the device by IMEI, ANDROID_ID
 * or model. It returns fixed fallbacks instead of null, so callers can use the results directly.
 * Both version lookups share getPackageInfo, which turns a null context or an unknown package into
 * null. It also reports whether the X5 web kernel can load, which depends on X.init having run.
 */
package com.prironor.main.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 设备与应用版本信息
 */
public class MobileUtil {

    /**
     * 本地版本号（versionCode），取不到时返回 "-1"
     */
    public static String getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int, so version 25 gives "25"; "-1" signals that no package info was
        // found.
        return info == null ? "-1" : String.valueOf(info.versionCode);
    }

    /**
     * 本地版本名（versionName），取不到时返回 ""
     */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 设备识别号：IMEI，取不到（无权限或新系统）时用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIemiNo(Context context) {
        String id = null;
        try {
            // The service can be missing, so tm is checked before asking it for the device id.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception ignored) {
            // 无 READ_PHONE_STATE 权限或系统不再提供 IMEI
        }
        // Both a null and an empty IMEI fall back to ANDROID_ID; if that is null too, the result
        // is "".
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * 设备型号，如 "NLS-MT60"
     */
    public static String getMobileModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * X5 内核是否可用；不可用时页面改用系统 WebView 的布局
     */
    public static boolean initX5() {
        // X.app() is checked first because QbSdk needs a context and app() is null before X.init.
        return X.app() != null && QbSdk.canLoadX5(X.app());
    }
}
