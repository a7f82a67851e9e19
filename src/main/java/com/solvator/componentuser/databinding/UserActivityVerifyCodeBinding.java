/*
 * Gives typed access to the ten id-carrying views of the user_activity_verify_code layout. Among
 * them are a top ConstraintLayout, a back ImageView, a LoginErrorHintView, a VerifyCodeInputView,
 * a plain divider View and several TextViews. Public static factories supply DataBindingUtil's
 * default component to deprecated overloads that inflate or bind
 * R.layout.user_activity_verify_code through ViewDataBinding. A concrete subclass sets every final
 * field once through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;
import com.solvator.widget.input.VerifyCodeInputView;

/**
 * clTop is a ConstraintLayout inside the layout, kept apart from the layout's root view, which has
 * no field here.
 */
public abstract class UserActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final LoginErrorHintView lvErrorHint;

  @NonNull
  public final TextView sendVoiceCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView verifyAccount;

  @NonNull
  public final ImageView verifyBack;

  @NonNull
  public final VerifyCodeInputView verifyInput;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters are in alphabetical order of the field names. Five are TextView, so a subclass must
   * match positions exactly; a swap, such as countDown with tvLogin, compiles but misdirects both
   * fields.
   */
  protected UserActivityVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, TextView countDown,
      LoginErrorHintView lvErrorHint, TextView sendVoiceCode, TextView tvLogin,
      TextView verifyAccount, ImageView verifyBack, VerifyCodeInputView verifyInput,
      TextView verifyTitle, View viewDivider) {
    // The base class is built before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.countDown = countDown;
    this.lvErrorHint = lvErrorHint;
    this.sendVoiceCode = sendVoiceCode;
    this.tvLogin = tvLogin;
    this.verifyAccount = verifyAccount;
    this.verifyBack = verifyBack;
    this.verifyInput = verifyInput;
    this.verifyTitle = verifyTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static UserActivityVerifyCodeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityVerifyCodeBinding inflateViewWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded, so the layout is added to root only when attachToRoot
    // is true.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityVerifyCodeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityVerifyCodeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give a detached layout; the cast narrows the
    // generic result.
    return (UserActivityVerifyCodeBinding)ViewDataBinding.<UserActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.user_activity_verify_code, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityVerifyCodeBinding inflateViewWithComponentAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same as above, except that root and attachToRoot come from the caller.
    return (UserActivityVerifyCodeBinding)ViewDataBinding.<UserActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.user_activity_verify_code, root, attachToRoot, component);
  }

  @Deprecated
  public static UserActivityVerifyCodeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves view against this layout id before the result is cast.
    return (UserActivityVerifyCodeBinding)bind(component, view, R.layout.user_activity_verify_code);
  }
}
