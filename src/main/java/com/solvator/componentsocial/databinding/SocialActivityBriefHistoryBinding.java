/*
 * Declares the binding type for the brief history layout, exposing two ConstraintLayouts, an
 * ImageView, a TextView, a plain View and a WebView as public final fields. A concrete subclass
 * supplies those views once through the constructor. The inflate overloads all end in
 * inflateInternal with the layout's resource id, filling in the default component and a null,
 * unattached parent when the caller omits them. The bind overloads wrap a view that was already
 * inflated from the same layout.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialActivityBriefHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final WebView webView;

  /**
   * The subclass passes views by position, so this parameter order must stay in step with it.
   * Swapping the two ConstraintLayout or other arguments would still compile but assign each view
   * to the wrong field.
   */
  protected SocialActivityBriefHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutTop, ImageView ivClose,
      ConstraintLayout popLayout, TextView tvTitle, View viewBg, WebView webView) {
    // super must run first, so during the parent constructor these final fields are still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutTop = constraintLayoutTop;
    this.ivClose = ivClose;
    this.popLayout = popLayout;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent, so no container layout params apply and the caller
    // must attach it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the new view is added to root; either way
    // the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivityBriefHistoryBinding>inflateInternal(inflater, R.layout.social_activity_brief_history, root, attachToRoot, component);
  }

  public static SocialActivityBriefHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityBriefHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of social_activity_brief_history, so that the
    // library returns this layout's binding type.
    return (SocialActivityBriefHistoryBinding)bind(component, view, R.layout.social_activity_brief_history);
  }
}
