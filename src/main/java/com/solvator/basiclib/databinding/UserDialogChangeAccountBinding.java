/*
 * Gives typed access to the three views of the change-account dialog layout and supplies static
 * factories that either inflate user_dialog_change_account or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The constructor only stores the views it
 * receives, so the concrete subclass decides which found view fills each field.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.dialog.accountdialog.LimitHeightRecyclerView;

public abstract class UserDialogChangeAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LimitHeightRecyclerView changeAccountRecyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the views are stored exactly as
   * passed, with no null or type checks here.
   */
  protected UserDialogChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, LimitHeightRecyclerView changeAccountRecyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.changeAccountRecyclerView = changeAccountRecyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static UserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and attachToRoot false, so
    // the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false still supplies layout
    // parameters for the inflated root without adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal produces; the generic type only
    // types the result.
    return ViewDataBinding.<UserDialogChangeAccountBinding>inflateInternal(inflater, R.layout.user_dialog_change_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogChangeAccountBinding>inflateInternal(inflater, R.layout.user_dialog_change_account, null, false, component);
  }

  public static UserDialogChangeAccountBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not pass one to the deprecated two-argument
    // form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogChangeAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a user_dialog_change_account layout, so that
    // the library returns this binding type.
    return (UserDialogChangeAccountBinding)ViewDataBinding.bind(component, view, R.layout.user_dialog_change_account);
  }
}
