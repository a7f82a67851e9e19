/*
 * Gives typed access to the views of the activity_bind_phone_dialog layout: two InputView fields,
 * three TextViews, a DividerLine, a ConstraintLayout and a plain background View. The static
 * inflate overloads build the layout from XML, and the bind overloads wrap a view that already
 * exists; both return an instance whose final fields point at those views. Each overload without a
 * binding component passes DataBindingUtil's default component to its deprecated counterpart, and
 * only that counterpart calls into ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.widget.input.InputView;

/**
 * Abstract: a concrete subclass finds the views in the inflated hierarchy and hands them to the
 * protected constructor, which stores them.
 */
public abstract class ActivityBindPhoneDialogBinding extends ViewDataBinding {
  @NonNull
  public final InputView bindPeAccount;

  @NonNull
  public final TextView bindPeButton;

  @NonNull
  public final ConstraintLayout bindPeRoot;

  @NonNull
  public final InputView bindPeVerifyCode;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewBg;

  /**
   * Arguments arrive in field-name order. bindPeAccount and bindPeVerifyCode are both InputView,
   * and bindPeButton, cancel and title are all TextView, so swapping two of them still compiles
   * but points a field at the wrong view.
   */
  protected ActivityBindPhoneDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputView bindPeAccount, TextView bindPeButton,
      ConstraintLayout bindPeRoot, InputView bindPeVerifyCode, TextView cancel, DividerLine divider,
      TextView title, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPeAccount = bindPeAccount;
    this.bindPeButton = bindPeButton;
    this.bindPeRoot = bindPeRoot;
    this.bindPeVerifyCode = bindPeVerifyCode;
    this.cancel = cancel;
    this.divider = divider;
    this.title = title;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards DataBindingUtil's default component, so this overload behaves the same as the
    // deprecated one below called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and attachToParent false give a detached tree; the root's layout params are
    // not resolved against any parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivityBindPhoneDialogBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_bind_phone_dialog, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same forwarding as the single-argument overload, but it keeps the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // When attachToParent is true the inflated root is added to parent; the binding object is
    // returned in either case.
    return ViewDataBinding.<ActivityBindPhoneDialogBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_bind_phone_dialog, parent, attachToParent, _bindingComponent);
  }

  public static ActivityBindPhoneDialogBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneDialogBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The result of ViewDataBinding.bind is cast to this type; the layout id tells it which
    // binding class to produce.
    return (ActivityBindPhoneDialogBinding)bind(_bindingComponent, view, com.solvator.componentuser.R.layout.activity_bind_phone_dialog);
  }
}
