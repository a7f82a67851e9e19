/*
 * Exposes ten views of the fragment_user_chart layout as fields: eight chart or overview widgets,
 * the NestedScrollView container and a LinearLayout header. It also supplies static inflate and
 * bind entry points for that layout. Inflate paths go through ViewDataBinding.inflateInternal and
 * bind paths through bind, always with R.layout.fragment_user_chart. Each result is cast to this
 * type, which holds when the library builds a subclass of it for that layout. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.MonthlyChartWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.PositionTimeWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeBalanceChartWrapperNew;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartProfitWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.WeeklyChartWrapper;
import com.solvator.componentfollowtraders.widget.usershow.UserOverviewWrapperView;
import com.solvator.componenttrade.widget.TradeLotsChartWrapper;

public abstract class FragmentUserChartBinding extends ViewDataBinding {
  @NonNull
  public final TradeBalanceChartWrapperNew chartEquityBalance;

  @NonNull
  public final MarketChartWrapper chartMarket;

  @NonNull
  public final MonthlyChartWrapper chartMonthly;

  @NonNull
  public final PositionTimeWrapper chartPositionTime;

  @NonNull
  public final TradeLineChartProfitWrapper chartProfit;

  @NonNull
  public final TradeLotsChartWrapper chartTradeLots;

  @NonNull
  public final WeeklyChartWrapper chartWeeklyProfit;

  @NonNull
  public final UserOverviewWrapperView overview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * Parameters follow alphabetical field order, and the subclass supplies its array slots in
   * exactly this order. If a slot number there is wrong, the cast to the parameter's widget type
   * can fail at runtime.
   */
  protected FragmentUserChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TradeBalanceChartWrapperNew chartEquityBalance, MarketChartWrapper chartMarket,
      MonthlyChartWrapper chartMonthly, PositionTimeWrapper chartPositionTime,
      TradeLineChartProfitWrapper chartProfit, TradeLotsChartWrapper chartTradeLots,
      WeeklyChartWrapper chartWeeklyProfit, UserOverviewWrapperView overview,
      NestedScrollView scrollView, LinearLayout userHeader) {
    // Passes the observed-field count to the parent; the subclass gives 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartEquityBalance = chartEquityBalance;
    this.chartMarket = chartMarket;
    this.chartMonthly = chartMonthly;
    this.chartPositionTime = chartPositionTime;
    this.chartProfit = chartProfit;
    this.chartTradeLots = chartTradeLots;
    this.chartWeeklyProfit = chartWeeklyProfit;
    this.overview = overview;
    this.scrollView = scrollView;
    this.userHeader = userHeader;
  }

  @NonNull
  public static FragmentUserChartBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component-taking overload with the library's default component.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentUserChartBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates under root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return (FragmentUserChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_chart, root, attachToRoot, component);
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentUserChartBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the returned view is detached and has no parent layout parameters.
    return (FragmentUserChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_chart, null, false, component);
  }

  @NonNull
  public static FragmentUserChartBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to its binding.
   */
  public static FragmentUserChartBinding bindView(@NonNull View view) {
    // Performs no inflation; this is for a view that already exists, such as a fragment's view.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserChartBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this view using the layout id, so the view must have been
    // inflated from fragment_user_chart.
    return (FragmentUserChartBinding)bind(component, view, R.layout.fragment_user_chart);
  }
}
