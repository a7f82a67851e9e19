/*
 * Binds the fifteen views of the followtraders_chart_profit_line layout to typed fields: two check
 * boxes (cbProfit and cbNetProfit), an FMLineChart, two divider lines and ten text views. Code
 * obtains the binding from inflate or bind, which pass that layout id to the data binding library.
 * The fields are final, so a binding always refers to the views it was created with.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.FMLineChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersChartProfitLineBinding extends ViewDataBinding {
  /**
   * Every field below is non-null and final, set once by the constructor.
   */
  @NonNull
  public final CheckBox cbNetProfit;

  @NonNull
  public final CheckBox cbProfit;

  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final DividerLine line;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final TextView tvAvgLoss;

  @NonNull
  public final TextView tvAvgProfit;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPositionTime;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvRateWinning;

  @NonNull
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeLots;

  /**
   * Parameters run alphabetically by field name, and a subclass must pass the views in that order.
   * Two text views swapped by mistake would still compile but wire the wrong view.
   */
  protected FollowtradersChartProfitLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbNetProfit, CheckBox cbProfit, FMLineChart chart,
      DividerLine line, DividerLine lineTop, TextView tvAvgLoss, TextView tvAvgProfit,
      TextView tvNoData, TextView tvPositionTime, TextView tvProfit, TextView tvRateWinning,
      TextView tvSelectorTime, TextView tvTip, TextView tvTitle, TextView tvTradeLots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNetProfit = cbNetProfit;
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.line = line;
    this.lineTop = lineTop;
    this.tvAvgLoss = tvAvgLoss;
    this.tvAvgProfit = tvAvgProfit;
    this.tvNoData = tvNoData;
    this.tvPositionTime = tvPositionTime;
    this.tvProfit = tvProfit;
    this.tvRateWinning = tvRateWinning;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTradeLots = tvTradeLots;
  }

  /**
   * Uses the default component. attachToRoot decides whether the tree joins root or a non-null
   * root only lends layout parameters.
   */
  @NonNull
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the profit line layout by id through inflateInternal; component may be null.
   */
  @NonNull
  @Deprecated
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartProfitLineBinding>inflateInternal(inflater, R.layout.followtraders_chart_profit_line, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same inflation, with parent null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartProfitLineBinding>inflateInternal(inflater, R.layout.followtraders_chart_profit_line, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout with the default component.
   */
  public static FollowtradersChartProfitLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's binding for view and this layout id.
   */
  @Deprecated
  public static FollowtradersChartProfitLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FollowtradersChartProfitLineBinding)bind(component, view, R.layout.followtraders_chart_profit_line);
  }
}
