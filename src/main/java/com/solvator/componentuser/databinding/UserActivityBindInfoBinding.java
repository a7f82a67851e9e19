/*
 * Declares the typed view handles for the bind-info layout and the static entry points that create
 * them. The inflate overloads fill in the default binding component when none is given, and all of
 * them route to inflateInternal with R.layout.user_activity_bind_info; bind wraps an already
 * inflated view of that layout. Every view field is final and set once in the constructor, so
 * callers read views from the binding instead of looking them up by id. The concrete subclass
 * supplies the views by casting entries of its mapped array.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

public abstract class UserActivityBindInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clLoginTop;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The email input is an AutoCompleteTextView, unlike the phone field's plain EditText, so it can
   * show a suggestion drop-down.
   */
  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivPhoneDelete;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LoginErrorHintView lvErrorHint;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSwitchEmail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDividerEmail;

  @NonNull
  public final View viewDividerPhone;

  /**
   * Arguments arrive in the same order as the fields are declared. _localFieldCount is how many
   * observable slots the base class reserves, and the concrete subclass passes 0.
   */
  protected UserActivityBindInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmail, ConstraintLayout clLoginTop, ConstraintLayout clPhone,
      ConstraintLayout clRoot, AutoCompleteTextView etEmail, EditText etPhone,
      TextView etPhoneTitle, ImageView ivClose, ImageView ivEmailDelete,
      AppCompatImageView ivLogo, ImageView ivPhoneDelete, LinearLayout llCountryCode,
      LoginErrorHintView lvErrorHint, TextView tvCountryCode, TextView tvEmailError,
      TextView tvEmailTitle, TextView tvNextStep, TextView tvPhoneError, TextView tvSwitchEmail,
      TextView tvTitle, View viewDividerEmail, View viewDividerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmail = clEmail;
    this.clLoginTop = clLoginTop;
    this.clPhone = clPhone;
    this.clRoot = clRoot;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.ivClose = ivClose;
    this.ivEmailDelete = ivEmailDelete;
    this.ivLogo = ivLogo;
    this.ivPhoneDelete = ivPhoneDelete;
    this.llCountryCode = llCountryCode;
    this.lvErrorHint = lvErrorHint;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailError = tvEmailError;
    this.tvEmailTitle = tvEmailTitle;
    this.tvNextStep = tvNextStep;
    this.tvPhoneError = tvPhoneError;
    this.tvSwitchEmail = tvSwitchEmail;
    this.tvTitle = tvTitle;
    this.viewDividerEmail = viewDividerEmail;
    this.viewDividerPhone = viewDividerPhone;
  }

  @NonNull
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set
    // with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and the inflater
    // has no parent to derive root layout params from.
    return ViewDataBinding.<UserActivityBindInfoBinding>inflateInternal(inflater, R.layout.user_activity_bind_info, null, false, component);
  }

  @NonNull
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; with a null root it cannot be
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityBindInfoBinding>inflateInternal(inflater, R.layout.user_activity_bind_info, root, attachToRoot, component);
  }

  public static UserActivityBindInfoBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from user_activity_bind_info, because the
    // result of the base bind is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserActivityBindInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityBindInfoBinding)bind(component, view, R.layout.user_activity_bind_info);
  }
}
