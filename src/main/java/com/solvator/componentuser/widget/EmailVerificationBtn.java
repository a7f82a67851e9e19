/*
 * Turns a text view into a send-code button for an email address. The host supplies the address
 * and a legality flag, plus optional listeners for an illegal-address click and for the request
 * outcome. A click with a legal address disables the button, shows a sending prompt, and stores
 * the request subscriber so disposeRequest can cancel it. On success, a 60-second countdown keeps
 * the button disabled and updates its label. On error, the button is re-enabled at once. When the
 * countdown finishes, the button is re-enabled only if the address is still flagged legal. Enabled
 * and disabled looks are two background resources plus text colours, switched together with
 * clickability.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 邮箱验证码获取按钮
 * </pre>
 */

public class EmailVerificationBtn extends AppCompatTextView implements View.OnClickListener {

    public static final String TAG = "EmailVerificationBtn";

    /**
     * Countdown length; the timer below runs for this many seconds in 1000 ms steps.
     */
    public static final int COUNTDOWN_SECONDS = 60;

    /**
     * How long the result prompt stays before closing itself.
     */
    public static final int CLOSE_DELAY_SECONDS = 2;

    private Context context;

    private Disposable disposable;

    private PromptPopupWindow promptPopupWindow;

    private ErrorProcessProtocol errorProcess;

    /**
     * A no-op default lets the request handlers call the callback without a null check; passing
     * null to setCallback removes that guarantee.
     */
    private OnVerificationCallback callback = new OnVerificationCallback() {
        @Override
        public void onSuccess(String msg) {
        }

        @Override
        public void onError() {
        }
    };

    private String email;

    private int focusBgRes;

    private int normalBgRes;

    /**
     * Starts false, so clicks go to errorProcess until the host marks the address legal.
     */
    private boolean emailLegal = false;

    public EmailVerificationBtn(Context context) {
        super(context);
        this.setOperate(context);
    }

    public EmailVerificationBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOperate(context);
        this.initStyle(context, attrs);
    }

    public EmailVerificationBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOperate(context);
        this.initStyle(context, attrs);
    }

    /**
     * Does nothing when no request was started or it is already disposed, so repeated calls are
     * harmless.
     */
    public void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Created as a field initializer, so it exists before any constructor body runs, including the
     * reset() call made from setOperate.
     */
    CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors, e.g. 59,980 ms left shows 59; the first tick fires right
            // after start with about 60,000 ms and shows 60.
            long time = millisUntilFinished / 1000;
            String timeText = String.valueOf(time);
            String buttonText = context.getString(R.string.also_have) + timeText + context.getString(R.string.second);
            setText(buttonText);
            // Re-disabled on every tick, so the button stays unclickable for the whole countdown
            // even if it was enabled in between.
            setButtonDisabled();
        }

        @Override
        public void onFinish() {
            setText(R.string.register_get_confirm_code_again);

            // Legality is checked at finish time, so an address edited to something illegal during
            // the countdown leaves the button disabled.
            if (emailLegal) {
                setButtonEnabled();
            } else {
                setButtonDisabled();
            }
        }
    };

    private void cancelCountDown() {
        countDownTimer.cancel();
    }

    /**
     * Reads the two background drawables from XML attributes, with default shapes when they are
     * absent, then shows the normal one. With the one-argument constructor this never runs, and
     * both ids stay 0.
     */
    private void initStyle(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmailVerificationBtn);
        focusBgRes = ta.getResourceId(R.styleable.EmailVerificationBtn_focusbg, R.drawable.shape_activation_button_focus);
        normalBgRes = ta.getResourceId(R.styleable.EmailVerificationBtn_normalbg, R.drawable.shape_activation_button_normal);
        ta.recycle();

        setBackgroundResource(normalBgRes);
    }

    /**
     * The sending prompt is shown before the subscriber is built. Error shows the exception
     * message, closes after two seconds, re-enables the button and calls onError. Success shows
     * the success text, starts the countdown and calls onSuccess with that same text.
     */
    private Disposable requestVerificationCode(String account) {
        promptPopupWindow.setPromptText(context.getString(R.string.confirm_code_sending), true);
        promptPopupWindow.showAtLocation(this);

        return new BaseSubscriber<BaseResponse>() {
            @Override
            public void handleError(Throwable e) {
                promptPopupWindow.setPromptText(e.getMessage(), false);
                promptPopupWindow.closeLater(CLOSE_DELAY_SECONDS);

                setClickable(true);
                setButtonEnabled();

                callback.onError();
            }

            @Override
            public void handleNext(BaseResponse baseResponse) {
                promptPopupWindow.setPromptText(context.getString(R.string.confirm_code_send_success), false);
                promptPopupWindow.closeLater(CLOSE_DELAY_SECONDS);

                startCountDown();

                callback.onSuccess(context.getString(R.string.confirm_code_send_success));
            }
        };
    }

    private void startRequest(String account) {
        disposable = requestVerificationCode(account);
    }

    private void startCountDown() {
        countDownTimer.start();
    }

    /**
     * reset() runs before context is set; that is fine because only the timer's callbacks use
     * context, and the timer is not running yet.
     */
    private void setOperate(Context context) {
        reset();
        this.context = context;
        setOnClickListener(this);
        setTextColor(ResUtils.getColor(R.color.second_text_color));
        promptPopupWindow = new PromptPopupWindow(context);
    }

    public OnVerificationCallback getCallback() {
        return callback;
    }

    public ErrorProcessProtocol getErrorProcess() {
        return errorProcess;
    }

    public PromptPopupWindow getPopupWindow() {
        return promptPopupWindow;
    }

    /**
     * Returns the button to its first state: countdown stopped, initial label, disabled look.
     */
    public void reset() {
        cancelCountDown();
        setText(R.string.register_get_confirm_code);
        setButtonDisabled();
    }

    /**
     * Background, clickability and text colour change together, so the look always matches whether
     * clicks go through.
     */
    public void setButtonEnabled() {
        setBackgroundResource(focusBgRes);
        setClickable(true);
        setTextColor(ResUtils.getColor(R.color.main_color_orange));
    }

    public void setButtonDisabled() {
        setBackgroundResource(normalBgRes);
        setClickable(false);
        setTextColor(ResUtils.getColor(R.color.single_searcg_bg));
    }

    @Override
    public void onClick(View v)	{

        LogUtils.i("Click");
        // An illegal address never starts a request; the host decides through errorProcess what to
        // show.
        if (!emailLegal)	{
            if (errorProcess != null)	{
                errorProcess.shouldShowError(this);
            }
            return;
        }

        LogUtils.i("Click2");
        // Disabling before the request makes the next isClickable check false, so a second click
        // during the request is ignored.
        if (this.isClickable())	{

            LogUtils.i("Click3");
            setButtonDisabled();
            LogUtils.i("After click get verification button : EmailNum = " + email);
            if (email != null) {
                startRequest(email);
            }
        }
    }

    public void setCallback(OnVerificationCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置邮箱后
     * @param email 邮箱
     */
    public void setEmail(String email) {
        // Only stores the address; it does not change the button's look or clickability.
        this.email = email;
    }

    /**
     * 邮箱合法
     * @param legal emailLegal
     */
    public void setEmailLegal(boolean legal) {
        // Only stores the flag; the host must call setButtonEnabled or setButtonDisabled to change
        // the look.
        this.emailLegal = legal;
    }

    /**
     * 验证的 接口回调
     * @param errorProcess 验证回调
     */
    public void setErrorProcess(ErrorProcessProtocol errorProcess) {
        this.errorProcess = errorProcess;
    }

    /**
     * 发送验证码回调
     */
    public interface OnVerificationCallback {
        /**
         * Receives the localized success string also shown in the prompt.
         */
        void onSuccess(String msg);
        void onError();
    }

    /**
     * 点击后,记号如果不正确
     */
    public interface ErrorProcessProtocol	{

        /**
         * 点击后弹出提示
         * @param requester EmailVerificationBtn
         */
        void shouldShowError (EmailVerificationBtn requester);
    }
}
