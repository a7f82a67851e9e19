/*
 * Exposes the nine identified views of trade_activity_symbol_search as typed public fields, among
 * them a text field, a list, a page indicator and a pager from the project's basiclib package.
 * Static inflate overloads create the layout through inflateInternal, and bind overloads attach to
 * a root that already exists. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the fields are set, so
 * they stay fixed for the life of the binding.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.trade_activity_symbol_search. The symbol search page: the search bar, the result list and the category pages.
 */
public abstract class TradeActivitySymbolSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MagicIndicator indicatorSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBlackBg;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Pager type from the project's basiclib package rather than a platform class; the binding only
   * holds the reference.
   */
  @NonNull
  public final NoTouchScrollViewpager viewpagerSearch;

  /**
   * Views arrive in the order of the fields. The three LinearLayout parameters are easy to swap
   * unnoticed, since the compiler accepts them in any order among themselves.
   */
  protected TradeActivitySymbolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      MagicIndicator indicatorSearch,
      ImageView ivClear,
      LinearLayout llBlackBg,
      LinearLayout llCategory,
      LinearLayout llSearch,
      RecyclerView rvSearch,
      TextView tvCancel,
      NoTouchScrollViewpager viewpagerSearch) {
    // _localFieldCount sizes the base class's record of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.indicatorSearch = indicatorSearch;
    this.ivClear = ivClear;
    this.llBlackBg = llBlackBg;
    this.llCategory = llCategory;
    this.llSearch = llSearch;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
    this.viewpagerSearch = viewpagerSearch;
  }

  /**
   * attachToRoot true adds the inflated tree to root. False leaves it unattached, while root, when
   * given, still shapes its layout parameters.
   */
  @NonNull
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeActivitySymbolSearchBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_search, root, attachToRoot, component);
  }

  @NonNull
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attaching, the view comes back without a parent.
    return ViewDataBinding.<TradeActivitySymbolSearchBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_search, null, false, component);
  }

  public static TradeActivitySymbolSearchBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of trade_activity_symbol_search, because the result is cast to this type.
   */
  @Deprecated
  public static TradeActivitySymbolSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeActivitySymbolSearchBinding)bind(component, view, R.layout.trade_activity_symbol_search);
  }
}
