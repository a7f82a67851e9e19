/*
 * Holds direct references to the views of the profit-and-loss layout, plus static factories that
 * produce them either by binding an existing view tree or by inflating
 * R.layout.activity_profit_and_loss. Each factory without a component argument fetches
 * DataBindingUtil's default component and hands it to a deprecated twin that takes one explicitly.
 * That twin calls ViewDataBinding's bind or inflateInternal and casts the result to this type.
 * Every view field is final and set once in the protected constructor, so a subclass must supply
 * all views at construction and decides which view goes into which field.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

/**
 * Abstract so that a concrete subclass owns the mapping from layout views to fields and the rebind
 * logic, while callers work only through this type and its static factories.
 */
public abstract class ActivityProfitAndLossBinding extends ViewDataBinding {
  /**
   * In the subclass this is the root view itself, taken from slot 0 of the mapped array rather
   * than found by an id in the lookup table.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clHeaderOne;

  /**
   * Filled from the view whose id is cl_header_tow, so a search of the layout for a matching id
   * name will not find it.
   */
  @NonNull
  public final ConstraintLayout clHeaderTwo;

  @NonNull
  public final ConstraintLayout clLossResultParent;

  @NonNull
  public final ConstraintLayout clProfitResultParent;

  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final DividerLine dividerLine2;

  /**
   * etStopLoss and etTakeProfit are the only EditText fields here, and this class attaches no
   * listeners to them, so any input handling has to be added by the user of the binding.
   */
  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final EditText etTakeProfit;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes every view it
   * references at once, and which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group groupHeadBuzz;

  @NonNull
  public final TextView itemOrderBuyOrSell;

  /**
   * The PriceTextView fields are typed to the library widget, so its own methods can be called
   * without a cast, and the subclass's cast throws ClassCastException at construction if the
   * layout puts a different class at that id.
   */
  @NonNull
  public final PriceTextView itemOrderLots;

  @NonNull
  public final PriceTextView itemOrderPoint;

  @NonNull
  public final PriceTextView itemOrderProfit;

  @NonNull
  public final PriceTextView itemOrderRange;

  @NonNull
  public final PriceTextView itemOrderTitle;

  @NonNull
  public final SwitchButton svStopLoss;

  @NonNull
  public final SwitchButton svTakeProfit;

  @NonNull
  public final PriceTextView tvLimitProfit;

  @NonNull
  public final TextView tvLossResultTitle;

  @NonNull
  public final PriceTextView tvLossResultValue;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvProfitResultTitle;

  @NonNull
  public final PriceTextView tvProfitResultValue;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopLossTip;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvTakeProfitTip;

  @NonNull
  public final TextView tvTitleBack;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view.
   * The arguments are positional and many share the type TextView or PriceTextView, so a swapped
   * pair still compiles; the subclass's argument order must track this list exactly.
   */
  protected ActivityProfitAndLossBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout rootLayout, ConstraintLayout clHeaderOne, ConstraintLayout clHeaderTwo,
                                         ConstraintLayout clLossResultParent, ConstraintLayout clProfitResultParent,
                                         DividerLine dividerLine1, DividerLine dividerLine2, EditText etStopLoss, EditText etTakeProfit,
                                         Group groupHeadBuzz, TextView itemOrderBuyOrSell, PriceTextView itemOrderLots,
                                         PriceTextView itemOrderPoint, PriceTextView itemOrderProfit, PriceTextView itemOrderRange,
                                         PriceTextView itemOrderTitle, SwitchButton svStopLoss, SwitchButton svTakeProfit,
                                         PriceTextView tvLimitProfit, TextView tvLossResultTitle, PriceTextView tvLossResultValue,
                                         TextView tvNowPrice, TextView tvProfitResultTitle, PriceTextView tvProfitResultValue,
                                         TextView tvShowResult, TextView tvStopLoss, TextView tvStopLossTip, TextView tvSymbolName,
                                         TextView tvTakeProfit, TextView tvTakeProfitTip, TextView tvTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clHeaderOne = clHeaderOne;
    this.clHeaderTwo = clHeaderTwo;
    this.clLossResultParent = clLossResultParent;
    this.clProfitResultParent = clProfitResultParent;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.etStopLoss = etStopLoss;
    this.etTakeProfit = etTakeProfit;
    this.groupHeadBuzz = groupHeadBuzz;
    this.itemOrderBuyOrSell = itemOrderBuyOrSell;
    this.itemOrderLots = itemOrderLots;
    this.itemOrderPoint = itemOrderPoint;
    this.itemOrderProfit = itemOrderProfit;
    this.itemOrderRange = itemOrderRange;
    this.itemOrderTitle = itemOrderTitle;
    this.svStopLoss = svStopLoss;
    this.svTakeProfit = svTakeProfit;
    this.tvLimitProfit = tvLimitProfit;
    this.tvLossResultTitle = tvLossResultTitle;
    this.tvLossResultValue = tvLossResultValue;
    this.tvNowPrice = tvNowPrice;
    this.tvProfitResultTitle = tvProfitResultTitle;
    this.tvProfitResultValue = tvProfitResultValue;
    this.tvShowResult = tvShowResult;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossTip = tvStopLossTip;
    this.tvSymbolName = tvSymbolName;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTakeProfitTip = tvTakeProfitTip;
    this.tvTitleBack = tvTitleBack;
  }

  /**
   * Binds a view tree that is already inflated, using the default component; root is expected to
   * be the top view of activity_profit_and_loss.
   */
  public static ActivityProfitAndLossBinding createFromView(@NonNull View root) {
    return createFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfitAndLossBinding createFromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // bind returns the general ViewDataBinding type, so the cast narrows it; the layout id tells
    // the library which binding class to build for root.
    return (ActivityProfitAndLossBinding)bind(_bindingComponent, root, R.layout.activity_profit_and_loss);
  }

  @NonNull
  public static ActivityProfitAndLossBinding createFromInflater(@NonNull LayoutInflater inflater) {
    // Inflates a detached copy of the layout, so the returned binding's root has no parent until
    // the caller adds it somewhere.
    return createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfitAndLossBinding createFromInflaterAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters for the inflated top view; the tree is
    // added to root only when attachToRoot is true and root is non-null.
    return createFromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfitAndLossBinding createFromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout through the supplied component and returns the binding
    // created for the inflated tree.
    return (ActivityProfitAndLossBinding)inflateInternal(inflater, R.layout.activity_profit_and_loss, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityProfitAndLossBinding createFromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Same as the attached form with a null parent and attachToRoot false, so no parent layout
    // parameters are applied to the top view.
    return (ActivityProfitAndLossBinding)inflateInternal(inflater, R.layout.activity_profit_and_loss, null, false, _bindingComponent);
  }
}
