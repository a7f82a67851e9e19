/*
 * Exposes five views of fragment_user_subscribe_follower (a profit chart wrapper, a
 * MagicIndicator, a LinearLayout, a ScrollViewNestedRecyclerView and a NoTouchScrollViewpager) and
 * offers static factories that inflate the layout or bind an already inflated tree. Overloads
 * without a component argument fall back to DataBindingUtil's default component and forward to the
 * fuller overloads. Those pass the layout id to ViewDataBinding and cast the result to this
 * abstract type. The view fields are final and set once by a concrete subclass through the
 * protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.ScrollViewNestedRecyclerView;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubscribeFollowerWrapper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUserSubscribeFollowerBinding extends ViewDataBinding {
  @NonNull
  public final TradeLineChartSubscribeFollowerWrapper chartProfit;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout lllRoot;

  /**
   * The layout's root view; the subclass fills it from mapped slot 0.
   */
  @NonNull
  public final ScrollViewNestedRecyclerView nestedRecyclerView;

  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * Parameters follow field-name order, not layout order; a subclass must line its array slots up
   * with them.
   */
  protected FragmentUserSubscribeFollowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TradeLineChartSubscribeFollowerWrapper chartProfit,
      MagicIndicator indicator, LinearLayout lllRoot,
      ScrollViewNestedRecyclerView nestedRecyclerView, NoTouchScrollViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartProfit = chartProfit;
    this.indicator = indicator;
    this.lllRoot = lllRoot;
    this.nestedRecyclerView = nestedRecyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return (FragmentUserSubscribeFollowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_subscribe_follower, null, false, component);
  }

  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the views are added to root, though the binding still wraps the
    // layout's own root.
    return (FragmentUserSubscribeFollowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_subscribe_follower, root, attachToRoot, component);
  }

  public static FragmentUserSubscribeFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserSubscribeFollowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for view.
    return (FragmentUserSubscribeFollowerBinding)bind(component, view, R.layout.fragment_user_subscribe_follower);
  }
}
