/*
 * Gives the trade_fragment_custom_orders layout a binding type whose one public field is its
 * RecyclerView. Static inflate overloads go through inflateInternal with the layout id, and bind
 * overloads go through the base class bind. Overloads without a component use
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

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.trade_fragment_custom_orders. The orders of one subscription.
 */
public abstract class TradeFragmentCustomOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a subclass can call this, and the list view is handed in already found.
   */
  protected TradeFragmentCustomOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once; the field is final, so the list reference never changes for this binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TradeFragmentCustomOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root. False leaves it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentCustomOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentCustomOrdersBinding>inflateInternal(inflater, R.layout.trade_fragment_custom_orders, root, attachToRoot, component);
  }

  @NonNull
  public static TradeFragmentCustomOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentCustomOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view is returned detached and without container layout parameters.
    return ViewDataBinding.<TradeFragmentCustomOrdersBinding>inflateInternal(inflater, R.layout.trade_fragment_custom_orders, null, false, component);
  }

  public static TradeFragmentCustomOrdersBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of trade_fragment_custom_orders, because the result is cast to this type.
   */
  @Deprecated
  public static TradeFragmentCustomOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeFragmentCustomOrdersBinding)bind(component, view, R.layout.trade_fragment_custom_orders);
  }
}
