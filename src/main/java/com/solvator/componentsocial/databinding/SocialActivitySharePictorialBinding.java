/*
 * Gives typed access to the header, the save-to-local text and the web view of the
 * social_activity_share_pictorial layout. Static methods create instances either by inflating that
 * layout or by binding a view that already exists. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to their component variants. Those variants call
 * inflateInternal or bind with R.layout.social_activity_share_pictorial. The protected constructor
 * stores the three views once, for a subclass that has resolved them.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.webview.CornersWebView;
import com.solvator.componentsocial.R;

public abstract class SocialActivitySharePictorialBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final AppCompatTextView saveLocalText;

  @NonNull
  public final CornersWebView webView;

  /**
   * The three views are kept as given in non-null final fields, so the caller must supply the
   * matching views of the inflated layout.
   */
  protected SocialActivitySharePictorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, AppCompatTextView saveLocalText,
      CornersWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.saveLocalText = saveLocalText;
    this.webView = webView;
  }

  @NonNull
  public static SocialActivitySharePictorialBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot reach the inflater unchanged.
    return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySharePictorialBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_share_pictorial, root, attachToRoot, component);
  }

  @NonNull
  public static SocialActivitySharePictorialBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Same default-component delegation as inflateViewAttach, but without a parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySharePictorialBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached root view, which the caller adds to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_share_pictorial, null, false, component);
  }

  public static SocialActivitySharePictorialBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySharePictorialBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns for this layout id to this class.
    return (SocialActivitySharePictorialBinding)bind(component, view, R.layout.social_activity_share_pictorial);
  }
}
