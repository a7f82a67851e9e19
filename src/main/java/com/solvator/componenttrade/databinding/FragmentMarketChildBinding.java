/*
 * Gives typed access to the view pager, the draggable advert view and the tab indicator of
 * fragment_market_child, and builds bindings for that layout. Overloads without a component use
 * DataBindingUtil's default one and defer to the deprecated overloads, which inflate or bind by
 * this layout's id. The concrete subclass takes the three views from slots 1 to 3 of its array and
 * passes them to the protected constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.ad.DragAdvertiseView;
import com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.fragment_market_child. One market page: its tab strip, its pages and the floating advert.
 */
public abstract class FragmentMarketChildBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager blogsViewpager;

  @NonNull
  public final DragAdvertiseView dvAdvertise;

  @NonNull
  public final DrawerCompatMagicIndicator tabMagicIndicator;

  /**
   * The views arrive in field order, which here matches their slot order, and are kept in final
   * fields.
   */
  protected FragmentMarketChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager blogsViewpager,
      DragAdvertiseView dvAdvertise,
      DrawerCompatMagicIndicator tabMagicIndicator) {
    // The subclass passes 0 here, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.blogsViewpager = blogsViewpager;
    this.dvAdvertise = dvAdvertise;
    this.tabMagicIndicator = tabMagicIndicator;
  }

  @NonNull
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only lends
    // its layout parameters.
    return ViewDataBinding.<FragmentMarketChildBinding>inflateInternal(inflater, R.layout.fragment_market_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller attaches the returned root view.
    return ViewDataBinding.<FragmentMarketChildBinding>inflateInternal(inflater, R.layout.fragment_market_child, null, false, component);
  }

  public static FragmentMarketChildBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_market_child, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentMarketChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketChildBinding)bind(component, view, R.layout.fragment_market_child);
  }
}
