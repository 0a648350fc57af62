/*
 * Persists printer settings in one private SharedPreferences file and rebuilds them, through a
 * lazily created shared instance. savePrinter writes five flags and four address strings under
 * fixed keys, and getPrint reads the same keys back into a new Printer, so the two methods must
 * keep the same key set and the same file name.
 */
package com.prironor.main.moduleprint.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.moduleprint.entity.bean.Printer;

/**
 * 打印机设置的存储，文件名为 Printer 的类名
 */
public class SharedPreferencesPrinter {
    /**
     * Created on the first getInstance call; the class keeps no other state, so each method works
     * on the file reached through the Context it is given.
     */
    private static SharedPreferencesPrinter mInstance;

    /**
     * These key strings are what is stored on disk: renaming one makes values saved earlier
     * unreachable, and getPrint then falls back to its default for that key.
     */
    private final static String FORWARD_BACK = "FORWARD_BACK";
    private final static String BLUE_ENABLE = "BLUE_ENABLE";
    private final static String WIFI_ENABLE = "WIFI_ENABLE";
    private final static String ORDER_LABEL = "ORDER_LABEL";
    private final static String ORDER_PAPER = "ORDER_PAPER";
    private final static String BLUE_ORDER_ADDRESS = "BLUE_ORDER_ADDRESS";
    private final static String BLUE_LABEL_ADDRESS = "BLUE_LABEL_ADDRESS";
    private final static String WIFI_ORDER_ADDRESS = "WIFI_ORDER_ADDRESS";
    private final static String WIFI_LABEL_ADDRESS = "WIFI_LABEL_ADDRESS";

    public static SharedPreferencesPrinter getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesPrinter.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesPrinter();
                }
            }
        }
        return mInstance;
    }

    /**
     * 存储打印机设置
     */
    public void savePrinter(Printer printer, Context context) {
        // The file name comes from Printer's fully qualified class name, so moving or renaming
        // Printer switches to a new, empty file.
        SharedPreferences preferences = context.getSharedPreferences(Printer.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FORWARD_BACK, printer.isForwardBack());
        editor.putBoolean(BLUE_ENABLE, printer.isBlueEnable());
        editor.putBoolean(WIFI_ENABLE, printer.isWifiEnabel());
        editor.putBoolean(ORDER_LABEL, printer.isOrderLabel());
        editor.putBoolean(ORDER_PAPER, printer.isOrderPaper());
        editor.putString(BLUE_ORDER_ADDRESS, printer.getBlueOrderAddress());
        editor.putString(BLUE_LABEL_ADDRESS, printer.getBlueLabelAddress());
        editor.putString(WIFI_ORDER_ADDRESS, printer.getWifiOrderAddress());
        editor.putString(WIFI_LABEL_ADDRESS, printer.getWifiLabelAddress());
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getPrint right after sees the new values, but a process killed just after may lose them.
        editor.apply();
    }

    /**
     * 读取打印机设置，从未保存时返回全部关闭、地址为空的设置，不返回 null
     */
    public Printer getPrint(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Printer.class.getName(), Context.MODE_PRIVATE);
        Printer printer = new Printer();
        printer.setForwardBack(preferences.getBoolean(FORWARD_BACK, false));
        printer.setBlueEnable(preferences.getBoolean(BLUE_ENABLE, false));
        printer.setWifiEnabel(preferences.getBoolean(WIFI_ENABLE, false));
        printer.setOrderLabel(preferences.getBoolean(ORDER_LABEL, false));
        printer.setOrderPaper(preferences.getBoolean(ORDER_PAPER, false));
        printer.setBlueOrderAddress(preferences.getString(BLUE_ORDER_ADDRESS, ""));
        printer.setBlueLabelAddress(preferences.getString(BLUE_LABEL_ADDRESS, ""));
        printer.setWifiOrderAddress(preferences.getString(WIFI_ORDER_ADDRESS, ""));
        printer.setWifiLabelAddress(preferences.getString(WIFI_LABEL_ADDRESS, ""));
        return printer;
    }
}
