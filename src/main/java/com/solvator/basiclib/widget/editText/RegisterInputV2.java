/*
 * Builds a titled input row from an inflated layout whose single image button clears text while
 * focused and shows a pass or fail mark after focus leaves. Validity combines the listener's
 * onMatcher result with server messages held in HttpErrorManager, keyed by the input with spaces
 * removed. Errors stay hidden until the first focus loss sets hasMatchering; after that every text
 * change re-runs onMatcher and the server lookup. Styled attributes choose hint, title, input type
 * and an optional length cap. Focus handling does nothing until a listener is registered with
 * setOnFocusChangeFromEditTextListener.
 */
package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 输入框
 */
public class RegisterInputV2 extends LinearLayout {
    private LinearLayout       editBackground;//背景
    private EditText           mEditText;//输入框
    private TextView           errorText;//提示文字
    private TextView           titleTextView;//标题
    private ImageButton        mImageButton;//删除按钮

    /**
     * Server-side messages for specific inputs; consulted on focus change, on each edit after the
     * first blur, and by isMatcher().
     */
    private HttpErrorManager mHttpErrorManager     = new HttpErrorManager();
    /**
     * Last combined verdict: onMatcher passed and no server message matched the current text. Also
     * set directly by setMatcher and cleared when setErrorText records a server message.
     */
    private boolean          isMatcher; // 输入框是否正确
    /**
     * Stays false until the field first loses focus; while false, gaining focus paints the pressed
     * background even for invalid text and afterTextChanged skips validation, so no error styling
     * appears before the first blur.
     */
    private boolean          hasMatchering         = false;
    private static final int ERROR_TEXT_DELAY_MILLIS = 2000;


    public void setShowInputInfoIcon(boolean showInputInfoIcon) {
        isShowInputInfoIcon = showInputInfoIcon;
    }

    /**
     * Read in onTextChanged; when false, typing leaves the image button's visibility untouched.
     */
    private boolean isShowInputInfoIcon = true;

    public boolean isFocus() {
        return mEditText.hasFocus();
    }




    // region 自定义EditText 类型

    private int inputType; //输入框类型 数字 || 文本

    private static final int TEXT    = 0;
    private static final int NUMB    = 1;
    private static final int PASSWORD = 2;
    private static final int ONLY_READ = 3;
    private static final int NUMB_DECIMAL  = 4; // 带小数点

    // endregion

    public interface onFocusChangeFromEditTextListener {
        /**
         * Called at the end of each focus change with the trimmed text, after the widget has
         * already updated its own button and background.
         */
        void onFocusChange(String prompt, boolean hasFocus, RegisterInputV2 registerInput);
        /**
         * Client-side validity check; the widget calls it on every focus change and, after the
         * first blur, on each edit with hasFocus passed as false.
         */
        boolean onMatcher(String text, boolean hasFocus, RegisterInputV2 registerInput);
    }

    private onFocusChangeFromEditTextListener mOnFocusChangeFromEditTextListener;

    public void setOnFocusChangeFromEditTextListener(onFocusChangeFromEditTextListener onFocusChangeFromEditTextListener) {
        mOnFocusChangeFromEditTextListener = onFocusChangeFromEditTextListener;
    }

    /**
     * No-op adapter; its onMatcher returns false, so a widget using it unchanged never reports
     * valid input.
     */
    public static class SimpleOnFocusChangeFromEditTextListener implements onFocusChangeFromEditTextListener {
        @Override
        public void onFocusChange(String prompt, boolean hasFocus, RegisterInputV2 registerInput) {

        }
        @Override
        public boolean onMatcher(String text, boolean hasFocus, RegisterInputV2 registerInput) {
            return false;
        }
    }

    public RegisterInputV2(Context context) {
        this(context, null);
    }

    public RegisterInputV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterInputV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildrenView(attrs);
    }

    /**
     * Inflates the layout into this view, wires the focus and text listeners, then reads styled
     * attributes; the PASSWORD branch depends on the focus listener already being set so it can
     * wrap it.
     */
    private void  initChildrenView(AttributeSet attrs){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_register_input,this);
        editBackground = view.findViewById(R.id.editbackground_linearL);
        mEditText = view.findViewById(R.id.input_editT);
        titleTextView = view.findViewById(R.id.title_textV);
        errorText = view.findViewById(R.id.error_textV);
        mImageButton = view.findViewById(R.id.delete_imageB);
        // Hidden until a focus change or an edit decides what it should show.
        mImageButton.setVisibility(GONE);

        //是否展示输入框信息的图标，true 展示，false不展示，默认true
        isShowInputInfoIcon = true;

        // Lets clickable spans in error messages respond to taps.
        errorText.setMovementMethod(LinkMovementMethod.getInstance());

        //输入框焦点改变
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != mOnFocusChangeFromEditTextListener){
                    String inputString = getEditTextString();
                    CharSequence httpText = mHttpErrorManager.getError(inputString);
                    boolean isHttpText = !TextUtils.isEmpty(httpText);
                    // A server message stored for the current text overrides a passing onMatcher
                    // result.
                    isMatcher = mOnFocusChangeFromEditTextListener.onMatcher(inputString,hasFocus,RegisterInputV2.this)
                            && !isHttpText;
                    // Shown by default; the focused-and-empty case below hides it again.
                    mImageButton.setVisibility(VISIBLE);
                    if (hasFocus){
                        if (TextUtils.isEmpty(mEditText.getText())){
                            mImageButton.setVisibility(INVISIBLE);
                        }
                        mImageButton.setBackgroundResource(R.mipmap.view_country_selector_clear_button);
                        mImageButton.setOnClickListener(ImageDeleteClickListener);
                        // Before the first blur the pressed background is used regardless of
                        // validity.
                        editBackground.setBackgroundResource(isMatcher || !hasMatchering ? R.drawable.shape_register_button_press : R.drawable.shape_register_button_error);
                    }else {
                        // Once focus leaves, the button becomes a status mark and loses its clear
                        // action.
                        mImageButton.setBackgroundResource(isMatcher ? R.mipmap.transport : R.mipmap.msg_state_fail_resend);
                        mImageButton.setOnClickListener(null);
                        editBackground.setBackgroundResource(isMatcher ? R.drawable.shape_register_button_normal : R.drawable.shape_register_button_error_small);
                        // From here on afterTextChanged validates every edit.
                        hasMatchering = true;
                        // Redisplays the stored server message when leaving a field whose text was
                        // rejected earlier.
                        if (isHttpText)setErrorText(httpText);
                    }
                    // Receives trimmed text, whereas onMatcher above got the untrimmed string.
                    mOnFocusChangeFromEditTextListener.onFocusChange(mEditText.getText().toString().trim(),hasFocus,RegisterInputV2.this);
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the button with INVISIBLE rather than GONE, so it keeps its
                // layout space.
                if(isShowInputInfoIcon) {
                    mImageButton.setVisibility(TextUtils.isEmpty(s.toString()) ? INVISIBLE : VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Edits before the first blur are not validated.
                if (hasMatchering){
                    if (null != mOnFocusChangeFromEditTextListener){
                        String inputString = getEditTextString();
                        // hasFocus is passed as false here even while the user is typing.
                        isMatcher = mOnFocusChangeFromEditTextListener.onMatcher(inputString,false,RegisterInputV2.this);
                        if (isMatcher){
                            // The server lookup only matters if the client check passed; e.g. a
                            // message stored for "abc" turns a passing "a b c" into a failure,
                            // since spaces are stripped before matching.
                            CharSequence httpText = mHttpErrorManager.getError(inputString);
                            if (!TextUtils.isEmpty(httpText)){
                                isMatcher = false;
                                setErrorText(httpText);
                            }
                        }
                        // Unlike the focus handler, this path also toggles the error line's
                        // visibility.
                        if (isMatcher){
                            errorText.setVisibility(GONE);
                            editBackground.setBackgroundResource(R.drawable.shape_register_button_press);
                        }else {
                            editBackground.setBackgroundResource(R.drawable.shape_register_button_error);
                            errorText.setVisibility(VISIBLE);
                        }
                    }
                }

            }
        });

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.register_input_v2);
        // Defaults to true, meaning a password field starts with its characters visible.
        final boolean isPasswordShow = typedArray.getBoolean(R.styleable.register_input_v2_isShowPassword,true);
        final int hintId = R.styleable.register_input_v2_edittext_hint;
        String hintString = typedArray.getString(hintId);
        // When the attribute is a string resource, ResUtils.getString2 may supply the text
        // instead; an empty result keeps the value read by getString.
        int hintIdServer = typedArray.getResourceId(hintId,0);//资源ID
        if (hintIdServer != 0){
            if (!TextUtils.isEmpty(ResUtils.getString2(hintIdServer))){
                hintString = ResUtils.getString2(hintIdServer);
            }
        }
        if (!TextUtils.isEmpty(hintString)){
            mEditText.setHint(hintString);
        }
        final int titleTextId = R.styleable.register_input_v2_title_text;
        String titleTextString = typedArray.getString(titleTextId);
        // Same resource-or-literal resolution as the hint.
        int titleTextIdServer = typedArray.getResourceId(titleTextId,0);//资源ID
        if (titleTextIdServer != 0){
            if (!TextUtils.isEmpty(ResUtils.getString2(titleTextIdServer))){
                titleTextString = ResUtils.getString2(titleTextIdServer);
            }
        }
        if (!TextUtils.isEmpty(titleTextString)){
            titleTextView.setText(titleTextString);
        }
        // A value matching no case leaves the input type from the layout in place.
        inputType = typedArray.getInteger(R.styleable.register_input_v2_edittext_inputtype, TEXT);
        switch (inputType){//输入框类型
            case TEXT://普通文本
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case NUMB://正整数
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PASSWORD://密码
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // isPasswordShow picks the starting transformation; the eye icon below mirrors it.
                mEditText.setTransformationMethod(isPasswordShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                final ImageView eyeIcon = new ImageView(getContext());
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(new LayoutParams(DisplayUtils.dip2px(getContext(), 20),
                        LayoutParams.MATCH_PARENT));
                final LayoutParams layoutParams = new LayoutParams(DisplayUtils.dip2px(getContext(), 18),
                        DisplayUtils.dip2px(getContext(), 11));
                layoutParams.gravity = Gravity.CENTER;

                eyeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                eyeIcon.setLayoutParams(layoutParams);
                if (isPasswordShow){
                    eyeIcon.setImageResource(mEditText.hasFocus() ? R.mipmap.icon_eyesopen_light : R.mipmap.icon_eyesopen_grey);
                }else {
                    eyeIcon.setImageResource(mEditText.hasFocus() ? R.mipmap.icon_eyesclosed_h : R.mipmap.icon_eyesclosed);
                }
                // The tag holds the current visible or hidden state, shared by the click handler
                // and the focus wrapper.
                eyeIcon.setTag(isPasswordShow);
                linearLayout.setEnabled(true);
                linearLayout.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        boolean isShow = (Boolean) eyeIcon.getTag();
                        boolean hasFocus = mEditText.hasFocus();
                        isShow = !isShow;
                        eyeIcon.setTag(isShow);
                        mEditText.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                        //切换后将EditText光标置于末尾
                        mEditText.setSelection(mEditText.getText().length());
                        //切换图片结尾
                        if (isShow) {
                            eyeIcon.setImageResource(hasFocus ? R.mipmap.icon_eyesopen_light : R.mipmap.icon_eyesopen_grey);
                        } else {
                            eyeIcon.setImageResource(hasFocus ? R.mipmap.icon_eyesclosed_h : R.mipmap.icon_eyesclosed);
                        }

                    }
                });

                // Captures the focus listener set earlier so the wrapper can run it first and then
                // recolour the eye; this relies on that earlier setOnFocusChangeListener call.
                final OnFocusChangeListener onFocusChangeListener = mEditText.getOnFocusChangeListener();
                mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        onFocusChangeListener.onFocusChange(v, hasFocus);
                        boolean isShow = (Boolean) eyeIcon.getTag();
                        if (isShow) {
                            eyeIcon.setImageResource(hasFocus ? R.mipmap.icon_eyesopen_light : R.mipmap.icon_eyesopen_grey);
                        } else {
                            eyeIcon.setImageResource(hasFocus ? R.mipmap.icon_eyesclosed_h : R.mipmap.icon_eyesclosed);
                        }
                    }
                });

                linearLayout.addView(eyeIcon);
                // addChildView casts to LinearLayout.LayoutParams, which linearLayout received
                // above.
                addChildView(linearLayout);
                break;
            case ONLY_READ:
                //只读
                mEditText.setFocusable(false);
                // Read-only fields never show the clear button; taps go to the listener given to
                // setOnlyReadOnClick.
                mImageButton.setVisibility(GONE);
                final ImageView arrowImg = new ImageView(getContext());
                final LayoutParams params = new LayoutParams
                        (LayoutParams.WRAP_CONTENT, LayoutParams
                                .MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                arrowImg.setImageResource(R.mipmap.followme_popup_icon_next);

                // The arrow goes inside the background strip, after the EditText.
                editBackground.addView(arrowImg, params);
                break;
            case NUMB_DECIMAL:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        // -1, the default, means no length filter; any other value replaces all existing filters
        // with a single LengthFilter.
        final int textMaxLength = typedArray.getInteger(R.styleable.register_input_v2_edittext_textmaxlength, -1);
        if (textMaxLength != -1){
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textMaxLength)});
        }
        typedArray.recycle();

    }
    /**
     * Appends a view to the background strip with vertical centering and a 5dp left margin. The
     * view must already carry LinearLayout.LayoutParams, or the cast fails.
     */
    public void addChildView(View view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = DisplayUtils.dip2px(getContext(), 5);
        view.setLayoutParams(params);
        editBackground.addView(view);
    }
    public void addInputTextWatcher(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * 设置错误提示
     */
    public void setErrorText(CharSequence text){
        setErrorText(text,null);
    }
    /**
     * With a non-empty inputString the call also updates HttpErrorManager: non-empty text is
     * stored for that input and marks the field invalid, while empty text removes the stored
     * entry. Without inputString only the visible error line changes.
     */
    public void setErrorText(CharSequence text, String inputString){
        if (null != errorText){
            boolean isTextEmpty = TextUtils.isEmpty(text);
            errorText.setText(text);
            errorText.setVisibility(isTextEmpty ? GONE :VISIBLE);
            // The status icon is swapped only while unfocused and currently valid.
            if (!mEditText.hasFocus() && isMatcher){
                mImageButton.setBackgroundResource(isTextEmpty ? R.mipmap.transport : R.mipmap.msg_state_fail_resend);
            }
            if (!TextUtils.isEmpty(inputString)){ //是服务端错误处理
                if (!isTextEmpty){
                    mHttpErrorManager.addError(inputString,text);
                    isMatcher = false;
                }else {
                    mHttpErrorManager.removeError(inputString);
                }
            }
        }

    }

    /**
     * 设置内容
     */
    public void setContentText(CharSequence text){
        if (null != mEditText)mEditText.setText(text);
    }
    /**
     * 设置标题
     */
    public void setTitleText(CharSequence text){
        if (null != titleTextView)titleTextView.setText(text);
    }
    /**
     * 获取标题
     */
    public TextView getTitleTextView(){
        return titleTextView;
    }
    /**
     * 获取编辑输入框
     */
    public EditText getEditText(){
        return mEditText;
    }
    /**
     * 获取输入内容 String
     */
    public String getEditTextString(){
        return mEditText.getText().toString();
    }

    /**
     * 设置主动输入正确
     */
    public void setMatcher(boolean matcher){
        isMatcher = matcher;
    }
    /**
     * 输入格式正确错误
     */
    public boolean isMatcher(){
        // True only when the last client verdict passed and no server message is stored for the
        // current text; e.g. after setErrorText("taken", "abc") it stays false until the text
        // changes or that entry is removed.
        return isMatcher && isHttpErrorManager();
    }
    /**
     * 服务端错误回调提示
     */
    public boolean isHttpErrorManager(){
        return !mHttpErrorManager.hasError(getEditTextString());
    }

    /**
     * 设置只读，有些输入框点击后弹出选择项
     */
    public void setOnlyReadOnClick(OnClickListener onClickListener){
        // Ignored for every other input type.
        if (inputType == ONLY_READ){
            mEditText.setOnClickListener(onClickListener);
        }
    }


    /**
     * List of pairs of input with spaces removed and message; each input has at most one pair,
     * since addError removes older ones first. Lookups scan linearly.
     */
    private class HttpErrorManager{ //服务端错误集合
        private ArrayList<Pair<String, CharSequence>> errors =  new ArrayList<>();
        HttpErrorManager(){

        }
        void addError(String event, CharSequence desc){
            // Keys are stored without spaces, so "12 34" and "1234" share one entry.
            event = event.replace(" ","");
            Pair<String, CharSequence> er = new Pair<>(event, desc);
            removeError(event);
            errors.add(er);
        }
        boolean hasError(String event){ //是否服务端错误
            // A stored null or empty message counts as no error.
            return !TextUtils.isEmpty(getError(event.replace(" ","")));
        }
        /**
         * Returns the first stored message for the space-stripped input, or null when none
         * matches.
         */
        CharSequence getError(String event){ //匹配服务端是否有错误消息
            event = event.replace(" ","");
            for(Pair<String, CharSequence> err: errors){
                if (err.first.equals(event)){
                    return err.second;
                }
            }
            return null;
        }
        void removeError(String event){ //移除服务端错误
           event = event.replace(" ","");
            // Walks backwards so removing by index does not skip the next element.
            for (int i = errors.size() - 1; i >= 0; i--){
                if (event.equals(errors.get(i).first)){
                    errors.remove(i);
                }
            }
        }
        void clearError(String event, CharSequence desc){
            Pair<String, CharSequence> er = new Pair<>(event.replace(" ",""), desc);
            for(Pair<String, CharSequence> err: errors){
                if(er.first.equals(err.first)){
                    errors.remove(err);
                }
            }
        }
    }

    private View.OnClickListener ImageDeleteClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Clearing triggers the TextWatcher, which hides the button when isShowInputInfoIcon
            // is set and, after the first blur, re-validates the empty string.
            mEditText.setText("");
        }
    };
    private Runnable errorTextRunnable = new Runnable() {
        @Override
        public void run() {
            errorText.setText("");
            editBackground.setBackgroundResource(mEditText.hasFocus() ? R.drawable.shape_register_button_press : R.drawable.shape_register_button_normal);
        }
    };

}
