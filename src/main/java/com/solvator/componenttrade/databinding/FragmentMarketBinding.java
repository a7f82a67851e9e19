/*
 * Gives typed access to the views of fragment_market: the account figures, two constraint
 * containers, the connection-failure view, the tab indicator and the view pager. Its static
 * inflate and bind overloads resolve the layout by id through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. The concrete subclass passes the eleven
 * views to the protected constructor, which stores each in a final field.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.solvator.basiclib.widget.textview.ConnectFailView;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.fragment_market. The trade tab: the account summary, the tab strip and the order pages.
 */
public abstract class FragmentMarketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeadProfit;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConnectFailView connectFailView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivMenuTip;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvFloatingProfit;

  @NonNull
  public final TextView tvMarginAvailable;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow the order of the fields, not the slot order of the concrete subclass. clMenu
   * comes second here but sits in slot 11 there, so changing either order means checking the casts
   * in the subclass constructor.
   */
  protected FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeadProfit,
      ConstraintLayout clMenu,
      ConnectFailView connectFailView,
      MagicIndicator indicator,
      ImageView ivMenuTip,
      TextView tvAccount,
      TextView tvEquity,
      TextView tvFloatingProfit,
      TextView tvMarginAvailable,
      TextView tvMarginLevel,
      ViewPager viewpager) {
    // The subclass passes 0 as the local field count, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadProfit = clHeadProfit;
    this.clMenu = clMenu;
    this.connectFailView = connectFailView;
    this.indicator = indicator;
    this.ivMenuTip = ivMenuTip;
    this.tvAccount = tvAccount;
    this.tvEquity = tvEquity;
    this.tvFloatingProfit = tvFloatingProfit;
    this.tvMarginAvailable = tvMarginAvailable;
    this.tvMarginLevel = tvMarginLevel;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only lends
    // its layout parameters.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, null, false, component);
  }

  public static FragmentMarketBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_market, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketBinding)bind(component, view, R.layout.fragment_market);
  }
}
