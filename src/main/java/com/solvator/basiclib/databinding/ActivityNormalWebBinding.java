/*
 * Exposes the title bar, the nested-scrolling web view, the frame around it and the load progress
 * bar of activity_normal_web as final fields. Static factories create the concrete binding by
 * inflating the layout or by binding to a view already inflated from it. Every path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_normal_web. The overloads
 * without a component use DataBindingUtil's default component. The fields are assigned once and
 * stay fixed for the life of the binding.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.webview.ScrollNestedWebView;

/**
 * Views of activity_normal_web: the title bar, the web view, the frame around it and the load progress bar.
 */
public abstract class ActivityNormalWebBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView normalWebHeader;
  @NonNull
  public final ScrollNestedWebView normalWebView;
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final ProgressBar webviewLoadProgressbar;

  /**
   * All four views have distinct types, so the subclass's casts fail at once if the layout changes
   * a view's class; the argument order must still match this parameter list.
   */
  protected ActivityNormalWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView normalWebHeader, ScrollNestedWebView normalWebView, FrameLayout rootLayout, ProgressBar webviewLoadProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalWebHeader = normalWebHeader;
    this.normalWebView = normalWebView;
    this.rootLayout = rootLayout;
    this.webviewLoadProgressbar = webviewLoadProgressbar;
  }

  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument variant with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root, root-level
    // layout parameters are not applied.
    return ViewDataBinding.<ActivityNormalWebBinding>inflateInternal(inflater, R.layout.activity_normal_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalWebBinding>inflateInternal(inflater, R.layout.activity_normal_web, null, false, component);
  }

  public static ActivityNormalWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view instead of inflating; the view must belong to this layout.
    return (ActivityNormalWebBinding)bind(component, view, R.layout.activity_normal_web);
  }
}
