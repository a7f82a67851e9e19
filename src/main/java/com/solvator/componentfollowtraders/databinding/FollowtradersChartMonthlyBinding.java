/*
 * Holds typed references to the seven views of the followtraders_chart_monthly layout: two check
 * boxes, a CustomFollowProfitBarChart, two divider lines and two text views. The static factories
 * inflate or bind that layout through the data binding library. They return a concrete subclass
 * whose fields are filled once in the constructor.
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

import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersChartMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSubscriber;

  @NonNull
  public final CheckBox cbTotal;

  @NonNull
  public final CustomFollowProfitBarChart chart;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are final and set only here. The subclass supplies the views already cast to these
   * types, in the alphabetical order of the parameters.
   */
  protected FollowtradersChartMonthlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSubscriber, CheckBox cbTotal,
      CustomFollowProfitBarChart chart, DividerLine divider, DividerLine lineTop, TextView tvNoData,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSubscriber = cbSubscriber;
    this.cbTotal = cbTotal;
    this.chart = chart;
    this.divider = divider;
    this.lineTop = lineTop;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default component. attachToRoot decides whether root receives the new tree
   * or only supplies layout parameters.
   */
  @NonNull
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.followtraders_chart_monthly through inflateInternal; a null component is
    // allowed.
    return ViewDataBinding.<FollowtradersChartMonthlyBinding>inflateInternal(inflater, R.layout.followtraders_chart_monthly, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so no layout parameters come from a container.
   */
  @NonNull
  @Deprecated
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartMonthlyBinding>inflateInternal(inflater, R.layout.followtraders_chart_monthly, null, false, component);
  }

  public static FollowtradersChartMonthlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing root of the monthly layout and casts the library's result to this type.
   */
  @Deprecated
  public static FollowtradersChartMonthlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FollowtradersChartMonthlyBinding)bind(component, view, R.layout.followtraders_chart_monthly);
  }
}
