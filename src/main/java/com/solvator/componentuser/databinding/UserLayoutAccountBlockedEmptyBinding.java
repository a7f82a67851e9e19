/*
 * Binds R.layout.user_layout_account_blocked_empty, a layout that exposes no views as fields, so
 * the root is reached only through the ViewDataBinding base. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. Those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserLayoutAccountBlockedEmptyBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments because there are no view fields to fill.
   */
  protected UserLayoutAccountBlockedEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserLayoutAccountBlockedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserLayoutAccountBlockedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutAccountBlockedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The return value is the binding even when the view is attached to root.
    return ViewDataBinding.<UserLayoutAccountBlockedEmptyBinding>inflateInternal(inflater, R.layout.user_layout_account_blocked_empty, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static UserLayoutAccountBlockedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserLayoutAccountBlockedEmptyBinding>inflateInternal(inflater, R.layout.user_layout_account_blocked_empty, null, false, component);
  }

  public static UserLayoutAccountBlockedEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutAccountBlockedEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's ViewDataBinding result for this layout id to this type.
    return (UserLayoutAccountBlockedEmptyBinding)bind(component, view, R.layout.user_layout_account_blocked_empty);
  }
}
