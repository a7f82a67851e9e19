/*
 * Gives the trade_activity_symbol_follower layout a binding type that carries no view fields, only
 * the root held by the base class. Each inflate overload reaches inflateInternal with the layout
 * id, and each bind overload reaches the base class bind with it. The shorter forms supply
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

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.trade_activity_symbol_follower. The page of the followers of a symbol; it exposes no child views.
 */
public abstract class TradeActivitySymbolFollowerBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build it. No views are taken because none in the layout is
   * exposed.
   */
  protected TradeActivitySymbolFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, while root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<TradeActivitySymbolFollowerBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_follower, root, attachToRoot, component);
  }

  @NonNull
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached view that the caller must add
    // to a parent.
    return ViewDataBinding.<TradeActivitySymbolFollowerBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_follower, null, false, component);
  }

  public static TradeActivitySymbolFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of trade_activity_symbol_follower, because the result is cast to this type.
   */
  @Deprecated
  public static TradeActivitySymbolFollowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeActivitySymbolFollowerBinding)bind(component, view, R.layout.trade_activity_symbol_follower);
  }
}
