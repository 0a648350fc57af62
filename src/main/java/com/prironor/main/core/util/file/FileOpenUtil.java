package com.prironor.main.core.util.file;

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
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
