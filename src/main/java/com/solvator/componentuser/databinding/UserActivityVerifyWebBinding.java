/*
 * Inflates or attaches the layout R.layout.user_activity_verify_web and exposes its close image
 * and web view as typed fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads end in ViewDataBinding.bind with it. Either way the
 * caller gets a concrete binding built from the same layout. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserActivityVerifyWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in the views they found in the layout, and because the fields are final these
   * views stay fixed for the binding's lifetime.
   */
  protected UserActivityVerifyWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.webView = webView;
  }

  @NonNull
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserActivityVerifyWebBinding>inflateInternal(inflater, R.layout.user_activity_verify_web, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the view is inflated without any parent to
    // join.
    return ViewDataBinding.<UserActivityVerifyWebBinding>inflateInternal(inflater, R.layout.user_activity_verify_web, null, false, component);
  }

  public static UserActivityVerifyWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityVerifyWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view against the layout id, then narrows the
    // library's ViewDataBinding result to this type.
    return (UserActivityVerifyWebBinding)bind(component, view, R.layout.user_activity_verify_web);
  }
}
