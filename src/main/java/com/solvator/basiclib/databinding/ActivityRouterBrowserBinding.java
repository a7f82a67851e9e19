/*
 * Exposes the back image, the url text and the go button of activity_router_browser as final
 * fields. The concrete binding is obtained through static factories that inflate the layout or
 * attach to a view already inflated from it. Each one ends in ViewDataBinding's inflateInternal or
 * bind, keyed by the layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.R;

/**
 * Views of activity_router_browser: back button, the url text and the open button.
 */
public abstract class ActivityRouterBrowserBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvUrl;
  @NonNull
  public final TextView btnGo;

  /**
   * The subclass supplies the views in this order. tvUrl and btnGo share a type, so swapping them
   * compiles but wires each field to the other view.
   */
  protected ActivityRouterBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvUrl, TextView btnGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvUrl = tvUrl;
    this.btnGo = btnGo;
  }

  @NonNull
  public static ActivityRouterBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouterBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with a null root, root-level layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityRouterBrowserBinding>inflateInternal(inflater, R.layout.activity_router_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouterBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouterBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller receives the root unattached.
    return ViewDataBinding.<ActivityRouterBrowserBinding>inflateInternal(inflater, R.layout.activity_router_browser, null, false, component);
  }

  public static ActivityRouterBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouterBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view of this layout instead of inflating.
    return (ActivityRouterBrowserBinding)bind(component, view, R.layout.activity_router_browser);
  }
}
