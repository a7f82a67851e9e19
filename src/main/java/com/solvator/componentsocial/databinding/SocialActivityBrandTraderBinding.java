/*
 * Declares the binding type for the brand trader layout, whose one reachable view is a
 * FrameLayout, and collects the ways to obtain it. The four inflate overloads all end in
 * inflateInternal with that layout's resource id. Where the caller gives none, they fill in the
 * library's default component and a null, unattached parent. The two bind overloads wrap a view
 * that was already inflated from the same layout.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialActivityBrandTraderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * _localFieldCount tells the library how many observable fields to track. The FrameLayout is
   * passed in by the concrete subclass.
   */
  protected SocialActivityBrandTraderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static SocialActivityBrandTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is added nowhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static SocialActivityBrandTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id decides both what is inflated and which
    // binding class the library builds.
    return ViewDataBinding.<SocialActivityBrandTraderBinding>inflateInternal(inflater, R.layout.social_activity_brand_trader, root, attachToRoot, component);
  }

  public static SocialActivityBrandTraderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityBrandTraderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of social_activity_brand_trader, so that the
    // library returns this layout's binding type.
    return (SocialActivityBrandTraderBinding)bind(component, view, R.layout.social_activity_brand_trader);
  }
}
