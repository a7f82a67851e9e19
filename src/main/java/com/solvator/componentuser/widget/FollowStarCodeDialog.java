/*
 * Dialog showing an invitation poster. It holds a QR image for the user-parameter web URL and a
 * line made of a fixed prefix plus the invitation code, with the code coloured. The binding and
 * every view exist only after onCreate, so click handling depends on it having run. The save
 * button renders the content layout to an image through ScreenUtil and toasts the string its
 * callback returns. The code defaults to "-1", a value that onCreate replaces with the user id.
 */
package com.solvator.componentuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.callback.CallBack;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.ScreenUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.UserDialogFollowstarCodeLayoutBinding;

/**
 * <pre>
 *     desc   : 邀请码海报
 * </pre>
 */

public class FollowStarCodeDialog extends Dialog implements View.OnClickListener {

    /**
     * Any code that parses to zero or below is replaced by the user id when the dialog is created.
     */
    private String invitationCode = "-1";

    private Context context;

    private UserDialogFollowstarCodeLayoutBinding binding;

    public FollowStarCodeDialog(@NonNull Context context) {
        this(context, R.style.OptionDialogStyle);
    }

    public FollowStarCodeDialog(@NonNull Context context, String invitationCode) {
        this(context, R.style.OptionDialogStyle);
        // Assigned after the chained constructor, overriding the "-1" default.
        this.invitationCode = invitationCode;
    }

    public FollowStarCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the clicked view to the bound views by reference.
        if (v == binding.clearImage) {
            dismiss();
        } else if (v == binding.saveButton) {
            ScreenUtil.getCardBitmap(context,
                    binding.contentLayout,
                    true,
                    -1, new CallBack<String>() {
                        @Override
                        public void onCallBack(String data) {
                            // Whatever string the callback returns is appended to the success
                            // message.
                            ToastUtils.show(context.getString(R.string.save_gallery_success) + data);
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not attached, then set as the dialog's whole content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.user_dialog_followstar_code_layout, null, false);
        setContentView(binding.getRoot());

        binding.clearImage.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        binding.qrCodeImage.setQRImageURL(UrlManager.getWebUrlWithUserParams());

        try {
            // Parsing decides the fallback: "-1" or "0" become the user id, "42" is kept, and a
            // non-number such as "AB12" throws, is caught, and is kept as given.
            if (Integer.valueOf(invitationCode) <= 0){
                invitationCode = UserManager.getUserIdString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String prefixString = context.getString(R.string.invitation_code_s);
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(prefixString + invitationCode);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.main_color_orange));
        // Colours only the code, e.g. a prefix of length 6 and code "1234" colour characters 6 to
        // 10; INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the colour
        // too.
        spannableStringBuilder.setSpan(redSpan, prefixString.length(),
                prefixString.length() + invitationCode.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.vcodeText.setText(spannableStringBuilder);
    }
}
