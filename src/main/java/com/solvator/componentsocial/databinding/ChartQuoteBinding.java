/*
 * Holds the twelve views of the chart_quote layout as final fields: two check boxes, a combined
 * marker chart, two divider lines and seven text views. Static helpers inflate the layout or wrap
 * a view inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal and both
 * bind overloads end in ViewDataBinding.bind, with R.layout.chart_quote; those without a component
 * argument use DataBindingUtil.getDefaultComponent(). The concrete subclass sets the fields once
 * in the constructor, and they are never reassigned.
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

import com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

public abstract class ChartQuoteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelf;

  @NonNull
  public final CheckBox cbTrader;

  /**
   * Chart widget from basiclib, filled from slot 9 of the mapped view array.
   */
  @NonNull
  public final FMCustomCombinedMarkerChart chart;

  @NonNull
  public final DividerLine lineTop;

  /**
   * tv1, tv2 and tv3 come from slots 5, 6 and 7, the views with ids tv1, tv2 and tv3.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Filled from slot 12, the last id mapped.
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
   * Parameters are in field-name order. If a subclass swapped two views of the same type, each
   * would land in the other's field without any error.
   */
  protected ChartQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelf, CheckBox cbTrader, FMCustomCombinedMarkerChart chart,
      DividerLine lineTop, TextView tv1, TextView tv2, TextView tv3, TextView tvNoData,
      TextView tvSelectorSymbols, TextView tvSelectorTime, TextView tvTitle,
      DividerLine viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelf = cbSelf;
    this.cbTrader = cbTrader;
    this.chart = chart;
    this.lineTop = lineTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbols = tvSelectorSymbols;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: uses the default component and returns a root with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload that takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has no effect and the view is returned unattached.
    return ViewDataBinding.<ChartQuoteBinding>inflateInternal(inflater, R.layout.chart_quote, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChartQuoteBinding>inflateInternal(inflater, R.layout.chart_quote, null, false, component);
  }

  public static ChartQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against chart_quote and casts it to this type, which holds
    // only for views of that layout.
    return (ChartQuoteBinding)bind(component, view, R.layout.chart_quote);
  }
}
