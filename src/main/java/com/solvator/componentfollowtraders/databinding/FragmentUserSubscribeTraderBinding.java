/*
 * Holds typed references to every named view in the fragment_user_subscribe_trader layout: three
 * chart wrappers, three dividers, a tab indicator, an inner linear container, a recycler view and
 * a pager. The static inflate and bind overloads get an instance, and all of them pass the layout
 * id and a binding component to the DataBinding library. When the caller gives no component, the
 * default one is used. The subclass in this package finds the views and passes them through the
 * protected constructor. Callers only read the final fields after getting an instance from a
 * factory.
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

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.ScrollViewNestedRecyclerView;
import com.solvator.componentfollowtraders.widget.chart.usershow.FollowProfitBarChartWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartFollowFundWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubCountWrapper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUserSubscribeTraderBinding extends ViewDataBinding {
  @NonNull
  public final TradeLineChartFollowFundWrapper followFundChart;

  @NonNull
  public final FollowProfitBarChartWrapper followProfitChart;

  /**
   * Filled from the view with id chart_quantity.
   */
  @NonNull
  public final TradeLineChartSubCountWrapper subCountChart;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final DividerLine divider2;

  @NonNull
  public final DividerLine divider3;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Filled from the view with id lll_root, an inner container in slot 1, not the layout root.
   */
  @NonNull
  public final LinearLayout lllRoot;

  /**
   * Filled from binding slot 0, which is the layout's root view, so this field is the same view
   * the binding treats as its root.
   */
  @NonNull
  public final ScrollViewNestedRecyclerView recyclerView;

  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked. Each view is
   * stored exactly as given. Order matters because three arguments share the DividerLine type, and
   * swapping them would compile but wire the wrong divider.
   */
  protected FragmentUserSubscribeTraderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TradeLineChartFollowFundWrapper followFundChart, FollowProfitBarChartWrapper followProfitChart,
      TradeLineChartSubCountWrapper subCountChart, DividerLine divider, DividerLine divider2,
      DividerLine divider3, MagicIndicator indicator, LinearLayout lllRoot,
      ScrollViewNestedRecyclerView recyclerView, NoTouchScrollViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followFundChart = followFundChart;
    this.followProfitChart = followProfitChart;
    this.subCountChart = subCountChart;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.indicator = indicator;
    this.lllRoot = lllRoot;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  /**
   * Goes to the two-argument overload with the default component, which inflates with a null
   * parent and attachToRoot false. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated view. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate path ends here: inflateInternal inflates this layout id and returns its binding,
    // which is cast to this type.
    return (FragmentUserSubscribeTraderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_user_subscribe_trader, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserSubscribeTraderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_user_subscribe_trader, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. The view must come
   * from this layout, because the lookup is keyed by its layout id.
   */
  public static FragmentUserSubscribeTraderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSubscribeTraderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only works if the library resolves the view to this layout's binding class.
    return (FragmentUserSubscribeTraderBinding)bind(component, view, R.layout.fragment_user_subscribe_trader);
  }
}
