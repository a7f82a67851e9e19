/*
 * Gives final-field access to the nine views of the chart_swap layout: two check boxes, a line
 * chart, two divider lines and four text views. Static helpers inflate that layout or bind to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload in ViewDataBinding.bind, with R.layout.chart_swap, and
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The data binding
 * library picks the concrete subclass that creates the instance and passes the views to the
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

public abstract class ChartSwapBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFirst;

  @NonNull
  public final CheckBox cbSecond;

  /**
   * A line chart from basiclib, not the combined marker chart that the quote binding uses.
   */
  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final DividerLine viewDivider;

  /**
   * Parameters follow field declaration order, not alphabetical order. Callers must keep that
   * order, since views of the same type, such as the four text views, could otherwise land in the
   * wrong field unnoticed.
   */
  protected ChartSwapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFirst, CheckBox cbSecond, FMLineChart chart, DividerLine lineTop,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth,
      DividerLine viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.chart = chart;
    this.lineTop = lineTop;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component; the result has no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has no effect and the view comes back unattached.
    return ViewDataBinding.<ChartSwapBinding>inflateInternal(inflater, R.layout.chart_swap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ChartSwapBinding>inflateInternal(inflater, R.layout.chart_swap, null, false, component);
  }

  public static ChartSwapBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartSwapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from chart_swap.
    return (ChartSwapBinding)bind(component, view, R.layout.chart_swap);
  }
}
