/*
 * Gives typed access to the views of the user_activity_last_login layout and static factories that
 * produce this binding. The protected constructor stores each view in a public final field exactly
 * once, and the companion implementation passes the root ConstraintLayout itself as
 * constrainLayoutRoot. inflateLastLogin creates a new tree from the layout, while
 * bindLastLoginView wraps an existing one. The short overloads forward to the long ones with
 * DataBindingUtil's default component.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

public abstract class UserActivityLastLoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrainLayoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constrainLayoutThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull
    public final TextView etPasswordTitle;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so one call on
     * this field shows or hides several views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivPswHide;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivThirdPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserPhoto;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llPassword;
    @NonNull
    public final LoginErrorHintView lvErrorHint;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNewRegister;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNickname;
    @NonNull
    public final TextView tvPwdError;
    @NonNull
    public final TextView tvSwitchLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThirdNickname;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewDividerPassword;

    /**
     * Arguments must arrive in this order. Three ConstraintLayouts, three AppCompatImageViews and
     * three AppCompatTextViews share types, so a swap compiles but mislabels views.
     */
    protected UserActivityLastLoginBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constrainLayoutRoot,
                                           androidx.constraintlayout.widget.ConstraintLayout constrainLayoutThird,
                                           androidx.appcompat.widget.AppCompatEditText etPassword, TextView etPasswordTitle,
                                           androidx.constraintlayout.widget.Group group, androidx.appcompat.widget.AppCompatImageView ivLogo,
                                           android.widget.ImageView ivPswHide,
                                           androidx.appcompat.widget.AppCompatImageView ivThirdPhoto,
                                           androidx.appcompat.widget.AppCompatImageView ivUserPhoto,
                                           androidx.constraintlayout.widget.ConstraintLayout llPassword, LoginErrorHintView lvErrorHint,
                                           TextView tvForgetPwd, TextView tvLogin, androidx.appcompat.widget.AppCompatTextView tvNewRegister,
                                           androidx.appcompat.widget.AppCompatTextView tvNickname, TextView tvPwdError,
                                           TextView tvSwitchLogin, androidx.appcompat.widget.AppCompatTextView tvThirdNickname, View viewDividerPassword
    ) {
        // The superclass receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.constrainLayoutRoot = constrainLayoutRoot;
        this.constrainLayoutThird = constrainLayoutThird;
        this.etPassword = etPassword;
        this.etPasswordTitle = etPasswordTitle;
        this.group = group;
        this.ivLogo = ivLogo;
        this.ivPswHide = ivPswHide;
        this.ivThirdPhoto = ivThirdPhoto;
        this.ivUserPhoto = ivUserPhoto;
        this.llPassword = llPassword;
        this.lvErrorHint = lvErrorHint;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvNewRegister = tvNewRegister;
        this.tvNickname = tvNickname;
        this.tvPwdError = tvPwdError;
        this.tvSwitchLogin = tvSwitchLogin;
        this.tvThirdNickname = tvThirdNickname;
        this.viewDividerPassword = viewDividerPassword;
    }

    @NonNull
    public static UserActivityLastLoginBinding inflateLastLogin(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflateLastLogin(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityLastLoginBinding inflateLastLogin(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the new tree is returned detached, so the
        // caller attaches it. Its root's layout attributes have no parent to resolve against.
        return (UserActivityLastLoginBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.user_activity_last_login, null, false, bindingComponent);
    }

    @NonNull
    public static UserActivityLastLoginBinding inflateLastLogin(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflateLastLogin(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityLastLoginBinding inflateLastLogin(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot true adds the tree to root and still returns this
        // binding. With false, root only shapes the layout parameters.
        return (UserActivityLastLoginBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.user_activity_last_login, root, attachToRoot, bindingComponent);
    }

    public static UserActivityLastLoginBinding bindLastLoginView(@NonNull View view) {
        return bindLastLoginView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityLastLoginBinding bindLastLoginView(@NonNull View view,
                                                                 @Nullable Object bindingComponent) {
        // bind resolves the binding class from the layout ID, so the view should be the root of a
        // user_activity_last_login tree. The cast assumes the resolved binding has this type.
        return (UserActivityLastLoginBinding)bind(bindingComponent, view, R.layout.user_activity_last_login);
    }
}
