/*
 * InputFilter that drops whitespace from typed or pasted text. The builder is created only at the
 * first whitespace char and is seeded with the chars before it, so input without whitespace
 * allocates nothing and returns null.
 */
package com.solvator.widget.input.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 不允许输入空白字符（空格、换行、制表符）
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (sb == null) {
                    // For "a b", only "a" is copied here, then "b" is appended later, giving "ab".
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(c);
            }
        }
        // null keeps the input as it is; otherwise the input without its whitespace.
        return sb == null ? null : sb.toString();
    }
}
