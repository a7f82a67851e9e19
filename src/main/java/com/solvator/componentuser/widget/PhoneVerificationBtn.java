/*
 * Shows a button-styled text view whose click proceeds only when the host has set both phoneLegal
 * and imageCodeLegal through setters, alongside the phone data from setPhoneInfo. A click with
 * both flags true, while the view is clickable, switches it to the disabled look. Otherwise the
 * click goes to the ErrorProcessProtocol, if one is set. A 60-second CountDownTimer rewrites the
 * label each second and, when it finishes, re-enables the button only if phoneLegal holds.
 * Background drawables come from XML attributes, a PromptPopupWindow built at construction shows
 * prompts, and detaching cancels the timer and disposes any pending request.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;

import io.reactivex.disposables.Disposable;

/**
 * Get authentication code button
 * <p>
 * need call setPhoneInfo to get right behaviour
 * setCallback to use result
 */

public class PhoneVerificationBtn extends AppCompatTextView implements View.OnClickListener {

    public static final String TAG = "PhoneVerificationBtn";
    /**
     * Delay handed to popupWindow.closeLater when an error prompt is shown.
     */
    public static final int CLOSE_DELAY = 2;
    /**
     * Countdown length in seconds; the timer multiplies it by 1000, so 60 gives 60000 ms ticking
     * every 1000 ms.
     */
    public static final int TIME_LIMIT = 60;
    private int focusBgResId;
    private int normalBgResId;

    /**
     * Starts as a no-op implementation so showError can call onError even if setCallback was never
     * used.
     */
    private OnVerificationCallback callback = new OnVerificationCallback() {
        @Override
        public void onError() {
        }

        @Override
        public void onSuccess(String responseStr) {
        }
    };

    private ErrorProcessProtocol errorProcess;

    private Context context;

    private Disposable disposable;

    private String countryCode;

    private String imageCode;

    private String phoneNum;

    /**
     * Both flags start false, so the first clicks go to errorProcess until the host reports valid
     * input.
     */
    private boolean phoneLegal = false;

    private boolean imageCodeLegal = false;

    private boolean isForRegister = true;

    private PromptPopupWindow popupWindow;

    public PhoneVerificationBtn(Context context) {
        super(context);
        // The countDownTimer field is already assigned here, because instance field initializers
        // run right after super returns. setOperate's reset cancels the timer and applies the
        // disabled look, then initAttributes sets the normal background again.
        setOperate(context);
        initAttributes(context, null);
    }

    public PhoneVerificationBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOperate(context);
        initAttributes(context, attrs);
    }

    public PhoneVerificationBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOperate(context);
        initAttributes(context, attrs);
    }

    private void cancelCountDown() {
        countDownTimer.cancel();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // When an attribute is missing from XML, its id falls back to one of the two default shape
        // drawables; the TypedArray is recycled once both ids are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PhoneVerificationBtn);
        focusBgResId = a.getResourceId(R.styleable.PhoneVerificationBtn_focus_bg, R.drawable.shape_activation_button_focus);
        normalBgResId = a.getResourceId(R.styleable.PhoneVerificationBtn_normal_bg, R.drawable.shape_activation_button_normal);
        a.recycle();
        setBackgroundResource(normalBgResId);
    }

    /**
     * Shows the message and schedules the prompt to close after CLOSE_DELAY. It then restores the
     * clickable, focused look so the user can retry, and notifies the callback last.
     */
    private void showError(String errorMsg) {
        popupWindow.setPromptText(errorMsg, false);
        popupWindow.closeLater(CLOSE_DELAY);
        setClickable(true);
        enableButton();
        callback.onError();
    }

    private Disposable showSendingPrompt() {
        popupWindow.setPromptText(context.getString(R.string.confirm_code_sending), true);
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);

        return null;
    }

    private void startCountDown() {
        countDownTimer.start();
    }

    private void setOperate(final Context context) {
        // reset runs before this.context is assigned, which works because it only sets the view's
        // own text, background and colours.
        reset();
        this.context = context;
        setOnClickListener(this);
        setTextColor(ResUtils.getColor(R.color.second_text_color));

        // One popup is created per view and reused for every sending and error prompt.
        popupWindow = new PromptPopupWindow(context);
    }

    public void disposeRequest() {
        // The null and isDisposed checks make repeated calls harmless, for example from
        // onDetachedFromWindow after a manual dispose.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * return to initial state
     */
    public void reset() {
        cancelCountDown();
        setText(R.string.register_get_confirm_code);
        disableButton();
    }

    public OnVerificationCallback getCallback() {
        return callback;
    }

    public ErrorProcessProtocol getErrorProcess() {
        return errorProcess;
    }

    public PromptPopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void enableButton() {
        setBackgroundResource(focusBgResId);
        setClickable(true);
        setTextColor(ResUtils.getColor(R.color.main_color_orange));
    }

    public void setPhoneInfo(String countryCode, String phoneNum) {
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
    }

    public void disableButton() {
        setBackgroundResource(normalBgResId);
        setClickable(false);
        setTextColor(ResUtils.getColor(R.color.single_searcg_bg));
    }

    @Override
    public void onClick(View view) {
        LogUtils.i("Click");
        if (phoneLegal && imageCodeLegal) {
            LogUtils.i("Click2");
            // While the button is in its disabled state, the click does nothing further.
            if (isClickable()) {
                LogUtils.i("Click3");
                disableButton();
                LogUtils.i("After click get verification button : PhoneNum = " + phoneNum + "  CountryCode = " + countryCode);
            }
        } else if (null != errorProcess) {
            errorProcess.shouldShowError(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from rewriting the text of a view that is no longer attached, and drops any
        // pending request.
        cancelCountDown();
        disposeRequest();
    }

    /**
     * Built once per view; calling start after cancel restarts the full 60000 ms.
     */
    CountDownTimer countDownTimer = new CountDownTimer(TIME_LIMIT * 1000, 1000) {
        @Override
        public void onFinish() {
            setText(R.string.register_get_confirm_code_again);
            // Only phoneLegal is checked here, while onClick still requires both flags before
            // acting.
            if (phoneLegal) {
                enableButton();
            } else {
                disableButton();
            }
        }

        /**
         * when the timer refresh the text will be set
         */
        @Override
        public void onTick(long l) {
            // l is the remaining milliseconds and integer division drops the fraction, so 59400
            // becomes "59".
            String number = String.valueOf(l / 1000);
            String prompt = context.getString(R.string.also_have) + number + context.getString(R.string.second);
            setText(prompt);
            // Applied again on every tick so the button stays disabled even if enableButton was
            // called during the countdown.
            disableButton();
        }
    };

    public void setCallback(OnVerificationCallback callback) {
        this.callback = callback;
    }

    public void setErrorProcess(ErrorProcessProtocol errorProcess) {
        this.errorProcess = errorProcess;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setImageCodeLegal(boolean imageCodeLegal) {
        this.imageCodeLegal = imageCodeLegal;
    }

    public void setIsForRegister(boolean isForRegister) {
        this.isForRegister = isForRegister;
    }

    public void setPhoneLegal(boolean phoneLegal) {
        this.phoneLegal = phoneLegal;
    }

    public interface OnVerificationCallback {

        void onSuccess(String responseStr);

        void onError();

    }

    public interface ErrorProcessProtocol {
        void shouldShowError(PhoneVerificationBtn view);
    }
}
