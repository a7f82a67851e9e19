/*
 * Gives typed access to the list, its pull-to-refresh container and the guide text of
 * fragment_limit_order, and builds bindings for that layout. The overloads without a component
 * hand DataBindingUtil's default component to the deprecated ones, which inflate or bind by this
 * layout's id. The concrete subclass takes the three views from slots 1 to 3 of its array and
 * supplies them to the protected constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.fragment_limit_order. The pending orders inside their pull-to-refresh layout, and the swipe hint.
 */
public abstract class FragmentLimitOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUserGuide;

  /**
   * The three views arrive in the same order as the fields and are kept for the binding's life in
   * final fields.
   */
  protected FragmentLimitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvUserGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUserGuide = tvUserGuide;
  }

  @NonNull
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only lends
    // its layout parameters.
    return ViewDataBinding.<FragmentLimitOrderBinding>inflateInternal(inflater, R.layout.fragment_limit_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentLimitOrderBinding>inflateInternal(inflater, R.layout.fragment_limit_order, null, false, component);
  }

  public static FragmentLimitOrderBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_limit_order, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentLimitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLimitOrderBinding)bind(component, view, R.layout.fragment_limit_order);
  }
}
