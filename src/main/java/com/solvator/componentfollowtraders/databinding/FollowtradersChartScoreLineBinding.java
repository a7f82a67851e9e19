/*
 * Gives typed access to the views of the followtraders_chart_score_line layout: one checkbox, one
 * line chart, two divider lines and three text views. Callers either bind a view tree that is
 * already inflated or inflate the layout through one of the static factories. Each factory passes
 * this layout's resource id to the data binding library and casts what comes back to this type.
 * The constructor fills the fields once and they are final, so a binding keeps pointing at the
 * views it was created with.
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

/**
 * Abstract, so instances come from bind or inflate rather than from new; the concrete subclass is
 * the one that maps view ids onto these fields.
 */
public abstract class FollowtradersChartScoreLineBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProfit;

  @NonNull
  public final FMLineChart chart;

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
   * Several parameters share a type, such as the three TextViews and two DividerLines, so a
   * subclass that passes them in the wrong order still compiles but binds the wrong views.
   */
  protected FollowtradersChartScoreLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbProfit, FMLineChart chart, DividerLine divider,
      DividerLine lineTop, TextView tvNoData, TextView tvSelectorTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.divider = divider;
    this.lineTop = lineTop;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default binding component.
   */
  public static FollowtradersChartScoreLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartScoreLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the library to return this layout's binding, so the view passed in must
    // come from followtraders_chart_score_line.
    return (FollowtradersChartScoreLineBinding)bind(component, view, R.layout.followtraders_chart_score_line);
  }

  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FollowtradersChartScoreLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_score_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and parent-dependent layout attributes on the
    // root element are not applied.
    return (FollowtradersChartScoreLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_score_line, null, false, component);
  }
}
