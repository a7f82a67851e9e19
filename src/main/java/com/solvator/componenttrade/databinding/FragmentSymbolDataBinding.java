/*
 * Holds the typed view reference for the R.layout.fragment_symbol_data layout, whose single
 * WebView is exposed as a final field. Every static factory ends in one of two paths:
 * ViewDataBinding.bind for an existing view, or inflateInternal for a new one. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and then delegate.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Abstract so callers hold this type while a subclass supplies the view lookup; the WebView
 * reference is fixed at construction and never reassigned.
 */
public abstract class FragmentSymbolDataBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentSymbolDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static FragmentSymbolDataBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSymbolDataBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_symbol_data, whose binding
    // class extends this one.
    return (FragmentSymbolDataBinding)bind(component, view, R.layout.fragment_symbol_data);
  }

  @NonNull
  public static FragmentSymbolDataBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSymbolDataBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolDataBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSymbolDataBinding)inflateInternal(inflater, R.layout.fragment_symbol_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolDataBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns a detached root that has no layout
    // params derived from a parent.
    return (FragmentSymbolDataBinding)inflateInternal(inflater, R.layout.fragment_symbol_data, null, false, component);
  }
}
