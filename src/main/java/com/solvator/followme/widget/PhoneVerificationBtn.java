/*
 * A button that requests a phone verification code and then counts down before it allows a resend.
 * Callers first supply the phone number, country code, image code and the two legality flags. A
 * click with both flags true builds a request of type 89, shows a prompt popup and passes the
 * request to RegisterService on the shared Volley queue along with mHandler. If mHandler receives
 * what 0, it starts the 60-second countdown, and what 1 shows an error text and re-enables the
 * button. A click with either flag false goes to ErrorProcessProtocol instead.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.android.volley.RequestQueue;
import com.solvator.followme.R;
import com.solvator.followme.business.RegisterService;
import com.solvator.followme.httpprotocol.request.login.PhoneVerificationDataType;
import com.solvator.basiclib.utils.EncryptUtil;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MachineInfo;
import com.solvator.followme.utils.VolleySingleton;

public class PhoneVerificationBtn extends Button implements View.OnClickListener {
    Context mContext;
    /**
     * Together with imageCodeLegal, this gates onClick, and it also picks the background once the
     * countdown finishes.
     */
    boolean isPhoneLegal = false;
    private String mCountryCode;
    private String mPhoneNum;
    private String imageCode;
    PromptPopupWindow mPopupWindow;
    public static final String TAG = "PhoneVerificationBtn";
    public static final int RESEND_MSG_TIME = 60;
    public static final int PROMPT_LIFT_TIME = 2;
    private boolean isForRegister = true;
    private RequestQueue mQueue;
    /**
     * onClick calls this without a null check whenever a flag is false, so it must be set before
     * such a click.
     */
    private ErrorProcessProtocol errorProcess;
    private boolean imageCodeLegal = false;


    /**
     * Called with this button when it is clicked while the phone or the image code is not marked
     * legal.
     */
    public interface ErrorProcessProtocol {

        void shouldShowError(PhoneVerificationBtn btn);
    }

    public PhoneVerificationBtn(Context context) {
        super(context);
        setOperate(context);
    }

    public PhoneVerificationBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOperate(context);
    }

    public PhoneVerificationBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOperate(context);
    }

    /**
     * The timer runs for 60 000 ms and ticks every 1000 ms. Each tick shows the remaining whole
     * seconds, so for example 59 500 ms becomes "59".
     */
    CountDownTimer countDownTimer = new CountDownTimer(RESEND_MSG_TIME * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
            String time = String.valueOf(millisUntilFinished/1000);
            String strMsonText = mContext.getString(R.string.also_have)+time+ mContext.getString(R.string.second);
            setText(strMsonText);
            // setUnFocused makes the button clickable, so setClickable(false) has to follow it to
            // keep the button disabled during the countdown.
            setUnFocused();
            setClickable(false);
        }

        // Both setFocused and setUnFocused set clickable to true, so the button can be clicked
        // again either way, and only its background differs.
        public void onFinish() {
            setText(R.string.register_get_confirm_code_again);
            if (isPhoneLegal) {
                setFocused();
            } else {
                setUnFocused();
            }
        }
    };

    /**
     * 初始化操作
     *
     * @param context
     */
    private void setOperate(Context context) {
        // Field initializers such as countDownTimer and mHandler have already run after super(),
        // so initStatus can cancel the timer here even before mContext is set.
        initStatus();
        mContext = context;
        setOnClickListener(this);
        mQueue = VolleySingleton.getInstance().getRequestQueue();
        setTextColor(getResources().getColor(R.color.second_text_color));
        mPopupWindow = new PromptPopupWindow(context);
    }

    final void startCutDown() {
        countDownTimer.start();
    }

    private void cancelCutDown() {
        countDownTimer.cancel();
    }

    /**
     * TAG is static, so this drops every pending request that any PhoneVerificationBtn placed on
     * the shared queue.
     */
    public void cancelRequest() {
        if (mQueue != null)
            mQueue.cancelAll(TAG);
    }

    /**
     * 恢复成初始状态
     */
    public void initStatus() {
        // The timer is cancelled first so that a pending tick cannot overwrite the text set next.
        cancelCutDown();
        setText(R.string.register_get_confirm_code);
        setUnFocused();
    }

    public void setPhoneLegal(boolean isPhoneLegal) {
        this.isPhoneLegal = isPhoneLegal;
    }

    public void setPhone(String countryCode, String phoneNum) {
        mCountryCode = countryCode;
        mPhoneNum = phoneNum;
    }

    public void setIsForRegister(boolean isForRegister) {
        this.isForRegister = isForRegister;
    }

    public PromptPopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }


    public void setImageCodeLegal(boolean imageCodeLegal) {
        this.imageCodeLegal = imageCodeLegal;
    }

    public void setErrorProcess(ErrorProcessProtocol errorProcess) {
        this.errorProcess = errorProcess;
    }

    public ErrorProcessProtocol getErrorProcess() {
        return errorProcess;
    }

    @Override
    public void onClick(View v) {
        LogUtils.i("Click");
        if (isPhoneLegal && imageCodeLegal) {
            LogUtils.i("Click2");
            // Clickable is false while a request is pending and during countdown ticks, so
            // repeated clicks send nothing.
            if (isClickable()) {
                LogUtils.i("Click3");
                // This leaves the button clickable, so if the phone number or country code is
                // null, nothing is sent and the button stays usable.
                setUnFocused();
                LogUtils.i("After click get verification button : PhoneNum = " + mPhoneNum + "  CountryCode = " + mCountryCode);
                if (mPhoneNum != null && mCountryCode != null) {
                    // The button stays disabled until mHandler reports an outcome.
                    setClickable(false);
                    PhoneVerificationDataType phoneVerificationDataType = new PhoneVerificationDataType();
                    phoneVerificationDataType.setRequestType(89);
                    PhoneVerificationDataType.PhoneVerificationData tempData = new PhoneVerificationDataType.PhoneVerificationData();
                    tempData.setCountryCode(mCountryCode);
                    tempData.setPhoneNumber(mPhoneNum);
                    tempData.setIsForRegister(isForRegister);
                    tempData.setImageCode(imageCode);
                    // The token is the base64 form of the device's machine code.
                    String encryptCode = EncryptUtil.base64(MachineInfo.getMachineCode(mContext));
                    tempData.setToken(encryptCode);
                    phoneVerificationDataType.setRequestData(tempData);
                    //弹出提示框
                    mPopupWindow.showAtLocation(PhoneVerificationBtn.this, Gravity.NO_GRAVITY, 0, 0);
                    InputMethodUtil.hiddenInputMethod(mContext,this);
                    mPopupWindow.setPromptText(mContext.getString(R.string.register_get_confirm_code), true);

                    // The request carries TAG so that cancelRequest can drop it.
                    new RegisterService().sendPhoneVerification(mQueue, mContext, mHandler, phoneVerificationDataType, TAG);

                }
            }
        } else {
            errorProcess.shouldShowError(this);
        }

    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * view, which is normally the UI thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String stopText = null;
            switch (msg.what) {
                // The countdown's first tick keeps the button disabled until onFinish.
                case 0:
                    String strOftenText =mContext.getString(R.string.confirm_code_send_success);
                    mPopupWindow.setPromptText(strOftenText, false);
                    mPopupWindow.closeLater(PROMPT_LIFT_TIME);
                    startCutDown();
                    break;
                // The error text is read from the bundle key CONTENT_PARAMETER, and the button is
                // re-enabled at once with no countdown.
                case 1:
                    stopText = msg.getData().getString("CONTENT_PARAMETER");
                    mPopupWindow.setPromptText(stopText, false);
                    mPopupWindow.closeLater(PROMPT_LIFT_TIME);
                    setClickable(true);
                    setFocused();
                    break;
                // Any other code leaves the button unclickable.
                default:
                    break;
            }
        }
    };

    /**
     * setBackgroundResource can replace the padding with the drawable's own padding, so the
     * 20-pixel horizontal padding is applied again after it.
     */
    public void setFocused() {

        setBackgroundResource(R.drawable.shape_activation_button_focus);
        setClickable(true);
        setPadding(20, 0, 20, 0);
    }

    public void setUnFocused() {

        setBackgroundResource(R.drawable.shape_activation_button_normal);
        setClickable(true);
        setPadding(20, 0, 20, 0);
    }
}
