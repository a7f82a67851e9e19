/*
 * Holds typed, final references to each view with an id in the user_activity_register layout and
 * offers static factories that inflate or bind that layout. The protected constructor sets each
 * field once, from views a concrete subclass has located. The inflate and bind overloads that take
 * no component supply DataBindingUtil.getDefaultComponent() and delegate. The deprecated overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.user_activity_register, so that id
 * fixes which views the fields refer to.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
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
 * Binding base for user_activity_register (注册). One final reference for each view with an id.
 */
public abstract class UserActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView backLogin;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Root ConstraintLayout kept as a field so callers can reach the container itself, not only its
   * children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as AutoCompleteTextView, so an adapter can offer suggestions; the phone input below is a
   * plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * One delete icon for each input, email and phone.
   */
  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final ImageView ivPhoneDelete;

  /**
   * Three separate ImageViews, left, mid and right, so each can get its own image and click
   * handling.
   */
  @NonNull
  public final ImageView ivQuickLoginLeft;

  @NonNull
  public final ImageView ivQuickLoginMid;

  @NonNull
  public final ImageView ivQuickLoginRight;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Typed as the module's own LoginErrorHintView, so its methods can be called without a cast.
   */
  @NonNull
  public final LoginErrorHintView stvStateView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSwitchEmail;

  /**
   * Plain View underlines for the email and phone rows; no subclass API is needed.
   */
  @NonNull
  public final View vEmailLine;

  @NonNull
  public final View vPhoneLine;

  /**
   * Parameters are assigned one to one and passed by position; swapping two of the same type, such
   * as two ImageViews, would compile and point each field at the wrong view.
   */
  protected UserActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backLogin, CheckBox cbAgree, ConstraintLayout clRoot, AutoCompleteTextView etEmail, EditText etPhone, ImageView ivClose, ImageView ivEmailDelete, ImageView ivPhoneDelete, ImageView ivQuickLoginLeft, ImageView ivQuickLoginMid, ImageView ivQuickLoginRight, LinearLayout llCountryCode, LinearLayout llEmail, LinearLayout llPhone, LoginErrorHintView stvStateView, TextView tvAgreement, TextView tvCountryCode, TextView tvEmailTips, TextView tvEmailTitle, TextView tvNextStep, TextView tvSwitchEmail, View vEmailLine, View vPhoneLine) {
    // The base class sizes its listener slots for observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLogin = backLogin;
    this.cbAgree = cbAgree;
    this.clRoot = clRoot;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivEmailDelete = ivEmailDelete;
    this.ivPhoneDelete = ivPhoneDelete;
    this.ivQuickLoginLeft = ivQuickLoginLeft;
    this.ivQuickLoginMid = ivQuickLoginMid;
    this.ivQuickLoginRight = ivQuickLoginRight;
    this.llCountryCode = llCountryCode;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.stvStateView = stvStateView;
    this.tvAgreement = tvAgreement;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailTips = tvEmailTips;
    this.tvEmailTitle = tvEmailTitle;
    this.tvNextStep = tvNextStep;
    this.tvSwitchEmail = tvSwitchEmail;
    this.vEmailLine = vEmailLine;
    this.vPhoneLine = vPhoneLine;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false root only supplies layout
   * params. The default component may be null.
   */
  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates user_activity_register and returns its binding, cast through the
    // type argument.
    return ViewDataBinding.<UserActivityRegisterBinding>inflateInternal(inflater, R.layout.user_activity_register, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_* attributes are not resolved until the view is
   * attached elsewhere.
   */
  @NonNull
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityRegisterBinding>inflateInternal(inflater, R.layout.user_activity_register, null, false, component);
  }

  /**
   * The view must be the root of a user_activity_register layout, since the lookup below is keyed
   * by that layout id.
   */
  public static UserActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns the base ViewDataBinding type, hence the explicit cast to this class.
    return (UserActivityRegisterBinding)bind(component, view, R.layout.user_activity_register);
  }
}
