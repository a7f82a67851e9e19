/*
 * Gives typed access to the list and the pull-to-refresh container of the
 * fragment_limit_order_account_manager layout, and builds bindings for it. Each inflate and bind
 * overload without a component passes DataBindingUtil's default component to the deprecated
 * overload, which calls into ViewDataBinding with this layout's id. The concrete subclass then
 * fills the two fields from its slot array through the protected constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.fragment_limit_order_account_manager. The pending orders of a managed account inside their pull-to-refresh layout.
 */
public abstract class FragmentLimitOrderAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentLimitOrderAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // The local field count sets how many observable fields the binding tracks. The concrete
    // subclass passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentLimitOrderAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitOrderAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters for the inflated view; with
    // true the view is also added to it.
    return ViewDataBinding.<FragmentLimitOrderAccountManagerBinding>inflateInternal(inflater, R.layout.fragment_limit_order_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLimitOrderAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitOrderAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentLimitOrderAccountManagerBinding>inflateInternal(inflater, R.layout.fragment_limit_order_account_manager, null, false, component);
  }

  public static FragmentLimitOrderAccountManagerBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_limit_order_account_manager, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentLimitOrderAccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLimitOrderAccountManagerBinding)bind(component, view, R.layout.fragment_limit_order_account_manager);
  }
}
