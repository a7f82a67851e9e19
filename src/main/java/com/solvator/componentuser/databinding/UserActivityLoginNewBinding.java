package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

/**
 * Typed view references for user_activity_login_new. It holds 39 final, non-null fields, each set
 * once by the constructor.
 */
public abstract class UserActivityLoginNewBinding extends ViewDataBinding {

    /**
     * accountEdit and verifyCodeEdit are typed TextView, so getText() returns a CharSequence.
     * phoneEdit and passwordEdit are EditText, whose getText() returns an Editable.
     */
    @NonNull
    public final TextView accountEdit;
    @NonNull
    public final ConstraintLayout accountLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * Exposed as AutoCompleteTextView, so its suggestion API is available without a cast. The
     * layout element must be of that type.
     */
    @NonNull
    public final AutoCompleteTextView titleText;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView verifyCodeEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView forgetPasswordText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ImageView loginLogo;
    @NonNull
    public final ImageView selectAgreementImage;
    @NonNull
    public final ImageView selectPasswordStateImage;
    @NonNull
    public final ImageView wxLoginBtn;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView switchImage;
    @NonNull
    public final ConstraintLayout forgetLayout;
    @NonNull
    public final LinearLayout protocolLayout;
    @NonNull
    public final ConstraintLayout registerLayout1;
    @NonNull
    public final ConstraintLayout selectPasswordStateLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final LoginErrorHintView errorHintView;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView message;
    /**
     * A legal Java identifier. It is kept as the field name exactly as given.
     */
    @NonNull
    public final TextView or;
    @NonNull
    public final TextView register;
    @NonNull
    public final TextView sendCodeBtn;
    @NonNull
    public final TextView switchText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView accountTitle;
    @NonNull
    public final TextView passwordTitle;
    @NonNull
    public final TextView verifyCodeTitle;
    /**
     * The line fields are plain View, so only View methods are available on them.
     */
    @NonNull
    public final View phoneLine;
    @NonNull
    public final View loginLine1;
    @NonNull
    public final View loginLine2;
    @NonNull
    public final View loginLine3;
    @NonNull
    public final View verificationCodeLine;

    protected UserActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          @NonNull TextView accountEdit, @NonNull ConstraintLayout accountLayout,
                                          @NonNull ConstraintLayout bottomLayout, @NonNull AutoCompleteTextView titleText,
                                          @NonNull EditText phoneEdit, @NonNull TextView verifyCodeEdit, @NonNull EditText passwordEdit,
                                          @NonNull TextView forgetPasswordText, @NonNull ImageView clearImage, @NonNull ImageView loginLogo,
                                          @NonNull ImageView selectAgreementImage, @NonNull ImageView selectPasswordStateImage,
                                          @NonNull ImageView wxLoginBtn, @NonNull ImageView backImage, @NonNull ImageView switchImage,
                                          @NonNull ConstraintLayout forgetLayout, @NonNull LinearLayout protocolLayout,
                                          @NonNull ConstraintLayout registerLayout1, @NonNull ConstraintLayout selectPasswordStateLayout,
                                          @NonNull ConstraintLayout topLayout, @NonNull LinearLayout agreementLayout,
                                          @NonNull LoginErrorHintView errorHintView, @NonNull TextView tvForgetPassword,
                                          @NonNull TextView loginText, @NonNull TextView message, @NonNull TextView or,
                                          @NonNull TextView register, @NonNull TextView sendCodeBtn, @NonNull TextView switchText,
                                          @NonNull TextView tipText, @NonNull TextView tvProtocol, @NonNull TextView accountTitle,
                                          @NonNull TextView passwordTitle, @NonNull TextView verifyCodeTitle, @NonNull View phoneLine,
                                          @NonNull View loginLine1, @NonNull View loginLine2, @NonNull View loginLine3,
                                          @NonNull View verificationCodeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.accountLayout = accountLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.phoneEdit = phoneEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.passwordEdit = passwordEdit;
        this.forgetPasswordText = forgetPasswordText;
        this.clearImage = clearImage;
        this.loginLogo = loginLogo;
        this.selectAgreementImage = selectAgreementImage;
        this.selectPasswordStateImage = selectPasswordStateImage;
        this.wxLoginBtn = wxLoginBtn;
        this.backImage = backImage;
        this.switchImage = switchImage;
        this.forgetLayout = forgetLayout;
        this.protocolLayout = protocolLayout;
        this.registerLayout1 = registerLayout1;
        this.selectPasswordStateLayout = selectPasswordStateLayout;
        this.topLayout = topLayout;
        this.agreementLayout = agreementLayout;
        this.errorHintView = errorHintView;
        this.tvForgetPassword = tvForgetPassword;
        this.loginText = loginText;
        this.message = message;
        this.or = or;
        this.register = register;
        this.sendCodeBtn = sendCodeBtn;
        this.switchText = switchText;
        this.tipText = tipText;
        this.tvProtocol = tvProtocol;
        this.accountTitle = accountTitle;
        this.passwordTitle = passwordTitle;
        this.verifyCodeTitle = verifyCodeTitle;
        this.phoneLine = phoneLine;
        this.loginLine1 = loginLine1;
        this.loginLine2 = loginLine2;
        this.loginLine3 = loginLine3;
        this.verificationCodeLine = verificationCodeLine;
    }

    /**
     * Uses the default DataBindingComponent, which may be null.
     */
    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(@NonNull LayoutInflater inflater) {
        return inflateLoginNew(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * anything.
     */
    @Deprecated
    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (UserActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_login_new,
                null, false, bindingComponent);
    }

    /**
     * attachToRoot true needs a non-null root. With false, root only supplies layout parameters.
     */
    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLoginNew(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes inflateInternal returns the binding built for user_activity_login_new.
     */
    @Deprecated
    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_login_new,
                root, attachToRoot, bindingComponent);
    }

    /**
     * view must be the root of a user_activity_login_new hierarchy, since the cast relies on bind
     * returning that layout's binding.
     */
    public static UserActivityLoginNewBinding bindLoginNewView(@NonNull View view) {
        return bindLoginNewView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityLoginNewBinding bindLoginNewView(@NonNull View view,
                                                               @Nullable Object bindingComponent) {
        return (UserActivityLoginNewBinding)bind(bindingComponent, view, R.layout.user_activity_login_new);
    }
}
