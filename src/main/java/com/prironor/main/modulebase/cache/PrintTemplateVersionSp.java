/*
 * Stores one integer template version in a private SharedPreferences file whose name matches its
 * key; the lazily created shared instance saves it and reads it back.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储模板版本
 */
public class PrintTemplateVersionSp {

    private static PrintTemplateVersionSp mInstance;

    public static PrintTemplateVersionSp getInstance() {
        if (mInstance == null) {
            synchronized (PrintTemplateVersionSp.class) {
                if (mInstance == null) {
                    mInstance = new PrintTemplateVersionSp();
                }
            }
        }
        return mInstance;
    }

    /**
     * 修改版本
     */
    public void saveVersion(Context context, int templateVersion) {
        SharedPreferences sp = context
                .getSharedPreferences("mobilePrintTemplateVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("mobilePrintTemplateVersion", templateVersion);
        editor.apply();
    }

    /**
     * 获取模本版本
     */
    public int getVersion(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences("mobilePrintTemplateVersion", Context.MODE_PRIVATE);
        if (sp == null) {
            return -1;
        }

        // -1 is returned whenever the key is absent, such as before the first saveVersion call, so
        // callers can tell that no version was saved from any stored value other than -1.
        int templatePaper = sp.getInt("mobilePrintTemplateVersion", -1);

        return templatePaper;
    }

}
