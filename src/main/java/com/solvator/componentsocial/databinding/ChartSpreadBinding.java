/*
 * Binds the ten views of the chart_spread layout to final fields: three check boxes, a line chart,
 * two divider lines and four text views. Static helpers obtain a binding by inflating that layout
 * or by attaching to a view already inflated from it. Inflate calls reach
 * ViewDataBinding.inflateInternal and bind calls reach ViewDataBinding.bind, all with
 * R.layout.chart_spread, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to the
 * constructor.
 */
package com.solvator.componentsocial.databinding;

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
import com.solvator.componentsocial.R;

public abstract class ChartSpreadBinding extends ViewDataBinding {
  /**
   * cbFollower, cbSelf and cbTrader are filled from slots 9, 8 and 7 of the mapped view array.
   */
  @NonNull
  public final CheckBox cbFollower;

  @NonNull
  public final CheckBox cbSelf;

  @NonNull
  public final CheckBox cbTrader;

  /**
   * Line chart from basiclib, filled from slot 6.
   */
  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final DividerLine lineTop;

  /**
   * Filled from slot 10, the last id mapped.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectorSymbols;

  @NonNull
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DividerLine viewDivider;

  /**
   * Views arrive in alphabetical field order; a subclass that passed two views of the same type in
   * swapped order would fill the wrong fields without any error.
   */
  protected ChartSpreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFollower, CheckBox cbSelf, CheckBox cbTrader, FMLineChart chart,
      DividerLine lineTop, TextView tvNoData, TextView tvSelectorSymbols,
      TextView tvSelectorTime, TextView tvTitle, DividerLine viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollower = cbFollower;
    this.cbSelf = cbSelf;
    this.cbTrader = cbTrader;
    this.chart = chart;
    this.lineTop = lineTop;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbols = tvSelectorSymbols;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChartSpreadBinding>inflateInternal(inflater, R.layout.chart_spread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the inflated view detached, with no parent to supply layout params.
    return ViewDataBinding.<ChartSpreadBinding>inflateInternal(inflater, R.layout.chart_spread, null, false, component);
  }

  public static ChartSpreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartSpreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from chart_spread.
    return (ChartSpreadBinding)bind(component, view, R.layout.chart_spread);
  }
}
