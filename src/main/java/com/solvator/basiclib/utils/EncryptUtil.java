/*
 * Holds two static string helpers: encrpt drops three leading and four trailing characters (so
 * input needs at least seven) and XORs each remaining char with one fixed value; base64 encodes
 * default-charset bytes as single-line Base64.
 */
package com.solvator.basiclib.utils;

import android.util.Base64;

public class EncryptUtil {


    public static String encrpt(String content) {
        String sub = content.substring(3, content.length() - 4);
        char[] chars = sub.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ (char) 115);
        }
        String result = "";
        for (int i = 0; i < chars.length; i++) {
            result += chars[i];
        }
        return result;
    }

    public static String base64(String content) {
        byte[] encode = Base64.encode(content.getBytes(), Base64.NO_WRAP);
        return new String(encode);
    }

}
