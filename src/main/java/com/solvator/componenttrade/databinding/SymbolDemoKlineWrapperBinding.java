/*
 * Exposes the views of the symbol_demo_kline_wrapper layout as typed public fields, and offers
 * static factories that either inflate the layout or attach to a root that already exists. Every
 * inflate overload ends in inflateInternal with the layout id, and both bind overloads end in the
 * base class bind with the same id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor, so a caller can read them as soon as a factory returns.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.widget.kchart.KChartWithToolView;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.symbol_demo_kline_wrapper. The K-line chart of a symbol with its row of time periods.
 */
public abstract class SymbolDemoKlineWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView currentSymbolPrice;

  @NonNull
  public final TextView tv15Minute;

  @NonNull
  public final TextView tv5Minute;

  @NonNull
  public final TextView tv4Hour;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final KChartWithToolView kChartWithToolsView;

  @NonNull
  public final TextView tv1Day;

  @NonNull
  public final TextView tv1Hour;

  @NonNull
  public final TextView tv1Minute;

  @NonNull
  public final TextView tv1Month;

  @NonNull
  public final TextView tv1Week;

  @NonNull
  public final TextView tv30Minute;

  @NonNull
  public final LinearLayout timeSetLayout;

  /**
   * Receives the views in the same order as the fields above. Ten of the fourteen are TextViews,
   * so swapping two of them still compiles but hands a field the wrong label.
   */
  protected SymbolDemoKlineWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      TextView currentSymbolPrice,
      TextView tv15Minute,
      TextView tv5Minute,
      TextView tv4Hour,
      ImageView ivFullscreen,
      KChartWithToolView kChartWithToolsView,
      TextView tv1Day,
      TextView tv1Hour,
      TextView tv1Minute,
      TextView tv1Month,
      TextView tv1Week,
      TextView tv30Minute,
      LinearLayout timeSetLayout) {
    // _localFieldCount sizes the base class's table of observed fields and is passed straight
    // through.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.currentSymbolPrice = currentSymbolPrice;
    this.tv15Minute = tv15Minute;
    this.tv5Minute = tv5Minute;
    this.tv4Hour = tv4Hour;
    this.ivFullscreen = ivFullscreen;
    this.kChartWithToolsView = kChartWithToolsView;
    this.tv1Day = tv1Day;
    this.tv1Hour = tv1Hour;
    this.tv1Minute = tv1Minute;
    this.tv1Month = tv1Month;
    this.tv1Week = tv1Week;
    this.tv30Minute = tv30Minute;
    this.timeSetLayout = timeSetLayout;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root, if given, only lends
   * its layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static SymbolDemoKlineWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymbolDemoKlineWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymbolDemoKlineWrapperBinding>inflateInternal(inflater, R.layout.symbol_demo_kline_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static SymbolDemoKlineWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is created without a container's layout parameters and
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymbolDemoKlineWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SymbolDemoKlineWrapperBinding>inflateInternal(inflater, R.layout.symbol_demo_kline_wrapper, null, false, component);
  }

  public static SymbolDemoKlineWrapperBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated layouts are
    // set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of symbol_demo_kline_wrapper, because the result is cast to this type.
   */
  @Deprecated
  public static SymbolDemoKlineWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymbolDemoKlineWrapperBinding)bind(component, view, R.layout.symbol_demo_kline_wrapper);
  }
}
