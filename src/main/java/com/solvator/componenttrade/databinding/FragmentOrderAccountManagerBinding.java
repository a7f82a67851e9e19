/*
 * Gives typed access to ten views of the fragment_order_account_manager layout and the ways to
 * create that binding. Callers either inflate the layout through inflateFrom or inflateWithAttach,
 * or wrap an already inflated tree with bindView. Each public overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding to inflate or bind the layout and casts the result to this type. The view fields
 * are final and set only in the constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.TradeLotsChartWrapper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentOrderAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final TradeLotsChartWrapper chartTradeLots;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final DividerLine dividerIndicator;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final DividerLine line3;

  @NonNull
  public final LinearLayout orderClParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeOfSort;

  @NonNull
  public final NoTouchScrollViewpager viewpager;

  /**
   * Views arrive already found in the inflated tree, and each is assigned to the field with the
   * same name. The parameter order is the contract a subclass must follow. The two DividerLine
   * arguments share a type, and so do the two TextView arguments, so passing either pair swapped
   * would compile but bind the wrong views.
   */
  protected FragmentOrderAccountManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TradeLotsChartWrapper chartTradeLots, ConstraintLayout clSelect,
      DividerLine dividerIndicator, MagicIndicator indicator, DividerLine line3,
      LinearLayout orderClParent, SwipeRefreshLayout swipeRefresh, TextView tvTime,
      TextView tvTypeOfSort, NoTouchScrollViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTradeLots = chartTradeLots;
    this.clSelect = clSelect;
    this.dividerIndicator = dividerIndicator;
    this.indicator = indicator;
    this.line3 = line3;
    this.orderClParent = orderClParent;
    this.swipeRefresh = swipeRefresh;
    this.tvTime = tvTime;
    this.tvTypeOfSort = tvTypeOfSort;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentOrderAccountManagerBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderAccountManagerBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout params for the root.
    return inflateWithAttach(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderAccountManagerBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentOrderAccountManagerBinding)inflateInternal(inflater, R.layout.fragment_order_account_manager, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderAccountManagerBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentOrderAccountManagerBinding)inflateInternal(inflater, R.layout.fragment_order_account_manager, parent, attachToParent, bindingComponent);
  }

  public static FragmentOrderAccountManagerBinding bindView(@NonNull View view) {
    // The view is expected to be the root of this layout, because bind looks up the binding by
    // R.layout.fragment_order_account_manager.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderAccountManagerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentOrderAccountManagerBinding)bind(bindingComponent, view, R.layout.fragment_order_account_manager);
  }
}
