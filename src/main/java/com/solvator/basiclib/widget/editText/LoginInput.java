/*
 * A login text field that inflates a layout with a leading icon, an EditText and a clear-button
 * container, configured from register_input styled attributes. The view itself is the EditText's
 * TextWatcher and the clear button's click listener. Each text change shows the clear button only
 * when the trimmed text is non-empty, and a click empties the field. Focus changes swap the
 * background between pressed and normal shapes while keeping the padding, and losing focus hides
 * the clear button.
 */
package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;

public class LoginInput extends LinearLayout implements View.OnClickListener,TextWatcher {
    private EditText mEditText;
    /**
     * A LinearLayout container acting as the clear button. Its visibility is driven by
     * setClearButtonStatus and by focus loss.
     */
    private LinearLayout mImageViewClear;

    public LoginInput(Context context) {
        this(context,null);
    }


    public LoginInput(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_login_input, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.register_input);
        // Read as an int flag: 0 hides the icon and shrinks the left padding to 10dp, and any
        // other value keeps the icon with 50dp.
        int dimensionPixelSize = typedArray.getInt(R.styleable.register_input_h_show_tittle, 0);
        String tittle = typedArray.getString(R.styleable.register_input_h_title);
        int stringId = typedArray.getResourceId(R.styleable.register_input_h_title, 0);
        // A string resource that resolves to non-empty text overrides the literal attribute value.
        // The same pattern applies to the prompt and initial-text attributes below.
        if(stringId != 0 && !TextUtils.isEmpty(ResUtils.getString2(stringId))){
            tittle = ResUtils.getString2(stringId);
        }

        String promptHint = typedArray.getString(R.styleable.register_input_h_prompt);
        int promptId = typedArray.getResourceId(R.styleable.register_input_h_prompt, 0);
        if(promptId != 0 && !TextUtils.isEmpty(ResUtils.getString2(promptId))){
            promptHint = ResUtils.getString2(promptId);
        }
        // 0 masks input as a password, 1 sets numeric raw input, and any other value, including
        // the default -1, keeps the layout's input type.
        int inputType = typedArray.getInt(R.styleable.register_input_h_inputType, -1);
        // -1 means the layout's text size is kept; otherwise the size is applied in pixels.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.register_input_textSize, -1);

        String edittextHint = typedArray.getString(R.styleable.register_input_h_edittext);

        int edittextId = typedArray.getResourceId(R.styleable.register_input_h_edittext, 0);
        if(edittextId != 0 && !TextUtils.isEmpty(ResUtils.getString2(edittextId))){
            edittextHint = ResUtils.getString2(edittextId);
        }
        ImageView imageView = (ImageView) inflate.findViewById(R.id.view_reg_input_prompt);
        mEditText = (EditText) inflate.findViewById(R.id.view_reg_input_edittext);
        mEditText.addTextChangedListener(this);
        mImageViewClear = (LinearLayout) inflate.findViewById(R.id.clear_image);
        mImageViewClear.setOnClickListener(this);
        int inputImage = typedArray.getResourceId(R.styleable.register_input_image, R.mipmap.followme_v2_login_icon_phone);
        int minLenght = typedArray.getInt(R.styleable.register_input_minLength, -1);
        int maxLenght = typedArray.getInt(R.styleable.register_input_maxLength, -1);

        if(-1!=textSize) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }

        imageView.setImageResource(inputImage);
        // These map to setMaxEms and setMinEms, which bound the field's width in ems, not the
        // number of characters allowed.
        if(-1!=maxLenght) {
            mEditText.setMaxEms(maxLenght);
        }
        if(-1!=minLenght) {
            mEditText.setMinEms(minLenght);
        }
        mEditText.setSingleLine();
        mEditText.setBackgroundResource(R.drawable.selector_button_login);
        boolean isTittle =false;
        if(dimensionPixelSize==0){
            isTittle=false;
        }else{
            isTittle =true;
        }
        if(!isTittle){
            imageView.setVisibility(GONE);
        }

        // The value is in dp and is converted to pixels when applied below.
        int padding =50;
        if(!isTittle){
            padding=10;
        }
        if(mEditText!=null) {
            mEditText.setHint(promptHint);
        }
        if(edittextHint!=null) {
            if(mEditText!=null) {
                // h_edittext supplies the initial text, while h_prompt supplies the hint.
                mEditText.setText(edittextHint);
            }
        }
        if(inputType==0) {
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if(1==inputType) {
            mEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        mEditText.setTextColor(getResources().getColor(R.color.color_3b3c4b));

        typedArray.recycle();
        // This replaces all four paddings, so top, right and bottom become 0.
        mEditText.setPadding(DisplayUtils.dip2px(context,padding),0,0,0);

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean flag) {
                // The current padding is captured first because setBackgroundResource can replace
                // it with the drawable's own padding. It is then restored after the swap.
                int i = view.getPaddingTop();
                int bot = view.getPaddingBottom();
                int left = view.getPaddingLeft();
                int right =  view.getPaddingRight();
                LogUtils.i("LoginInput left = "+view.getPaddingLeft()+" top  = "+view.getPaddingTop()+ " right = "+view.getPaddingRight()+ " bottom = "+view.getPaddingBottom());
                int resource = flag ? R.drawable.shape_login_button_press:R.drawable.shape_login_button_normal;
                mEditText.setBackgroundResource(resource);
                mEditText.setPadding(left,i,right,bot);

                // Gaining focus recomputes the clear button from the text, while losing focus
                // always hides it.
                if(flag){
                    setClearButtonStatus();
                }else{
                    mImageViewClear.setVisibility(GONE);
                }
            }
        });
    }

    private void setClearButtonStatus(){
        String inputText = mEditText.getText().toString().trim();
        int visible;
        // Whitespace-only input is trimmed to empty, so it hides the button.
        if(TextUtils.isEmpty(inputText) || "".equals(inputText)){
            visible = GONE;
        }else{
            visible = VISIBLE;
        }
        mImageViewClear.setVisibility(visible);
    }

    public void addTextChangeListener(TextWatcher watcher){
        mEditText.addTextChangedListener(watcher);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText(){
        return mEditText.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        // Clearing fires onTextChanged, which hides the clear button again.
        if(mEditText!=null){
            mEditText.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including programmatic setText, and ignores focus. Text set while
        // unfocused can therefore show the clear button.
        setClearButtonStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void removeTextChangeListener(TextWatcher watcher){
        mEditText.removeTextChangedListener(watcher);
    }

    public void setText(String str){
        mEditText.setText(str);
    }

    public void selectionLast(){
        // Blank text is a no-op. Otherwise the cursor goes to the trimmed length, which is the end
        // only when the text has no surrounding whitespace.
        String str = mEditText.getText().toString().trim();
        if(TextUtils.isEmpty(str)){
            return;
        }
        mEditText.setSelection(str.length());
    }
}
