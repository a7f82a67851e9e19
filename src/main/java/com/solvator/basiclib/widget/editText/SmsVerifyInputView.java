/*
 * Combines a code input, a divider line recoloured on focus change and a fetch button that runs a
 * countdown. Tapping the button only notifies OnFetchClickListener; the caller must call
 * startCountDown, which disables the button, shows the remaining seconds each second on the main
 * thread and restores the button's text, colour and clickability on completion or error. The
 * active subscription is kept in mDisposable, so a second start is ignored while it is live, and
 * stopCountDown or detaching from the window disposes it.
 */
package com.solvator.basiclib.widget.editText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.line.DividerLine;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 验证码输入框,带获取验证码按钮
 */
public class SmsVerifyInputView extends ConstraintLayout {

    private DividerLine mDividerLine;

    private EditText mEditText;

    private TextView mBtnFetch;

    private Disposable mDisposable;

    private OnFetchClickListener mOnFetchClickListener;

    /**
     * Countdown length in seconds; changed by setTime and read by the next startCountDown.
     */
    private int time = 60;

    /**
     * Labels loaded in initView: the idle label and the suffix appended to the seconds value while
     * counting.
     */
    private String fetchText;
    private String fetchingText;

    public SmsVerifyInputView(Context context) {
        super(context);
        init(context, null);
    }

    public SmsVerifyInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmsVerifyInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     *  开始倒计时
     * @param time  秒
     * @return  每秒发出一个对象
     */
    private Observable<Integer> countdown(int time){
        // Negative lengths clamp to 0, which yields a single 0 and then completion.
        if (time < 0){
            time = 0;
        }
        final int countTime = time;
        // interval fires immediately and then every second; mapping tick n to countTime - n with
        // take(countTime + 1) gives, for 60, the values 60, 59, ..., 0, which is 61 values over
        // about 60 seconds, then onComplete.
        return Observable.interval(0L,1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> countTime - aLong.intValue())
                .take(countTime + 1);
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.widget_sms_verify_layout,this,true);
        mDividerLine = findViewById(R.id.divider);
        mEditText = findViewById(R.id.edittext);
        mBtnFetch = findViewById(R.id.btn_fetch);

        mEditText.clearFocus();

        fetchText = ResUtils.getString2(R.string.fetch_again);
        fetchingText = ResUtils.getString2(R.string.fetch_again_with_second);
    }

    private void initAttrs(Context context, AttributeSet attrs){

    }

    /**
     * initView must run first because initListener uses the views it finds.
     */
    private void init(Context context, AttributeSet attrs){
        initView();
        initAttrs(context, attrs);
        initListener();
    }

    private void initListener(){
        mEditText.setOnFocusChangeListener((view,hasFocus)->{
            if (hasFocus){
                // Passes colour resource ids, a different one for focused and unfocused.
                mDividerLine.setColor(R.color.color_e71111);
            }else {
                mDividerLine.setColor(R.color.color_f4f4f4);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only forwards the click; starting the countdown is left to the caller.
        mBtnFetch.setOnClickListener(v->{
            if (mOnFetchClickListener != null){
                mOnFetchClickListener.onFetchClickListener(mBtnFetch);
            }
        });
    }

    /**
     *  开始倒计时
     */
    public void startCountDown(){
        // Starts only when no subscription is held or the held one is disposed, so repeated calls
        // during a live countdown do not stack timers.
        if (mDisposable == null || mDisposable.isDisposed()){
            countdown(time).subscribe(new Observer<Integer>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(Integer integer) {
                        // Shows, e.g., 59 followed by fetchingText.
                        mBtnFetch.setText(String.format("%d%s",integer,fetchingText));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error restores the same idle state as completion.
                        mBtnFetch.setTextColor(ResUtils.getColor(R.color.color_ff7241));
                        mBtnFetch.setText(fetchText);
                        mBtnFetch.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        mBtnFetch.setTextColor(ResUtils.getColor(R.color.color_ff7241));
                        mBtnFetch.setText(fetchText);
                        mBtnFetch.setClickable(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled before the first value arrives; mDisposable is
                        // stored here so stopCountDown and onDetachedFromWindow can cancel.
                        mBtnFetch.setClickable(false);
                        mBtnFetch.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
                        mDisposable = d;
                    }
                });
        }
    }

    public void stopCountDown(){
        // Disposing does not call onComplete, so the button stays disabled, showing the last
        // count.
        if (mDisposable != null){
            mDisposable.dispose();
        }
    }

    /**
     *  获取输入内容
     */
    public String getInputString(){
        // Trimmed, unlike the raw EditText text.
        return mEditText.getText().toString().trim();
    }

    public void setInputString(String inputString){
        mEditText.setText(inputString);
    }

    public void setOnFetchClickListener(OnFetchClickListener onFetchClickListener){
        mOnFetchClickListener = onFetchClickListener;
    }

    public interface OnFetchClickListener{
        void onFetchClickListener(View view);
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from updating the button after the view leaves the window.
        if (mDisposable != null){
            mDisposable.dispose();
        }
        super.onDetachedFromWindow();

    }
}
