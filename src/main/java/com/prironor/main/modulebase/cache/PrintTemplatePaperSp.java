/*
 * Persists one template-paper string in a private SharedPreferences file that uses the same name
 * for file and key. Callers take the lazily created shared instance, then save or read the value;
 * reading yields an empty string when nothing has been stored.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 存储得模板纸张
 */
public class PrintTemplatePaperSp {

    private static PrintTemplatePaperSp mInstance;

    /**
     * Builds the instance on first call, checking the field again inside the class lock before
     * creating it.
     */
    public static PrintTemplatePaperSp getInstance() {
        if (mInstance == null) {
            synchronized (PrintTemplatePaperSp.class) {
                if (mInstance == null) {
                    mInstance = new PrintTemplatePaperSp();
                }
            }
        }
        return mInstance;
    }

    /**
     * 修改模板纸张
     *
     * @param context       上下文
     * @param templatePaper 模板纸张
     */
    public void saveTemplatePaper(Context context, String templatePaper) {
        SharedPreferences sp = context
                .getSharedPreferences("TemplatePaper", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TemplatePaper", templatePaper);
        // apply() updates the in-memory copy at once and writes it to disk in the background.
        editor.apply();
    }

    /**
     * 获取模板纸张
     */
    public String getTemplatePaper(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences("TemplatePaper", Context.MODE_PRIVATE);
        if (sp == null) {
            return "";
        }

        String templatePaper = sp.getString("TemplatePaper", "");
        if (TextUtils.isEmpty(templatePaper)) {
            return "";
        }

        return templatePaper;
    }

}
