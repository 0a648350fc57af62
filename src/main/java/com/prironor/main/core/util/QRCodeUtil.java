/*
 * Makes a fixed 500-pixel square QR code through EncodingHandler.
 */
package com.prironor.main.core.util;

import android.graphics.Bitmap;

/**
 * 生成收款二维码
 */
public class QRCodeUtil {

    private static final int SIZE = 500;

    /**
     * 内容的二维码图片（500×500 像素）；内容为空或无法编码时返回 null
     */
    public static Bitmap generateQRCode(String content) {
        // The text "null" also counts as empty here, so it yields null rather than a code.
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        return EncodingHandler.getBitmap(content, SIZE, SIZE);
    }
}
