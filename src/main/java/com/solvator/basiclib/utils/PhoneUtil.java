/*
 * Masks the middle digits of a phone number for display.
 */
package com.solvator.basiclib.utils;

/**
 * 手机号工具
 */
public class PhoneUtil {

    /**
     * 隐藏手机号中间的数字，如 13812345678 变为 138****5678；7 位以下的号码只保留首尾各 1 位
     */
    public static String addMask(String phone) {
        // Strings shorter than 3 characters have no middle to hide and come back unchanged.
        if (phone == null || phone.length() < 3) {
            return phone == null ? "" : phone;
        }
        // E.g. "12345" has length 5, so 1 character is kept at each end and the result is "1***5".
        int keepHead = phone.length() >= 7 ? 3 : 1;
        int keepTail = phone.length() >= 7 ? 4 : 1;
        StringBuilder sb = new StringBuilder(phone.substring(0, keepHead));
        // For 11 characters, i runs from 3 to 6, which gives 4 stars.
        for (int i = keepHead; i < phone.length() - keepTail; i++) {
            sb.append('*');
        }
        sb.append(phone.substring(phone.length() - keepTail));
        return sb.toString();
    }
}
