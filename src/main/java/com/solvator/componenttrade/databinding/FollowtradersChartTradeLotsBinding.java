/*
 * Holds the five views of the traded-lots chart layout as final fields, set once in the protected
 * constructor. FollowtradersChartTradeLotsBindingImpl finds those views and passes them in.
 * Callers do not construct it directly. They get it from the static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.followtraders_chart_trade_lots.
 * Every bind overload ends in ViewDataBinding.bind with that same id. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.followtraders_chart_trade_lots. The traded-lots bar chart with its symbol and time choosers.
 */
public abstract class FollowtradersChartTradeLotsBinding extends ViewDataBinding {
  /**
   * Toggle with id cb_total; it is non-null only as long as the layout keeps a CheckBox under that
   * id.
   */
  @NonNull
  public final CheckBox cbTotal;

  @NonNull
  public final CustomFollowProfitBarChart chart;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectorSymbol;

  @NonNull
  public final TextView tvSelectorTime;

  /**
   * _localFieldCount is how many observable fields the binding watches; the view arguments are
   * stored as given, with no null or type checks.
   */
  protected FollowtradersChartTradeLotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTotal,
      CustomFollowProfitBarChart chart,
      TextView tvNoData,
      TextView tvSelectorSymbol,
      TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTotal = cbTotal;
    this.chart = chart;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbol = tvSelectorSymbol;
    this.tvSelectorTime = tvSelectorTime;
  }

  /**
   * The component comes from DataBindingUtil.getDefaultComponent(), which is null unless one was
   * set with setDefaultComponent.
   */
  @NonNull
  public static FollowtradersChartTradeLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersChartTradeLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FollowtradersChartTradeLotsBinding>inflateInternal(inflater, R.layout.followtraders_chart_trade_lots, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersChartTradeLotsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersChartTradeLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartTradeLotsBinding>inflateInternal(inflater, R.layout.followtraders_chart_trade_lots, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static FollowtradersChartTradeLotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of followtraders_chart_trade_lots, because the result is cast to this type.
   */
  @Deprecated
  public static FollowtradersChartTradeLotsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowtradersChartTradeLotsBinding)bind(component, view, R.layout.followtraders_chart_trade_lots);
  }
}
