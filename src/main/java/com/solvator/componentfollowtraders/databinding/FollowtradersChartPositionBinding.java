/*
 * Exposes the eight views of the followtraders_chart_position layout as public final fields: two
 * check boxes, a CustomFollowProfitBarChart, two divider lines and three text views, one of which
 * is tvSelectorTime. Instances come from the static inflate and bind methods. These hand the
 * layout id to the data binding library and cast back the subclass it builds.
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

public abstract class FollowtradersChartPositionBinding extends ViewDataBinding {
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
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with views already resolved; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FollowtradersChartPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSubscriber, CheckBox cbTotal,
      CustomFollowProfitBarChart chart, DividerLine divider, DividerLine lineTop, TextView tvNoData,
      TextView tvSelectorTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSubscriber = cbSubscriber;
    this.cbTotal = cbTotal;
    this.chart = chart;
    this.divider = divider;
    this.lineTop = lineTop;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Fills in the default component. root is the parent only when attachToRoot is true; otherwise a
   * non-null root only gives layout parameters.
   */
  @NonNull
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by resource id through inflateInternal and returns the binding of the new root.
   */
  @NonNull
  @Deprecated
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartPositionBinding>inflateInternal(inflater, R.layout.followtraders_chart_position, root, attachToRoot, component);
  }

  /**
   * A no-parent shortcut that also uses the default component.
   */
  @NonNull
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartPositionBinding>inflateInternal(inflater, R.layout.followtraders_chart_position, null, false, component);
  }

  /**
   * Binds a view already inflated from the position layout, using the default component.
   */
  public static FollowtradersChartPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's binding for view and the position layout id to this type.
   */
  @Deprecated
  public static FollowtradersChartPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FollowtradersChartPositionBinding)bind(component, view, R.layout.followtraders_chart_position);
  }
}
