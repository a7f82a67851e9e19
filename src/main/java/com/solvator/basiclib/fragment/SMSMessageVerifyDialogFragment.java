/*
 * A non-cancelable DialogFragment that asks for a code shown in an image and reports the trimmed
 * input when it closes. Callers show it through the static methods, and may set a text watcher or
 * listener and a Base64 image first; onCreateView reads these only once, when it builds the view.
 * onStart makes the window 275 dp wide and forces the soft keyboard up. shakeError, hideErrorIcon
 * and the getters work on the binding, so they need the view to exist. Closing through dismiss
 * passes the edit text's trimmed contents to the listener.
 */
package com.solvator.basiclib.fragment;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.databinding.DialogfragmentSmsverificationBinding;
import com.solvator.basiclib.utils.Base64Utils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils;

/*
 * 验证对话框 DialogFragment
 * */
public class SMSMessageVerifyDialogFragment extends DialogFragment {
    private TextWatcher textWatcher;
    private DialogfragmentSmsverificationBinding binding;
    private OnDismissListener dismissListener;
    private String imageBase64;


    public static SMSMessageVerifyDialogFragment show(FragmentManager fm){
        // Shows the dialog without a dismiss listener, so closing it reports nothing.
        return showWithListener(fm, null);
    }
    public static SMSMessageVerifyDialogFragment showWithListener(FragmentManager fm, OnDismissListener onDismissListener){
        SMSMessageVerifyDialogFragment message = new SMSMessageVerifyDialogFragment();
        // Back presses and outside touches cannot close it; only the cancel text or a caller's
        // dismiss can.
        message.setCancelable(false);
        message.setDismissListener(onDismissListener);
        // show commits a fragment transaction rather than building the view at once. The binding
        // stays null until onCreateView runs, so binding-based methods must wait until then.
        message.show(fm,"defaultSMSVerifyDialogFragment");
        return message;
    }

    private void onRefreshClick(View v){
        loadImage();
    }
    private void onShakeAnimationUpdate(ValueAnimator anim){
        // ofFloat produces float values, and each one becomes the error text's horizontal offset
        // in pixels.
        float value = (float) anim.getAnimatedValue();
        binding.messageErrorText.setTranslationX(value);
    }



    @Override
    public void dismiss() {
        super.dismiss();
        // 关闭dialog 回调
        if (dismissListener != null){
            // The listener runs after super.dismiss and reads the binding, so the view must have
            // been created. Input such as " 1234 " is reported as "1234".
            this.dismissListener.onDismiss(this, binding.smsVerifyEdit.getText().toString().trim());
        }
    }
    public String getToken() {
        return binding.confirmCode.getToken();
    }
    public EditText getEditText() {
        return binding.smsVerifyEdit;
    }
    public OnDismissListener getDismissListener() {
        return dismissListener;
    }
    public TextWatcher getTextWatcher() {
        return textWatcher;
    }
    public void hideErrorIcon(){
        binding.messageErrorText.setVisibility(View.INVISIBLE);
    }

    public void loadImage(){
        binding.confirmCode.loadImage(getContext());
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public interface OnDismissListener{
        void onDismiss(DialogFragment dialog, String vkey);
    }
    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The transparent background lets the layout's own shape show. The title feature is
        // removed before the content view is attached.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_smsverification, container, false);

        // 关闭键盘，关闭dialog
        binding.cancelText.setOnClickListener(view -> {
            dismiss();
            KeyboardUtils.hideSoftInput(binding.smsVerifyEdit);
        });

        // 输入实时监听事件
        if (this.textWatcher != null) {
            binding.smsVerifyEdit.removeTextChangedListener(this.textWatcher);
            binding.smsVerifyEdit.addTextChangedListener(textWatcher);
        }

        // 设置验证码图片，base64解码
        if (!TextUtils.isEmpty(imageBase64)) {
            byte[] bitmapArray = Base64Utils.decode(imageBase64);
            if (bitmapArray != null){
                // decodeByteArray returns null for bytes it cannot decode, and that null is then
                // passed to setImageBitmap.
                Bitmap bitmap= BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                binding.confirmCode.setImageBitmap(bitmap);
            }
        }

        // 输入框获取焦点
        binding.smsVerifyEdit.requestFocus();
        // 显示键盘
        KeyboardUtils.showSoftInput(binding.smsVerifyEdit);
        // Tapping the image reloads it through loadImage.
        binding.confirmCode.setOnClickListener(this::onRefreshClick);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Fixes the width at 275 dp converted to pixels and lets the height wrap the content.
        window.setLayout(
                DisplayUtils.dip2px(getContext(), 275),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assigns the window's enter and exit animation style.
        layoutParams.windowAnimations = R.style.SMSVerifyDialog;
        window.setAttributes(layoutParams);
        // 清除这两个标志可以让输入法 显示在Dialog上
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // 弹出时显示键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
    // 监听输入框变化回调接口
    public interface onVerifyListener {
        void onTextChange(String text);
    }

    public void setVerifyListener(final onVerifyListener l){
        // Only afterTextChanged forwards the full current text. Like setTextWatcher, this must be
        // called before the view is created to take effect.
        this.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                l.onTextChange(s.toString());
            }
        });
    }

    // 错误提示抖动
    public void shakeError(){
        binding.messageErrorText.setVisibility(View.VISIBLE);
        // 动画 抖动效果
        ValueAnimator anim = ValueAnimator.ofFloat(0,15,0,-15);
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator());
        anim.addUpdateListener(this::onShakeAnimationUpdate);
        anim.start();

        // 重新加载验证图片 ==》短信验证图片更改
        binding.confirmCode.loadImage(getContext());
    }
}
