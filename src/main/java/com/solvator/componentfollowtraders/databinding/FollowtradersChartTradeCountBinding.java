/*
 * Holds typed references to the eight views of the trade-count chart layout, and creates or
 * attaches that layout. A caller gets an instance in one of two ways. inflate builds the view tree
 * from R.layout.followtraders_chart_trade_count, and bind wraps a tree already inflated from that
 * layout. Both paths end in the data binding library, keyed by this layout id. Every overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one.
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

public abstract class FollowtradersChartTradeCountBinding extends ViewDataBinding {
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
  public final TextView tvSelectorSymbol;

  @NonNull
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, with the views already resolved. Each view is stored in a final
   * field, so the references stay fixed for the life of the binding. _localFieldCount tells the
   * base class how many observed slots the subclass tracks.
   */
  protected FollowtradersChartTradeCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbTotal, CustomFollowProfitBarChart chart,
      DividerLine divider, DividerLine lineTop, TextView tvNoData, TextView tvSelectorSymbol,
      TextView tvSelectorTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTotal = cbTotal;
    this.chart = chart;
    this.divider = divider;
    this.lineTop = lineTop;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbol = tvSelectorSymbol;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given component and returns its binding. When
    // attachToRoot is true, the new views are added to root.
    return ViewDataBinding.<FollowtradersChartTradeCountBinding>inflateInternal(inflater, R.layout.followtraders_chart_trade_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersChartTradeCountBinding>inflateInternal(inflater, R.layout.followtraders_chart_trade_count, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from this layout, because the lookup below is keyed
   * by that layout id.
   */
  public static FollowtradersChartTradeCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartTradeCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup for this layout id is cast to this type.
    return (FollowtradersChartTradeCountBinding)bind(component, view, R.layout.followtraders_chart_trade_count);
  }
}
