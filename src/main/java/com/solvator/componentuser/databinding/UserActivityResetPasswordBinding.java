/*
 * Declares the typed view references for the reset-password layout and the static entry points
 * that produce them. inflate builds the tree from R.layout.user_activity_reset_password through
 * ViewDataBinding.inflateInternal, while bind attaches to a tree inflated elsewhere. Both return
 * the Impl subclass, which finds each view and passes it to the protected constructor. The fields
 * are final and set once there, so they point at the same views for the binding's whole life.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * Binding base for user_activity_reset_password (修改密码). One final reference for each view with an id.
 */
public abstract class UserActivityResetPasswordBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 in the Impl, the back_container view.
   */
  @NonNull
  public final LinearLayout backContainer;

  /**
   * The iv_confirm_pwd_hide image, which belongs to the confirmation input.
   */
  @NonNull
  public final ImageView confirmPswToggle;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final ImageView newPswToggle;

  /**
   * The view_divider_old_password divider, typed as a plain View.
   */
  @NonNull
  public final View oldPasswordDivider;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final TextView oldPasswordTitle;

  @NonNull
  public final ImageView oldPswToggle;

  @NonNull
  public final View passwordConfirmDivider;

  @NonNull
  public final EditText passwordConfirmInput;

  @NonNull
  public final TextView passwordConfirmTitle;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final TextView passwordTitle;

  /**
   * The tv_pwd_confirm_error text below the confirmation input.
   */
  @NonNull
  public final TextView pwdConfirmError;

  @NonNull
  public final TextView pwdError;

  /**
   * Parameters come in field-name order, not layout order, so the subclass must pass each view in
   * exactly this position.
   */
  protected UserActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backContainer, ImageView confirmPswToggle, TextView forgetPwdText, TextView headerSubtitle, EditText newPasswordInput, ImageView newPswToggle, View oldPasswordDivider, EditText oldPasswordInput, TextView oldPasswordTitle, ImageView oldPswToggle, View passwordConfirmDivider, EditText passwordConfirmInput, TextView passwordConfirmTitle, View passwordDivider, TextView passwordTitle, TextView pwdConfirmError, TextView pwdError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.confirmPswToggle = confirmPswToggle;
    this.forgetPwdText = forgetPwdText;
    this.headerSubtitle = headerSubtitle;
    this.newPasswordInput = newPasswordInput;
    this.newPswToggle = newPswToggle;
    this.oldPasswordDivider = oldPasswordDivider;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordTitle = oldPasswordTitle;
    this.oldPswToggle = oldPswToggle;
    this.passwordConfirmDivider = passwordConfirmDivider;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordConfirmTitle = passwordConfirmTitle;
    this.passwordDivider = passwordDivider;
    this.passwordTitle = passwordTitle;
    this.pwdConfirmError = pwdConfirmError;
    this.pwdError = pwdError;
  }

  @NonNull
  public static UserActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding from this class comes from
    // user_activity_reset_password.
    return ViewDataBinding.<UserActivityResetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached; the caller adds
    // it, for example with setContentView.
    return ViewDataBinding.<UserActivityResetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_reset_password, null, false, component);
  }

  public static UserActivityResetPasswordBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper, and the result is
    // cast to this type.
    return (UserActivityResetPasswordBinding)bind(component, view, R.layout.user_activity_reset_password);
  }
}
