package com.solvator.basiclib.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入的小数位数：小数点后最多 digits 位；digits 为 0 时不能输入小数点
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = Math.max(0, digits);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        // A second dot, a dot with no decimals allowed, or too many decimals rejects the edit.
        if (digits == 0 || result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
