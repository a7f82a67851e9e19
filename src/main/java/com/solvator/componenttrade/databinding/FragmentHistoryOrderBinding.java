/*
 * Holds the RecyclerView and its SwipeRefreshLayout from the fragment_history_order layout as
 * final fields, set once in the protected constructor. Callers get instances from the static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_history_order. Every bind overload ends in ViewDataBinding.bind with that same
 * id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_history_order. The closed orders inside their pull-to-refresh layout.
 */
public abstract class FragmentHistoryOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Both views are stored as given, with no null or type checks.
   */
  protected FragmentHistoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is left for the
    // caller to add.
    return ViewDataBinding.<FragmentHistoryOrderBinding>inflateInternal(inflater, R.layout.fragment_history_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryOrderBinding>inflateInternal(inflater, R.layout.fragment_history_order, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static FragmentHistoryOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_history_order, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentHistoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryOrderBinding)bind(component, view, R.layout.fragment_history_order);
  }
}
