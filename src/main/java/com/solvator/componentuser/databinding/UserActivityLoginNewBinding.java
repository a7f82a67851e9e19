/*
 * Gives typed access to the views of the user_activity_login_new layout. These include three
 * editable text fields (etEmail, etPhone, etPassword) together with the titles, error texts and
 * dividers named after them, plus image views, text views and containers. The protected
 * constructor stores each view in a public final field once, and every parameter is marked
 * @NonNull, so a subclass must supply each view. inflateLoginNew builds a new tree from the layout
 * and bindLoginNewView wraps an existing one. The overloads without a component forward to those
 * that take DataBindingUtil's default component.
 */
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

public abstract class UserActivityLoginNewBinding extends ViewDataBinding {

    /**
     * backRegist and etPasswordTitle are typed TextView, so getText() returns a CharSequence.
     * etPassword and etPhone are EditText, whose getText() returns an Editable.
     */
    @NonNull
    public final TextView backRegist;
    @NonNull
    public final ConstraintLayout clLoginTop;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * AutoCompleteTextView is an EditText subclass, so getText here also returns an Editable. Its
     * suggestion list comes from whatever adapter is set with setAdapter.
     */
    @NonNull
    public final AutoCompleteTextView etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView etPasswordTitle;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView etPhoneTitle;
    @NonNull
    public final ImageView facebookLoginRight;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivEmailDelete;
    @NonNull
    public final ImageView ivPhoneDelete;
    @NonNull
    public final ImageView ivPswHide;
    @NonNull
    public final ImageView ivQuickLoginLeft;
    @NonNull
    public final ImageView ivQuickLoginMid;
    /**
     * A ConstraintLayout, as are llEmail, llPassword and llPhone. llCountryCode and llThirdLogin
     * are the only LinearLayouts, so setOrientation and other LinearLayout calls apply only to
     * those two.
     */
    @NonNull
    public final ConstraintLayout llBottom;
    @NonNull
    public final LinearLayout llCountryCode;
    @NonNull
    public final ConstraintLayout llEmail;
    @NonNull
    public final ConstraintLayout llPassword;
    @NonNull
    public final ConstraintLayout llPhone;
    @NonNull
    public final LinearLayout llThirdLogin;
    /**
     * Held as LoginErrorHintView, so its own methods are callable without a cast.
     */
    @NonNull
    public final LoginErrorHintView lvErrorHint;
    @NonNull
    public final TextView tvChangeHost;
    @NonNull
    public final TextView tvCountryCode;
    @NonNull
    public final TextView tvEmailError;
    @NonNull
    public final TextView tvEmailTitle;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvOtherRegister;
    @NonNull
    public final TextView tvPhoneError;
    @NonNull
    public final TextView tvPwdError;
    @NonNull
    public final TextView tvSwitchEmail;
    @NonNull
    public final TextView tvSwitchPhone;
    /**
     * The five divider fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View viewDividerBottomLeft;
    @NonNull
    public final View viewDividerBottomRight;
    @NonNull
    public final View viewDividerEmail;
    @NonNull
    public final View viewDividerPassword;
    @NonNull
    public final View viewDividerPhone;

    protected UserActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          @NonNull TextView backRegist, @NonNull ConstraintLayout clLoginTop,
                                          @NonNull ConstraintLayout clRoot, @NonNull AutoCompleteTextView etEmail,
                                          @NonNull EditText etPassword, @NonNull TextView etPasswordTitle, @NonNull EditText etPhone,
                                          @NonNull TextView etPhoneTitle, @NonNull ImageView facebookLoginRight, @NonNull ImageView ivClose,
                                          @NonNull ImageView ivEmailDelete, @NonNull ImageView ivPhoneDelete,
                                          @NonNull ImageView ivPswHide, @NonNull ImageView ivQuickLoginLeft, @NonNull ImageView ivQuickLoginMid,
                                          @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llCountryCode,
                                          @NonNull ConstraintLayout llEmail, @NonNull ConstraintLayout llPassword,
                                          @NonNull ConstraintLayout llPhone, @NonNull LinearLayout llThirdLogin,
                                          @NonNull LoginErrorHintView lvErrorHint, @NonNull TextView tvChangeHost,
                                          @NonNull TextView tvCountryCode, @NonNull TextView tvEmailError, @NonNull TextView tvEmailTitle,
                                          @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvLoginTitle,
                                          @NonNull TextView tvOtherRegister, @NonNull TextView tvPhoneError, @NonNull TextView tvPwdError,
                                          @NonNull TextView tvSwitchEmail, @NonNull TextView tvSwitchPhone, @NonNull View viewDividerBottomLeft,
                                          @NonNull View viewDividerBottomRight, @NonNull View viewDividerEmail, @NonNull View viewDividerPassword,
                                          @NonNull View viewDividerPhone) {
        // The superclass is initialised with the component, root and local field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backRegist = backRegist;
        this.clLoginTop = clLoginTop;
        this.clRoot = clRoot;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etPasswordTitle = etPasswordTitle;
        this.etPhone = etPhone;
        this.etPhoneTitle = etPhoneTitle;
        this.facebookLoginRight = facebookLoginRight;
        this.ivClose = ivClose;
        this.ivEmailDelete = ivEmailDelete;
        this.ivPhoneDelete = ivPhoneDelete;
        this.ivPswHide = ivPswHide;
        this.ivQuickLoginLeft = ivQuickLoginLeft;
        this.ivQuickLoginMid = ivQuickLoginMid;
        this.llBottom = llBottom;
        this.llCountryCode = llCountryCode;
        this.llEmail = llEmail;
        this.llPassword = llPassword;
        this.llPhone = llPhone;
        this.llThirdLogin = llThirdLogin;
        this.lvErrorHint = lvErrorHint;
        this.tvChangeHost = tvChangeHost;
        this.tvCountryCode = tvCountryCode;
        this.tvEmailError = tvEmailError;
        this.tvEmailTitle = tvEmailTitle;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvLoginTitle = tvLoginTitle;
        this.tvOtherRegister = tvOtherRegister;
        this.tvPhoneError = tvPhoneError;
        this.tvPwdError = tvPwdError;
        this.tvSwitchEmail = tvSwitchEmail;
        this.tvSwitchPhone = tvSwitchPhone;
        this.viewDividerBottomLeft = viewDividerBottomLeft;
        this.viewDividerBottomRight = viewDividerBottomRight;
        this.viewDividerEmail = viewDividerEmail;
        this.viewDividerPassword = viewDividerPassword;
        this.viewDividerPhone = viewDividerPhone;
    }

    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component, which is null unless set through
        // setDefaultComponent.
        return inflateLoginNew(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached. Its
        // layout attributes are dropped because no parent builds layout parameters from them.
        return (UserActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_login_new,
                null, false, bindingComponent);
    }

    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflateLoginNew(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityLoginNewBinding inflateLoginNew(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the new tree is added to root. When
        // attachToRoot is false, root only supplies layout parameters for the new root view. The
        // result is cast to this abstract type, so the concrete class must be the one registered
        // for user_activity_login_new.
        return (UserActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_login_new,
                root, attachToRoot, bindingComponent);
    }

    public static UserActivityLoginNewBinding bindLoginNewView(@NonNull View view) {
        return bindLoginNewView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityLoginNewBinding bindLoginNewView(@NonNull View view,
                                                               @Nullable Object bindingComponent) {
        // bind resolves the binding from this layout ID, so the view is expected to be the root of
        // a tree inflated from user_activity_login_new.
        return (UserActivityLoginNewBinding)bind(bindingComponent, view, R.layout.user_activity_login_new);
    }
}
