/*
 * Gives typed access to the web view of the account page and creates the binding in one of two
 * ways: inflate builds a new view tree from the layout, and bind wraps a tree that already exists.
 * Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so both paths run through one body. The concrete subclass
 * fills the view field through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.fragment_account_subscription_main. The web page of the account tab.
 */
public abstract class FragmentAccountSubscriptionMainBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; the subclass takes it from slot 1 of its
   * mapped views.
   */
  @NonNull
  public final WebView webView;

  protected FragmentAccountSubscriptionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentAccountSubscriptionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null until one has been set, and the call passes it on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSubscriptionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root but adds it to root only when attachToRoot is true;
    // inflateInternal returns the binding of the new tree, cast to this type.
    return ViewDataBinding.<FragmentAccountSubscriptionMainBinding>inflateInternal(inflater, R.layout.fragment_account_subscription_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSubscriptionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSubscriptionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSubscriptionMainBinding>inflateInternal(inflater, R.layout.fragment_account_subscription_main, null, false, component);
  }

  public static FragmentAccountSubscriptionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_account_subscription_main, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentAccountSubscriptionMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountSubscriptionMainBinding)bind(component, view, R.layout.fragment_account_subscription_main);
  }
}
