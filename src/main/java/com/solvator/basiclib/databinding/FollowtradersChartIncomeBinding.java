/*
 * Gives typed access to the followtraders_chart_income layout: two CheckBoxes, a
 * CustomFollowProfitBarChart, two DividerLines and five TextViews, all held in final fields. The
 * bind overloads wrap an existing view and the inflate overloads create the layout. Every route
 * passes R.layout.followtraders_chart_income to the data binding library, which builds a concrete
 * subclass that locates the ten views and hands them to the constructor.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.line.DividerLine;

public abstract class FollowtradersChartIncomeBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox incomeCheckBox;

  @NonNull
  public final CheckBox profitCheckBox;

  @NonNull
  public final CustomFollowProfitBarChart barChart;

  @NonNull
  public final DividerLine dividerTop;

  @NonNull
  public final DividerLine dividerBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView percentText;

  /**
   * Parameters are stored in the order given, so a subclass must pass each found view in exactly
   * this order. Swapping two TextViews would still compile but fill the wrong fields.
   */
  protected FollowtradersChartIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox incomeCheckBox, CheckBox profitCheckBox,
      CustomFollowProfitBarChart barChart, DividerLine dividerTop, DividerLine dividerBottom,
      TextView titleText, TextView valueText, TextView labelText, TextView amountText,
      TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeCheckBox = incomeCheckBox;
    this.profitCheckBox = profitCheckBox;
    this.barChart = barChart;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.percentText = percentText;
  }

  /**
   * Binds an already inflated view with the default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  public static FollowtradersChartIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FollowtradersChartIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowtradersChartIncomeBinding)bind(component, view, R.layout.followtraders_chart_income);
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false, so the root is returned
   * detached.
   */
  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When parent is given it supplies the root's LayoutParams; attachToParent true also adds the
   * root to parent.
   */
  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FollowtradersChartIncomeBinding)inflateInternal(inflater, R.layout.followtraders_chart_income, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the given component instead of the default one when building this binding.
    return (FollowtradersChartIncomeBinding)inflateInternal(inflater, R.layout.followtraders_chart_income, null, false, component);
  }
}
