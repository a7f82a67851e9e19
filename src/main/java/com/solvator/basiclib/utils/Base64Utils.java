/*
 * Converts between bytes and Base64 text using android.util.Base64.
 */
package com.solvator.basiclib.utils;

import android.util.Base64;

/**
 * Base64 编解码
 */
public class Base64Utils {

    /**
     * 解码 Base64 文本（可带 "data:image/...;base64," 前缀）；内容不合法时返回 null
     */
    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        // A data: URI is cut after its first comma. Text without the data: prefix is decoded
        // whole, even if it contains a comma.
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line; DEFAULT would add line breaks.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
