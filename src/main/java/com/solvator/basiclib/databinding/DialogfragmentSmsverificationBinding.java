/*
 * Gives typed access to the dialogfragment_smsverification layout: a cancel TextView, an
 * ImageConfirmCode view, an error TextView and an EditText. The static overloads pass
 * R.layout.dialogfragment_smsverification to the data binding library, which builds a concrete
 * subclass such as DialogfragmentSmsverificationBindingImpl. That subclass finds the four views
 * and passes them to the constructor, while the root view is reached through getRoot rather than a
 * field here.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.ImageConfirmCode;

public abstract class DialogfragmentSmsverificationBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageConfirmCode confirmCode;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final EditText smsVerifyEdit;

  /**
   * The subclass chooses which found view goes into which parameter. The order here, with
   * cancelText first and smsVerifyEdit last, is the order its casts must follow.
   */
  protected DialogfragmentSmsverificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, ImageConfirmCode confirmCode,
      TextView messageErrorText, EditText smsVerifyEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmCode = confirmCode;
    this.messageErrorText = messageErrorText;
    this.smsVerifyEdit = smsVerifyEdit;
  }

  /**
   * Uses the default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  public static DialogfragmentSmsverificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogfragmentSmsverificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogfragmentSmsverificationBinding)bind(component, view, R.layout.dialogfragment_smsverification);
  }

  /**
   * Inflates without a parent, so the root comes back detached and without LayoutParams derived
   * from a parent.
   */
  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogfragmentSmsverificationBinding)inflateInternal(inflater, R.layout.dialogfragment_smsverification, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogfragmentSmsverificationBinding)inflateInternal(inflater, R.layout.dialogfragment_smsverification, null, false, component);
  }
}
