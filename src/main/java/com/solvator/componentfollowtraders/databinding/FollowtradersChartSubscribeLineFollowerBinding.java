/*
 * Holds typed references to the views of the followtraders_chart_subscribe_line_follower layout:
 * three checkboxes, one line chart, one divider line and five text views. The bind overloads wrap
 * a tree already inflated from that layout, and the inflate overloads create a new one, optionally
 * under a parent. In each case the data binding library is asked for the binding registered for
 * this layout id and the result is cast here. The default component is used when none is passed.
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
 * Abstract; the concrete subclass maps view ids onto the fields, and callers obtain instances
 * through the static factories.
 */
public abstract class FollowtradersChartSubscribeLineFollowerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFollower;

  @NonNull
  public final CheckBox cbSelf;

  @NonNull
  public final CheckBox cbTrader;

  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final TextView tvFollowProfit;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectorTime;

  @NonNull
  public final TextView tvSelfProfit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is the contract with the subclass: three CheckBoxes (follower, self, trader)
   * and five TextViews share types, so a swapped argument compiles but attaches the wrong view.
   */
  protected FollowtradersChartSubscribeLineFollowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbFollower, CheckBox cbSelf, CheckBox cbTrader,
      FMLineChart chart, DividerLine lineTop, TextView tvFollowProfit, TextView tvNoData,
      TextView tvSelectorTime, TextView tvSelfProfit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollower = cbFollower;
    this.cbSelf = cbSelf;
    this.cbTrader = cbTrader;
    this.chart = chart;
    this.lineTop = lineTop;
    this.tvFollowProfit = tvFollowProfit;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvSelfProfit = tvSelfProfit;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing tree of this layout with the default component.
   */
  public static FollowtradersChartSubscribeLineFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartSubscribeLineFollowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when the view was inflated from followtraders_chart_subscribe_line_follower;
    // otherwise the cast does not hold.
    return (FollowtradersChartSubscribeLineFollowerBinding)bind(component, view, R.layout.followtraders_chart_subscribe_line_follower);
  }

  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot keep LayoutInflater's meaning, where
    // true appends the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FollowtradersChartSubscribeLineFollowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line_follower, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent, so parent-dependent attributes on the root element are
    // not applied.
    return (FollowtradersChartSubscribeLineFollowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line_follower, null, false, component);
  }
}
