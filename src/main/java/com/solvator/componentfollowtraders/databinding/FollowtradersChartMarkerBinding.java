/*
 * Gives typed access to the twelve views of the followtraders_chart_marker layout: two check
 * boxes, a pie chart, three divider lines, a recycler view and five text views. Callers get an
 * instance from the static inflate or bind methods. These go through the data binding library to a
 * concrete subclass. Callers then use the public fields instead of looking views up by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FollowtradersChartMarkerBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor and declared non-null, so callers
   * read it with no lookup and no null check.
   */
  @NonNull
  public final CheckBox cbSubscriber;

  @NonNull
  public final CheckBox cbTotal;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final DividerLine lineBottom;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoData2;

  @NonNull
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass the views in
   * that order. _localFieldCount tells ViewDataBinding how many observable fields to watch.
   */
  protected FollowtradersChartMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSubscriber, CheckBox cbTotal, PieChart chart, DividerLine divider,
      DividerLine lineBottom, DividerLine lineTop, RecyclerView recyclerview, TextView tvMore,
      TextView tvNoData, TextView tvNoData2, TextView tvSelectorTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSubscriber = cbSubscriber;
    this.cbTotal = cbTotal;
    this.chart = chart;
    this.divider = divider;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.recyclerview = recyclerview;
    this.tvMore = tvMore;
    this.tvNoData = tvNoData;
    this.tvNoData2 = tvNoData2;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the library's default component. With attachToRoot true the new tree is added to root;
   * otherwise a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the marker layout by its resource id through inflateInternal and returns the binding
   * for the new root; component may be null.
   */
  @NonNull
  @Deprecated
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartMarkerBinding>inflateInternal(inflater, R.layout.followtraders_chart_marker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until a container adds it.
   */
  @NonNull
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation as the four-argument form, but with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartMarkerBinding>inflateInternal(inflater, R.layout.followtraders_chart_marker, null, false, component);
  }

  public static FollowtradersChartMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from the marker layout, cast to this type. The
   * view should be that layout's root.
   */
  @Deprecated
  public static FollowtradersChartMarkerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FollowtradersChartMarkerBinding)bind(component, view, R.layout.followtraders_chart_marker);
  }
}
