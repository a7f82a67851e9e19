/*
 * Holds a direct reference to each view of the activity_buzz_detail layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Callers
 * reach the views through the public final fields, all of which are set once in the constructor
 * and never reassigned. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_buzz_detail, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The data binding library therefore creates the concrete subclass that fills the
 * fields. The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.kchart.KChartWithToolView;

/**
 * Abstract with a protected constructor, so only a subclass that maps the inflated views onto
 * these fields can create an instance.
 */
public abstract class ActivityBuzzDetailBinding extends ViewDataBinding {
  /**
   * Container for the chart area; ActivityBuzzDetailBindingImpl fills it from the view with id
   * cl_chart_parent.
   */
  @NonNull
  public final ConstraintLayout clChartParent;

  @NonNull
  public final ConstraintLayout clHeaderParent;

  /**
   * The period text views (fiftyMinute, fiveMinute, fourHour, oneMinute, oneHour, oneDay, oneWeek,
   * oneMonth, thirdtyMinute) are all plain TextView, not PriceTextView.
   */
  @NonNull
  public final TextView fiftyMinute;

  @NonNull
  public final TextView fiveMinute;

  @NonNull
  public final FrameLayout flTradeMainConnectRoot;

  @NonNull
  public final TextView fourHour;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides a whole block.
   */
  @NonNull
  public final Group groupBuzzVisibility;

  @NonNull
  public final Group groupHeadBuzz;

  @NonNull
  public final Group groupOpenPositionType;

  @NonNull
  public final Group groupSettingPrice;

  /**
   * Plain TextView; the other itemOrder fields below are PriceTextView, so text-only calls are the
   * safe common ground across them.
   */
  @NonNull
  public final TextView itemOrderBuyOrSell;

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
  public final ImageView ivTradeMainConnecting;

  /**
   * The chart widget from this module's kchart package, filled from the view with id
   * kChartWithToolsView.
   */
  @NonNull
  public final KChartWithToolView kChartWithToolsView;

  /**
   * The numbered DividerLine fields and lineSettingPrice are all filled from ids of the same
   * names; line10 follows line1 because fields run in name order.
   */
  @NonNull
  public final DividerLine line1;

  @NonNull
  public final DividerLine line10;

  @NonNull
  public final DividerLine line2;

  @NonNull
  public final DividerLine line3;

  @NonNull
  public final DividerLine line4;

  @NonNull
  public final DividerLine line5;

  @NonNull
  public final DividerLine line6;

  @NonNull
  public final DividerLine line7;

  @NonNull
  public final DividerLine line8;

  @NonNull
  public final DividerLine line9;

  @NonNull
  public final DividerLine lineSettingPrice;

  /**
   * Paired with llTradeMainConnectingRoot and flTradeMainConnectRoot; each is a separate view, so
   * the visibility of each one must be set on its own.
   */
  @NonNull
  public final LinearLayout llTradeMainConnectFailedRoot;

  @NonNull
  public final LinearLayout llTradeMainConnectingRoot;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneHour;

  @NonNull
  public final TextView oneMinute;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneWeek;

  @NonNull
  public final TextView thirdtyMinute;

  @NonNull
  public final LinearLayout timeSetLayout;

  @NonNull
  public final TextView tvCloseOrder;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final PriceTextView tvCommissionValue;

  @NonNull
  public final TextView tvInventoryCost;

  @NonNull
  public final PriceTextView tvInventoryCostValue;

  @NonNull
  public final PriceTextView tvLimitProfit;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenCurPriceTitle;

  @NonNull
  public final TextView tvOpenOrder;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final PriceTextView tvOpenPriceValue;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final PriceTextView tvOpenTimeValue;

  @NonNull
  public final PriceTextView tvOpenValue;

  @NonNull
  public final TextView tvSetPrice;

  @NonNull
  public final PriceTextView tvSetPricevalue;

  @NonNull
  public final PriceTextView tvStopLossValue;

  @NonNull
  public final PriceTextView tvTakeProfitValue;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final PriceTextView tvTicketNumberValue;

  /**
   * Declared as an ImageView, so only ImageView methods apply to it despite the tv prefix.
   */
  @NonNull
  public final ImageView tvTitleBack;

  @NonNull
  public final TextView tvTradeMainConnectingBroker;

  @NonNull
  public final TextView tvTradeNumTitle;

  @NonNull
  public final TextView tvTradeVolume;

  @NonNull
  public final PriceTextView tvTradeVolumeValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final PriceTextView tvTypeValue;

  /**
   * Stores each view exactly as passed, without null checks. The parameters follow the fields in
   * name order (clChartParent, clHeaderParent, fiftyMinute, and so on, with line10 right after
   * line1). A subclass must pass its views in exactly this order, because many neighbouring
   * parameters share a type and a swap would compile without error. _localFieldCount goes to the
   * base class unchanged.
   */
  protected ActivityBuzzDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChartParent, ConstraintLayout clHeaderParent, TextView fiftyMinute,
      TextView fiveMinute, FrameLayout flTradeMainConnectRoot, TextView fourHour,
      Group groupBuzzVisibility, Group groupHeadBuzz, Group groupOpenPositionType,
      Group groupSettingPrice, TextView itemOrderBuyOrSell, PriceTextView itemOrderLots,
      PriceTextView itemOrderPoint, PriceTextView itemOrderProfit, PriceTextView itemOrderRange,
      PriceTextView itemOrderTitle, ImageView ivTradeMainConnecting,
      KChartWithToolView kChartWithToolsView, DividerLine line1, DividerLine line10,
      DividerLine line2, DividerLine line3, DividerLine line4, DividerLine line5, DividerLine line6,
      DividerLine line7, DividerLine line8, DividerLine line9, DividerLine lineSettingPrice,
      LinearLayout llTradeMainConnectFailedRoot, LinearLayout llTradeMainConnectingRoot,
      TextView oneDay, TextView oneHour, TextView oneMinute, TextView oneMonth, TextView oneWeek,
      TextView thirdtyMinute, LinearLayout timeSetLayout, TextView tvCloseOrder,
      TextView tvCommission, PriceTextView tvCommissionValue, TextView tvInventoryCost,
      PriceTextView tvInventoryCostValue, PriceTextView tvLimitProfit, TextView tvOpen,
      TextView tvOpenCurPriceTitle, TextView tvOpenOrder, TextView tvOpenPrice,
      PriceTextView tvOpenPriceValue, TextView tvOpenTime, PriceTextView tvOpenTimeValue,
      PriceTextView tvOpenValue, TextView tvSetPrice, PriceTextView tvSetPricevalue,
      PriceTextView tvStopLossValue, PriceTextView tvTakeProfitValue, TextView tvTicketNumber,
      PriceTextView tvTicketNumberValue, ImageView tvTitleBack, TextView tvTradeMainConnectingBroker,
      TextView tvTradeNumTitle, TextView tvTradeVolume, PriceTextView tvTradeVolumeValue,
      TextView tvType, PriceTextView tvTypeValue) {
    // The base constructor must run first and receives the root view that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clChartParent = clChartParent;
    this.clHeaderParent = clHeaderParent;
    this.fiftyMinute = fiftyMinute;
    this.fiveMinute = fiveMinute;
    this.flTradeMainConnectRoot = flTradeMainConnectRoot;
    this.fourHour = fourHour;
    this.groupBuzzVisibility = groupBuzzVisibility;
    this.groupHeadBuzz = groupHeadBuzz;
    this.groupOpenPositionType = groupOpenPositionType;
    this.groupSettingPrice = groupSettingPrice;
    this.itemOrderBuyOrSell = itemOrderBuyOrSell;
    this.itemOrderLots = itemOrderLots;
    this.itemOrderPoint = itemOrderPoint;
    this.itemOrderProfit = itemOrderProfit;
    this.itemOrderRange = itemOrderRange;
    this.itemOrderTitle = itemOrderTitle;
    this.ivTradeMainConnecting = ivTradeMainConnecting;
    this.kChartWithToolsView = kChartWithToolsView;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineSettingPrice = lineSettingPrice;
    this.llTradeMainConnectFailedRoot = llTradeMainConnectFailedRoot;
    this.llTradeMainConnectingRoot = llTradeMainConnectingRoot;
    this.oneDay = oneDay;
    this.oneHour = oneHour;
    this.oneMinute = oneMinute;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.thirdtyMinute = thirdtyMinute;
    this.timeSetLayout = timeSetLayout;
    this.tvCloseOrder = tvCloseOrder;
    this.tvCommission = tvCommission;
    this.tvCommissionValue = tvCommissionValue;
    this.tvInventoryCost = tvInventoryCost;
    this.tvInventoryCostValue = tvInventoryCostValue;
    this.tvLimitProfit = tvLimitProfit;
    this.tvOpen = tvOpen;
    this.tvOpenCurPriceTitle = tvOpenCurPriceTitle;
    this.tvOpenOrder = tvOpenOrder;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceValue = tvOpenPriceValue;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeValue = tvOpenTimeValue;
    this.tvOpenValue = tvOpenValue;
    this.tvSetPrice = tvSetPrice;
    this.tvSetPricevalue = tvSetPricevalue;
    this.tvStopLossValue = tvStopLossValue;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketNumberValue = tvTicketNumberValue;
    this.tvTitleBack = tvTitleBack;
    this.tvTradeMainConnectingBroker = tvTradeMainConnectingBroker;
    this.tvTradeNumTitle = tvTradeNumTitle;
    this.tvTradeVolume = tvTradeVolume;
    this.tvTradeVolumeValue = tvTradeVolumeValue;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
  }

  /**
   * Inflates a new tree with no parent and does not attach it, so the caller must place getRoot()
   * into a window or parent itself.
   */
  @NonNull
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component, which may be null, instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuzzDetailBinding>inflateInternal(inflater, R.layout.activity_buzz_detail, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root at once. With false, root, if given, only
   * shapes the layout parameters of the new top view.
   */
  @NonNull
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument form, which both pass
   * R.layout.activity_buzz_detail, so the layout id cannot differ from the field set.
   */
  @NonNull
  @Deprecated
  public static ActivityBuzzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuzzDetailBinding>inflateInternal(inflater, R.layout.activity_buzz_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_buzz_detail, such as an activity content
   * view, instead of inflating a new one.
   */
  public static ActivityBuzzDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuzzDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast narrows it to this binding.
    return (ActivityBuzzDetailBinding)bind(component, view, R.layout.activity_buzz_detail);
  }
}
