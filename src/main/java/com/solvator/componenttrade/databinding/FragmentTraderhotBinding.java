/*
 * Gives typed access to the single web view in the trader hot fragment layout and creates or wraps
 * that layout through the AndroidX Data Binding library. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_traderhot and casts the result to this abstract
 * type.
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
import com.solvator.componenttrade.widget.ExtendedWebView;

public abstract class FragmentTraderhotBinding extends ViewDataBinding {

  /**
   * The only exposed view. The root layout is kept by the subclass, not here.
   */
  @NonNull
  public final ExtendedWebView webView;

  protected FragmentTraderhotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Uses the default component, no parent and no attaching.
   */
  @NonNull
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentTraderhotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_traderhot, null, false, component);
  }

  /**
   * The parent supplies LayoutParams for the root, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTraderhotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTraderhotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_traderhot, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTraderhotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTraderhotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (FragmentTraderhotBinding)bind(component, view, R.layout.fragment_traderhot);
  }
}
