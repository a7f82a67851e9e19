/*
 * Exposes the single WebView of the account risk web layout as a typed field. A binding is made by
 * inflating the layout through one of the inflate overloads or by wrapping an existing root with
 * bind. Each path reaches ViewDataBinding with this layout's resource id, and the concrete
 * subclass built there sets the field once.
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
 * Binding for R.layout.fragment_account_risk_web. The web page of the account risk settings.
 */
public abstract class FragmentAccountRiskWebBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it names the same WebView for the binding's whole
   * life.
   */
  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the WebView they already found in the tree, along with the count of observed
   * fields.
   */
  protected FragmentAccountRiskWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentAccountRiskWebBinding>inflateInternal(inflater, R.layout.fragment_account_risk_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<FragmentAccountRiskWebBinding>inflateInternal(inflater, R.layout.fragment_account_risk_web, null, false, component);
  }

  public static FragmentAccountRiskWebBinding bind(@NonNull View view) {
    // Wraps an existing root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_account_risk_web, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentAccountRiskWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountRiskWebBinding)bind(component, view, R.layout.fragment_account_risk_web);
  }
}
