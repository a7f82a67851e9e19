/*
 * Subclass of EditTextWithControlV2 whose constructors pass straight to the parent and whose only
 * addition, setDigitsAfterZero, forwards its argument unchanged to the inherited
 * setDigitNumberLimit.
 */
package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带加减按钮的价格输入框（止损/止盈价）：小数位数随品种的报价位数
 */
public class EditTextWithControl extends EditTextWithControlV2 {

    public EditTextWithControl(Context context) {
        super(context);
    }

    public EditTextWithControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 小数点后允许的位数（品种的报价位数）
     */
    public void setDigitsAfterZero(int digits) {
        setDigitNumberLimit(digits);
    }
}
