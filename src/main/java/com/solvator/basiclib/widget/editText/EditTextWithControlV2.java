/*
 * A numeric input widget: an EditText between minus and plus image buttons, with an error TextView
 * below, all inflated from a layout. The constructor reads the step, the initial value and the
 * error text from styled attributes. It then attaches a TextWatcher that rolls back any edit with
 * too many digits or decimals to mStringText, the last accepted text. Button clicks step the value
 * by mStep using BigDecimal, and minus refuses results at or below zero. Gaining focus fills an
 * empty field with mEmptyValue, and losing focus with text present calls the verify listener.
 */
package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.ArithUtils;
import com.solvator.basiclib.utils.BrokerHandUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;

public class EditTextWithControlV2 extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    private ImageView mIvPlus;
    private ImageView mIvMinus;
    private EditText mEtContent;
    private TextView mTvError;

    /**
     * 点击回调
     */
    private OnClickListener mOnBtnClickListener;
    /**
     * 步长
     */
    private float mStep = 0.01f;
    /**
     * Called from onFocusChange when the field loses focus and its trimmed text is not empty.
     */
    private OnVerifyListener mOnVerifyListener;

    /**
     * The constructor overwrites this with "0.01" or "0.1" according to
     * BrokerHandUtil.is001Hand(). Only setEmptyValue changes it after construction.
     */
    private String mEmptyValue = "0.01";

    /**
     * A value of zero or less skips the total-length check, but the decimal check still runs.
     */
    private int numberLimit = 8;//输入框内 总的数字位数

    /**
     * A value of zero or less skips the decimal-count check entirely.
     */
    private int digitNumberLimit = 2;//小数点后的数字位数

    private OnTextChangeListener mOnTextChangeListener;

    public EditTextWithControlV2(Context context) {
        this(context, null);
    }

    public EditTextWithControlV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithControlV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById calls below can find
        // the children.
        LayoutInflater.from(context).inflate(R.layout.view_edittext_with_control_v2, this);
        mIvPlus = findViewById(R.id.iv_plus);
        mIvMinus = findViewById(R.id.iv_minus);
        mEtContent = findViewById(R.id.et_content);
        mTvError = findViewById(R.id.tv_error);
        mEtContent.setOnFocusChangeListener(this);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithControl);
        // When the attribute is absent, the step follows the hand mode: 0.01f or 0.1f.
        mStep = obtainStyledAttributes.getFloat(R.styleable.EditTextWithControl_etwc_step, getDefaultStep());
        float value = obtainStyledAttributes.getFloat(R.styleable.EditTextWithControl_etwc_value, 0.01f);
        String text = obtainStyledAttributes.getString(R.styleable.EditTextWithControl_etwc_error_text);
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.EditTextWithControl_etwc_error_text, 0);
        // A string resource on etwc_error_text that resolves to non-empty text replaces the
        // literal attribute string.
        if (resourceId != 0 && !TextUtils.isEmpty(ResUtils.getString2(resourceId))) {
            text = ResUtils.getString2(resourceId);
        }
        mTvError.setText(text);

        if (value == 0) {
            mEtContent.setText("");
        } else {
            mEtContent.setText(String.valueOf(value).replace(",", ""));
        }
        // Seeds the field, the empty value and the rollback baseline with the hand-mode default.
        // Unless etwc_value is present, the field starts at "0.01" or "0.1".
        if (BrokerHandUtil.is001Hand()) {
            mEmptyValue = "0.01";
            mStringText = "0.01";
            mEtContent.setText("0.01");
        } else {
            mEmptyValue = "0.1";
            mStringText = "0.1";
            mEtContent.setText("0.1");
        }
        // An explicit etwc_value wins. For example, 1.5 shows "1.5", and 0 leaves the field empty
        // with an empty baseline.
        if (obtainStyledAttributes.hasValue(R.styleable.EditTextWithControl_etwc_value)) {
            mStringText = value == 0 ? "" : String.valueOf(value).replace(",", "");
            mEtContent.setText(mStringText);
        }
        // Enables the watcher's checks. Each rollback below clears the flag around its own
        // setText, so the restored text is not validated again and does not overwrite mStringText.
        inputAfterFlag = true;
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {

                // Re-entrancy guard: the rollback setText calls arrive here with the flag false
                // and are ignored.
                if (!inputAfterFlag) {
                    return;
                }

                if (numberLimit > 0) {
                    if (text.length() > 0) {
                        //含小数点时 总位数（不含小数点）不能大于n
                        if (text.toString().contains(".")) {
                            // The dot occupies one character, so the allowed length is numberLimit
                            // + 1. With a limit of 8, "12345.678" (9 characters) passes and
                            // "123456.789" (10) reverts to mStringText.
                            if (text.length() > numberLimit + 1) {
                                inputAfterFlag = false;
                                mEtContent.setText(mStringText);
                                inputAfterFlag = true;
                                if (!TextUtils.isEmpty(mStringText)) {
                                    // setText moves the cursor, so it is put back at the end of
                                    // the restored text.
                                    mEtContent.setSelection(mStringText.length());
                                }
                            } else {
                                if (digitNumberLimit > 0) {
                                    String midStr = text.toString();
                                    // The split uses a regex, so the dot is escaped. Trailing
                                    // empty parts are dropped, so "12." yields one element and is
                                    // accepted. With digitNumberLimit 2, "1.234" gives s[1] =
                                    // "234" and is rejected.
                                    String[] s = midStr.split("\\.");
                                    if (s.length > 1 && s[1].length() > digitNumberLimit) {//小数点后面大于n
                                        inputAfterFlag = false;
                                        mEtContent.setText(mStringText);
                                        inputAfterFlag = true;
                                        if (!TextUtils.isEmpty(mStringText)) {
                                            mEtContent.setSelection(mStringText.length());
                                        }
                                    } else {
                                        // Accepted text becomes the new rollback target.
                                        mStringText = text.toString();
                                    }
                                } else {
                                    mStringText = text.toString();
                                }
                            }
                        } else {
                            // Without a dot, every character counts. With a limit of 8, a ninth
                            // digit is rejected.
                            if (text.length() > numberLimit) {//小数点前面的数大于n
                                //输入的金额不能大于n
                                inputAfterFlag = false;
                                mEtContent.setText(mStringText);
                                inputAfterFlag = true;
                                if (!TextUtils.isEmpty(mStringText)) {
                                    mEtContent.setSelection(mStringText.length());
                                }

                            } else {
                                mStringText = text.toString();
                            }
                        }
                    } else {
                        // Empty text is accepted as the baseline, so the user can clear the field.
                        mStringText = text.toString();
                    }
                } else {
                    //小数点后位数只能有digitNumberLimit
                    if (digitNumberLimit > 0) {
                        String midStr = text.toString();
                        String[] s = midStr.split("\\.");
                        if (s.length > 1 && s[1].length() > digitNumberLimit) {//小数点后面大于n
                            inputAfterFlag = false;
                            mEtContent.setText(mStringText);
                            inputAfterFlag = true;
                            if (!TextUtils.isEmpty(mStringText)) {
                                mEtContent.setSelection(mStringText.length());
                            }
                        } else {
                            mStringText = text.toString();
                        }
                    } else {
                        mStringText = text.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Forwards the field's current text to the caller after each change.
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.onTextChange(editable.toString());
                }
            }
        });
        obtainStyledAttributes.recycle();
        mIvMinus.setOnClickListener(this);
        mIvPlus.setOnClickListener(this);
    }

    /**
     * False only while the watcher restores rejected text.
     */
    private boolean inputAfterFlag;

    /**
     * Last text the watcher accepted. Rejected edits revert to this.
     */
    private String mStringText = "0.01";

    public int getDigitNumberLimit() {
        return digitNumberLimit;
    }

    public void setDigitNumberLimit(int digitNumberLimit) {
        // Applies only to later edits; the current text is not re-validated.
        this.digitNumberLimit = digitNumberLimit;
    }

    public int getNumberLimit() {
        return numberLimit;
    }

    /**
     * Applies only to later edits; the current text is not re-validated.
     */
    public void setNumberLimit(int numberLimit) {
        this.numberLimit = numberLimit;
    }

    private float getDefaultStep() {
        return BrokerHandUtil.is001Hand() ? 0.01f : 0.1f;
    }

    /**
     * Returns 0 for empty text, and -1 when the text does not parse as a double, such as "." or
     * "-". Commas are not stripped here, unlike in the stepping methods.
     */
    public double getValue() {
        String etContent = mEtContent.getText().toString().trim();
        LogUtils.d("EtContent: " + etContent);
        if (TextUtils.isEmpty(etContent)) return 0;
        double value = -1;
        try {
            value = Double.valueOf(etContent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getValueStr() {
        return mEtContent.getText().toString().trim();
    }

    public EditText getmEtContent() {
        return mEtContent;
    }

    /**
     * 按步长减少金额
     */
    public void mius() {
        if (mIvMinus == null) return;
        if (getValue() == 0) return;
        String numS = mEtContent.getText().toString().trim().replace(",", "");
        if (!TextUtils.isDigitsOnly(numS)) {
            float parseFloat = Float.parseFloat(numS);
            float sub = ArithUtils.sub(parseFloat, mStep);
            if (sub <= 0) return;
            mEtContent.setText(String.valueOf(sub));
        } else {
            int parseInt = Integer.parseInt(numS);
            int sub = parseInt - 1;
            if (sub <= 0) return;
            mEtContent.setText(String.valueOf(sub));
        }
    }

    @Override
    public void onClick(View v) {

        // Commas are removed before parsing so formatted text can be stepped.
        String numS = mEtContent.getText().toString().trim().replace(",", "");

        // An empty field is only filled with mEmptyValue. No step is applied and no click callback
        // runs.
        if (TextUtils.isEmpty(numS)) {
            mEtContent.setText(mEmptyValue);
            mEtContent.setSelection(mEtContent.length());
            return;
        }
        // The field is non-empty here, so the focus listener does not refill it.
        mEtContent.requestFocus();


        int id = v.getId();
        if (id == R.id.iv_plus) {
            // Digit-only text such as "5" steps by 1, while decimal text steps by mStep. Building
            // the BigDecimal from String.valueOf(mStep) keeps 0.01f as exactly 0.01, so "1.25"
            // becomes "1.26".
            if (!TextUtils.isDigitsOnly(numS)) {
                BigDecimal parsed;
                try {
                    parsed = new BigDecimal(numS);
                } catch (NumberFormatException e) {
                    // Unparseable text such as "." or "-" leaves the field unchanged and skips the
                    // callback.
                    return;
                }
                mEtContent.setText(parsed.add(new BigDecimal(String.valueOf(mStep))).toPlainString());
            } else {
                int parseInt = Integer.parseInt(numS);
                mEtContent.setText(String.valueOf(parseInt + 1));
            }
            mEtContent.setSelection(mEtContent.length());
            if (mOnBtnClickListener != null) mOnBtnClickListener.onPlusClick();
        } else if (id == R.id.iv_minus) {
            if (!TextUtils.isDigitsOnly(numS)) {
                BigDecimal parsed;
                try {
                    parsed = new BigDecimal(numS);
                } catch (NumberFormatException e) {
                    return;
                }
                BigDecimal sub = parsed.subtract(new BigDecimal(String.valueOf(mStep)));
                // A non-positive result is refused: "0.01" minus 0.01 gives 0.00, whose signum is
                // 0, so the field keeps "0.01" and no callback runs.
                if (sub.signum() <= 0) return;
                mEtContent.setText(sub.toPlainString());

            } else {
                int parseInt = Integer.parseInt(numS);
                int sub = parseInt - 1;
                // Integer text never goes below 1: "1" stays "1".
                if (sub <= 0) return;
                mEtContent.setText(String.valueOf(sub));
            }
            mEtContent.setSelection(mEtContent.length());
            if (mOnBtnClickListener != null) mOnBtnClickListener.onMiusClick();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This setText passes through the TextWatcher like any user edit.
        if (hasFocus && TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mEtContent.setText(mEmptyValue);
        }

        //当点击别的位置时候 ，开启校验
        if (mOnVerifyListener != null && !hasFocus && !TextUtils.isEmpty(mEtContent.getText().toString().trim()))
            mOnVerifyListener.onVerify();
    }

    /**
     * 按步长增加金额
     */
    public void plus() {
        if (mIvPlus == null) return;
        if (getValue() == 0) return;
        String numS = mEtContent.getText().toString().trim().replace(",", "");
        if (!TextUtils.isDigitsOnly(numS)) {
            float parseFloat = Float.parseFloat(numS);
            mEtContent.setText(String.valueOf(ArithUtils.add(parseFloat, mStep)));
        } else {
            int parseInt = Integer.parseInt(numS);
            mEtContent.setText(String.valueOf(parseInt + 1));
        }
    }

    public void setError(String error) {
        if (mTvError == null) return;
        mTvError.setText(error);
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener mOnTextChangeListener) {
        this.mOnTextChangeListener = mOnTextChangeListener;
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        mOnVerifyListener = listener;
    }

    public void setStep(float step) {
        this.mStep = step;
    }

    /**
     * Text put into an empty field on focus or on a button press.
     */
    public void setEmptyValue(String emptyValue) {
        this.mEmptyValue = emptyValue;
    }

    /**
     * Commas are removed and the cursor moves to the end. The text still passes the watcher, so a
     * value over the limits reverts to the last accepted text.
     */
    public void setValue(String value) {
        mEtContent.setText(value.replace(",", ""));
        mEtContent.setSelection(mEtContent.getText().toString().length());
    }

    public void setmEtContent(EditText mEtContent) {
        this.mEtContent = mEtContent;
    }

    /**
     * The error stays visible for 2000 ms, then becomes INVISIBLE and keeps its layout space. Each
     * call posts its own hide.
     */
    public void showError() {
        if (mTvError == null) return;
        mTvError.setVisibility(VISIBLE);
        mTvError.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvError.setVisibility(INVISIBLE);
            }
        }, 2000);
    }

    public void setError(int res) {
        if (mTvError == null) return;
        mTvError.setText(res);
    }

    /**
     * Float.toString switches to scientific notation outside roughly 0.001 to 10^7, so such values
     * appear as, for example, "1.0E-4".
     */
    public void setValue(float value) {
        mEtContent.setText(String.valueOf(value).replace(",", ""));
    }

    public void setValue(double value, int scale) {
        mEtContent.setText(StringUtils.getStringByDigits(value, scale));
    }

    /**
     * Each method is invoked only after its button has actually changed the text.
     */
    public interface OnClickListener {
        void onPlusClick();

        void onMiusClick();
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnVerifyListener {
        void onVerify();
    }


}
