/*
 * Exposes the chart wrapper, score view, scroll view and header row of fragment_user_score, and
 * offers static factories that inflate that layout or bind an existing view tree. Overloads
 * without a component argument substitute DataBindingUtil's default component and forward to the
 * overloads that take one. Those call ViewDataBinding with the layout id and cast the result to
 * this abstract type. The concrete subclass fills the four view fields through the protected
 * constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartScoreWrapper;
import com.solvator.componentfollowtraders.widget.usershow.UserScoreWrapperView;

public abstract class FragmentUserScoreBinding extends ViewDataBinding {
  @NonNull
  public final TradeLineChartScoreWrapper chart;

  @NonNull
  public final UserScoreWrapperView scoreView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * Parameters come in field-name order, not layout order, so a subclass must match its mapped
   * array slots to them one by one.
   */
  protected FragmentUserScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TradeLineChartScoreWrapper chart, UserScoreWrapperView scoreView, NestedScrollView scrollView,
      LinearLayout userHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.scoreView = scoreView;
    this.scrollView = scrollView;
    this.userHeader = userHeader;
  }

  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and the
    // caller places it.
    return (FragmentUserScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_score, null, false, component);
  }

  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root, yet the binding still wraps
    // the layout's own root view.
    return (FragmentUserScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_score, root, attachToRoot, component);
  }

  public static FragmentUserScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserScoreBinding)bind(component, view, R.layout.fragment_user_score);
  }
}
