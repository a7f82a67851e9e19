/*
 * Gives typed access to three views of the social_trade_view_k_chart layout: the chart, its
 * ConstraintLayout root and a ProgressBar. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.social_trade_view_k_chart. The returned subclass has already
 * filled the final fields through the protected constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.kchart.KIndexChart;
import com.solvator.componentsocial.R;

public abstract class SocialTradeViewKChartBinding extends ViewDataBinding {
  @NonNull
  public final KIndexChart kChart;

  /**
   * Filled from slot 0 of the mapped views, which holds the layout root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar loadProgress;

  /**
   * Views must arrive in this order. The subclass passes 0 observed fields because nothing in this
   * layout is watched.
   */
  protected SocialTradeViewKChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KIndexChart kChart, ConstraintLayout rootLayout, ProgressBar loadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kChart = kChart;
    this.rootLayout = rootLayout;
    this.loadProgress = loadProgress;
  }

  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and returns a view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialTradeViewKChartBinding>inflateInternal(inflater, R.layout.social_trade_view_k_chart, null, false, component);
  }

  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout parameters be built from that container even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialTradeViewKChartBinding>inflateInternal(inflater, R.layout.social_trade_view_k_chart, root, attachToRoot, component);
  }

  public static SocialTradeViewKChartBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; the cast in the two-argument form depends on
    // that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SocialTradeViewKChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialTradeViewKChartBinding)bind(component, view, R.layout.social_trade_view_k_chart);
  }
}
