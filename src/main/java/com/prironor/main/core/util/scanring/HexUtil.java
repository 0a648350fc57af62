/*
 * Converts between raw bytes and uppercase hex text. Decoding returns "" for any bad input instead
 * of throwing.
 */
package com.prironor.main.core.util.scanring;

import java.nio.charset.Charset;

/**
 * 字节与十六进制字符串互转
 */
public class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转十六进制字符串，每字节两位大写，无分隔，如 {0x41, 0x0A} 得 "410A"
     */
    public static String formatHexString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking is needed because bytes are signed. For (byte)0xA5, which is -91: (b >> 4) &
            // 0x0F gives 10, which is 'A', and b & 0x0F gives 5, so the output is "A5".
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串按 UTF-8 还原成文本，空白被忽略，如 "41 42" 得 "AB"；非法字符或奇数位返回 ""
     */
    public static String hexStringToString(String hex) {
        if (hex == null) {
            return "";
        }
        // Spaces, tabs and newlines are removed before the length check, so "41 42" counts as four
        // digits.
        hex = hex.replaceAll("\\s", "");
        if (hex.length() % 2 != 0) {
            return "";
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return "";
            }
            // Character.digit also accepts lowercase, so "4a" gives 0x4A. Invalid UTF-8 decodes to
            // replacement characters.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
