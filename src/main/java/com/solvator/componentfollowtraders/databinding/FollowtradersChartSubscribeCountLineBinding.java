/*
 * Exposes the views of the followtraders_chart_subscribe_count_line layout as final typed fields:
 * one checkbox, one line chart, one divider line and four text views. The static bind overloads
 * wrap a view tree that already exists, and the inflate overloads create one from the layout
 * resource. In every path the data binding library is asked for the binding that belongs to this
 * layout id, and the result is cast to this type. The default component is filled in whenever the
 * caller omits one.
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
 * Abstract, so a concrete subclass decides which view fills each field; callers obtain instances
 * only through the static factories.
 */
public abstract class FollowtradersChartSubscribeCountLineBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProfit;

  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters are interchangeable to the compiler, so the order tvContent,
   * tvNoData, tvSelectorTime, tvTitle must be kept exactly by any subclass.
   */
  protected FollowtradersChartSubscribeCountLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbProfit, FMLineChart chart, DividerLine lineTop,
      TextView tvContent, TextView tvNoData, TextView tvSelectorTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.lineTop = lineTop;
    this.tvContent = tvContent;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps an already inflated tree of this layout, using the default binding component.
   */
  public static FollowtradersChartSubscribeCountLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartSubscribeCountLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from
    // followtraders_chart_subscribe_count_line; a view from another layout yields a different
    // binding type.
    return (FollowtradersChartSubscribeCountLineBinding)bind(component, view, R.layout.followtraders_chart_subscribe_count_line);
  }

  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in LayoutInflater,
    // where true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FollowtradersChartSubscribeCountLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_count_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the tree stays detached and parent-dependent attributes on its
    // root element are ignored.
    return (FollowtradersChartSubscribeCountLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_count_line, null, false, component);
  }

}
