/*
 * Declares the typed view references for the set-password layout and the static ways to obtain
 * them. inflate builds the tree from R.layout.user_activity_set_password through
 * ViewDataBinding.inflateInternal, and bind wraps a tree inflated elsewhere. In both cases the
 * Impl subclass finds each view and hands it to the protected constructor. Each field is final and
 * set once there, so it keeps pointing at the same view.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

/**
 * Binding base for user_activity_set_password (设置密码). One final reference for each view with an id.
 */
public abstract class UserActivitySetPasswordBinding extends ViewDataBinding {
  /**
   * The iv_close image, slot 1 in the Impl.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView confirmPswToggle;

  /**
   * The lv_error_hint view, the only field whose type comes from this module's widget package.
   */
  @NonNull
  public final LoginErrorHintView errorHintView;

  /**
   * Mapped from tv_login.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final View passwordConfirmDivider;

  @NonNull
  public final EditText passwordConfirmInput;

  @NonNull
  public final TextView passwordConfirmTitle;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordTitle;

  /**
   * The iv_psw_hide image for the first password input; confirmPswToggle covers the confirmation
   * input.
   */
  @NonNull
  public final ImageView pswToggle;

  @NonNull
  public final TextView pwdConfirmError;

  @NonNull
  public final TextView pwdError;

  /**
   * The tv_set_password_title text.
   */
  @NonNull
  public final TextView setPasswordTitle;

  /**
   * Parameters follow field-name order, so the subclass must place each view to match it.
   */
  protected UserActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView confirmPswToggle, LoginErrorHintView errorHintView, TextView loginButton, View passwordConfirmDivider, EditText passwordConfirmInput, TextView passwordConfirmTitle, View passwordDivider, EditText passwordInput, TextView passwordTitle, ImageView pswToggle, TextView pwdConfirmError, TextView pwdError, TextView setPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.confirmPswToggle = confirmPswToggle;
    this.errorHintView = errorHintView;
    this.loginButton = loginButton;
    this.passwordConfirmDivider = passwordConfirmDivider;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordConfirmTitle = passwordConfirmTitle;
    this.passwordDivider = passwordDivider;
    this.passwordInput = passwordInput;
    this.passwordTitle = passwordTitle;
    this.pswToggle = pswToggle;
    this.pwdConfirmError = pwdConfirmError;
    this.pwdError = pwdError;
    this.setPasswordTitle = setPasswordTitle;
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivitySetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<UserActivitySetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_set_password, null, false, component);
  }

  public static UserActivitySetPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper before the cast to
    // this type.
    return (UserActivitySetPasswordBinding)bind(component, view, R.layout.user_activity_set_password);
  }
}
