package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

/**
 * Typed view handles for followtraders_activity_pay_web, each assigned once in the constructor.
 */
public abstract class FollowtradersActivityPayWebBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView payWebHeader;

  @NonNull
  public final WebView payWebView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters arrive as payWebHeader, payWebView, rootLayout. Each has a distinct type, so a wrong
   * order fails to compile rather than attaching the wrong view.
   */
  protected FollowtradersActivityPayWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView payWebHeader, WebView payWebView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payWebHeader = payWebHeader;
    this.payWebView = payWebView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FollowtradersActivityPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are ignored and the
    // view stays detached until the caller adds it.
    return ViewDataBinding.<FollowtradersActivityPayWebBinding>inflateInternal(inflater, R.layout.followtraders_activity_pay_web, null, false, component);
  }

  @NonNull
  public static FollowtradersActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the component set through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityPayWebBinding>inflateInternal(inflater, R.layout.followtraders_activity_pay_web, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated followtraders_activity_pay_web layout. The result is cast
   * to this type.
   */
  public static FollowtradersActivityPayWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FollowtradersActivityPayWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FollowtradersActivityPayWebBinding)bind(component, view, R.layout.followtraders_activity_pay_web);
  }
}
