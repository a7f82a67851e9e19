/*
 * Declares typed handles to the views of the symbol trade fragment layout, plus static ways to
 * obtain them through the AndroidX Data Binding library. inflate builds the layout from
 * R.layout.fragment_symbol_trade, and bind wraps a view that already exists. Both go through
 * ViewDataBinding and cast the result to this abstract type, whose concrete subclass the library
 * picks from the layout id. The protected constructor only stores the views it receives, so the
 * caller decides which layout view lands in which field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CustomSymbolImageView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.ConnectFailView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.kchart.KChartWithToolView;

public abstract class FragmentSymbolTradeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout bottomParent;

  @NonNull
  public final ConstraintLayout chartParent;

  @NonNull
  public final ConstraintLayout symbolInfoParent;

  /**
   * This and placeholderFailview are two separate ConnectFailView fields. Each holds whichever
   * view the subclass passes in that parameter position.
   */
  @NonNull
  public final ConnectFailView connectFailView;

  @NonNull
  public final TextView currentSymbolPrice;

  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final TextView fiftyMinute;

  @NonNull
  public final TextView fiveMinute;

  @NonNull
  public final TextView fourHour;

  @NonNull
  public final ImageView fullScreenImage;

  /**
   * A ConstraintLayout Group has no visible content of its own. Changing its visibility applies
   * the change to each view it references.
   */
  @NonNull
  public final Group groupAccountIndex;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivStatusChoose;

  @NonNull
  public final CustomSymbolImageView ivSymbolLogo;

  @NonNull
  public final KChartWithToolView kChartWithToolsView;

  @NonNull
  public final DividerLine line7;

  /**
   * The layout's top-level view. The subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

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
  public final ConnectFailView placeholderFailview;

  @NonNull
  public final PriceTextView pvFloatProfit;

  @NonNull
  public final PriceTextView pvNetValue;

  @NonNull
  public final TextView thirdtyMinute;

  @NonNull
  public final LinearLayout timeSetLayout;

  @NonNull
  public final TextView tvAccountIndex;

  @NonNull
  public final PriceTextView tvAvailableDeposit;

  @NonNull
  public final TextView tvAvailableDepositTitle;

  @NonNull
  public final TextView tvBidPrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final PriceTextView tvDepositRate;

  @NonNull
  public final TextView tvDepositRateTitle;

  @NonNull
  public final TextView tvFloatProfitTitle;

  @NonNull
  public final TextView tvMt4account;

  @NonNull
  public final TextView tvNetValueTitle;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSymbolName;

  protected FragmentSymbolTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ConstraintLayout bottomParent, ConstraintLayout chartParent,
      ConstraintLayout symbolInfoParent, ConnectFailView connectFailView,
      TextView currentSymbolPrice, DividerLine dividerLine1, TextView fiftyMinute,
      TextView fiveMinute, TextView fourHour, ImageView fullScreenImage, Group groupAccountIndex,
      AppCompatImageView ivAvatar, ImageView ivConnecting, ImageView ivStatusChoose,
      CustomSymbolImageView ivSymbolLogo, KChartWithToolView kChartWithToolsView,
      DividerLine line7, ConstraintLayout rootLayout, TextView oneDay, TextView oneHour,
      TextView oneMinute, TextView oneMonth, TextView oneWeek, ConnectFailView placeholderFailview,
      PriceTextView pvFloatProfit, PriceTextView pvNetValue, TextView thirdtyMinute,
      LinearLayout timeSetLayout, TextView tvAccountIndex, PriceTextView tvAvailableDeposit,
      TextView tvAvailableDepositTitle, TextView tvBidPrice, TextView tvBuy,
      PriceTextView tvDepositRate, TextView tvDepositRateTitle, TextView tvFloatProfitTitle,
      TextView tvMt4account, TextView tvNetValueTitle, TextView tvSell, TextView tvServerName,
      TextView tvSymbolName) {
    // _localFieldCount tells the library how many observed fields to track for this binding. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomParent = bottomParent;
    this.chartParent = chartParent;
    this.symbolInfoParent = symbolInfoParent;
    this.connectFailView = connectFailView;
    this.currentSymbolPrice = currentSymbolPrice;
    this.dividerLine1 = dividerLine1;
    this.fiftyMinute = fiftyMinute;
    this.fiveMinute = fiveMinute;
    this.fourHour = fourHour;
    this.fullScreenImage = fullScreenImage;
    this.groupAccountIndex = groupAccountIndex;
    this.ivAvatar = ivAvatar;
    this.ivConnecting = ivConnecting;
    this.ivStatusChoose = ivStatusChoose;
    this.ivSymbolLogo = ivSymbolLogo;
    this.kChartWithToolsView = kChartWithToolsView;
    this.line7 = line7;
    this.rootLayout = rootLayout;
    this.oneDay = oneDay;
    this.oneHour = oneHour;
    this.oneMinute = oneMinute;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.placeholderFailview = placeholderFailview;
    this.pvFloatProfit = pvFloatProfit;
    this.pvNetValue = pvNetValue;
    this.thirdtyMinute = thirdtyMinute;
    this.timeSetLayout = timeSetLayout;
    this.tvAccountIndex = tvAccountIndex;
    this.tvAvailableDeposit = tvAvailableDeposit;
    this.tvAvailableDepositTitle = tvAvailableDepositTitle;
    this.tvBidPrice = tvBidPrice;
    this.tvBuy = tvBuy;
    this.tvDepositRate = tvDepositRate;
    this.tvDepositRateTitle = tvDepositRateTitle;
    this.tvFloatProfitTitle = tvFloatProfitTitle;
    this.tvMt4account = tvMt4account;
    this.tvNetValueTitle = tvNetValueTitle;
    this.tvSell = tvSell;
    this.tvServerName = tvServerName;
    this.tvSymbolName = tvSymbolName;
  }

  /**
   * Shortest form: uses the default component from DataBindingUtil, with no parent and no
   * attaching.
   */
  @NonNull
  public static FragmentSymbolTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout attributes into
   * LayoutParams. The caller must size the root view when adding it somewhere.
   */
  @Deprecated
  @NonNull
  public static FragmentSymbolTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only because the library maps this layout id to a subclass of this type.
    return (FragmentSymbolTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_symbol_trade, null, false, component);
  }

  /**
   * The parent lets the root's layout attributes become LayoutParams. attachToRoot decides whether
   * the new view is also added to that parent.
   */
  @NonNull
  public static FragmentSymbolTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the parentless form, but the parent and attach choice are passed through to the
    // inflater.
    return (FragmentSymbolTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_symbol_trade, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSymbolTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSymbolTradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view. A view from
    // another layout would not match the views this class expects.
    return (FragmentSymbolTradeBinding)bind(component, view, R.layout.fragment_symbol_trade);
  }
}
