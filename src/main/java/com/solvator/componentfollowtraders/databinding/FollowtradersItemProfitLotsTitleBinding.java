/*
 * Exposes the profit and lots title views of one list item as typed fields, both
 * SimpleSelectTextView widgets from the basic library module. A binding comes from inflating the
 * layout through an inflate overload or from wrapping an existing root with bind. Every path
 * reaches ViewDataBinding with this layout's resource id, and the concrete subclass made there
 * sets both fields once in the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.SimpleSelectTextView;
import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.followtraders_item_profit_lots_title. The two sortable column titles, profit and lots, above the symbol list.
 */
public abstract class FollowtradersItemProfitLotsTitleBinding extends ViewDataBinding {
  /**
   * Like tvProfit, it is final and assigned once, so it names the same view for the binding's
   * life.
   */
  @NonNull
  public final SimpleSelectTextView tvLots;

  @NonNull
  public final SimpleSelectTextView tvProfit;

  /**
   * Parameters come in alphabetical id order, lots before profit; both have the same type, so
   * swapping them would compile but bind each title to the other view.
   */
  protected FollowtradersItemProfitLotsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleSelectTextView tvLots,
      SimpleSelectTextView tvProfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLots = tvLots;
    this.tvProfit = tvProfit;
  }

  @NonNull
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item tree is added to root at once; with false, root only gives
    // layout parameters.
    return ViewDataBinding.<FollowtradersItemProfitLotsTitleBinding>inflateInternal(inflater, R.layout.followtraders_item_profit_lots_title, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersItemProfitLotsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root itself.
    return ViewDataBinding.<FollowtradersItemProfitLotsTitleBinding>inflateInternal(inflater, R.layout.followtraders_item_profit_lots_title, null, false, component);
  }

  public static FollowtradersItemProfitLotsTitleBinding bind(@NonNull View view) {
    // Wraps an item root that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of followtraders_item_profit_lots_title, because the result is cast to this type.
   */
  @Deprecated
  public static FollowtradersItemProfitLotsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowtradersItemProfitLotsTitleBinding)bind(component, view, R.layout.followtraders_item_profit_lots_title);
  }
}
