/*
 * Escapes regex metacharacters so that a keyword can be matched literally inside a pattern.
 */
package com.solvator.basiclib.utils.pattern;

/**
 * 正则关键字处理
 */
public class PatternKeyUtils {

    private static final String SPECIAL_CHARS = "\\$()*+.[]?^{}|";

    /**
     * 转义正则中的特殊字符（\ $ ( ) * + . [ ] ? ^ { } |），使关键字按原文匹配；空串原样返回
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return keyword;
        }
        // Doubled capacity covers the case where every char is escaped; for example, "a.b" becomes
        // "a\.b".
        StringBuilder sb = new StringBuilder(keyword.length() * 2);
        for (int i = 0; i < keyword.length(); i++) {
            char c = keyword.charAt(i);
            if (SPECIAL_CHARS.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
