/*
 * Wraps the views of the followtraders_chart_subscribe_line layout: two checkboxes, one line
 * chart, one LinearLayout, one text view and one PriceTextView. The bind factories attach to a
 * tree that is already inflated, and the inflate factories build a new tree from the layout
 * resource. Both routes hand this layout's id to the data binding library and cast the returned
 * binding to this type. The fields are assigned once in the constructor and stay final.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.FMLineChart;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componentfollowtraders.R;

/**
 * Abstract, so instances are created through bind or inflate; a subclass supplies the id-to-field
 * mapping.
 */
public abstract class FollowtradersChartSubscribeLineBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFollower;

  @NonNull
  public final CheckBox cbTrader;

  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final LinearLayout llTrader;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final PriceTextView tvVs;

  /**
   * The two CheckBox parameters come first and are easy to swap: cbFollower precedes cbTrader, and
   * a subclass passing them the other way round would still compile.
   */
  protected FollowtradersChartSubscribeLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbFollower, CheckBox cbTrader, FMLineChart chart,
      LinearLayout llTrader, TextView tvNoData, PriceTextView tvVs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollower = cbFollower;
    this.cbTrader = cbTrader;
    this.chart = chart;
    this.llTrader = llTrader;
    this.tvNoData = tvNoData;
    this.tvVs = tvVs;
  }

  /**
   * Uses the default binding component for a view already inflated from this layout.
   */
  public static FollowtradersChartSubscribeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartSubscribeLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only for a tree built from followtraders_chart_subscribe_line.
    return (FollowtradersChartSubscribeLineBinding)bind(component, view, R.layout.followtraders_chart_subscribe_line);
  }

  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot true adds the new tree to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FollowtradersChartSubscribeLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so parent-dependent attributes on the root element are dropped.
    return (FollowtradersChartSubscribeLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line, null, false, component);
  }
}
