/*
 * Launches the Matisse picker limited to image types; the chosen items come back through the
 * activity result for the given request code.
 */
package com.prironor.main.core.util.img;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 选择图片
 */
public class ImgChoice {

    /**
     * 打开图片选择，最多选 maxSelectable 张；结果回到 activity 的 onActivityResult(requestCode)，
     * 用 Matisse.obtainPathResult 读出路径
     */
    public static void choosePic(Activity activity, int maxSelectable, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxSelectable)
                .forResult(requestCode);
    }
}
