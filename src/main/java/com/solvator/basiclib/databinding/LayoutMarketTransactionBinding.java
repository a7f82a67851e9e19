/*
 * Exposes the views of the market transaction layout as typed final fields, with static factories
 * that either inflate that layout or wrap a view already inflated from it. Each inflate or bind
 * overload without a component argument fills in the data binding library's default component and
 * delegates to a deprecated overload. That overload hands the layout id to ViewDataBinding, and
 * the concrete subclass passes the located views into the protected constructor. Nothing here sets
 * view content; callers read the fields after creation.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.textview.PriceTextView;

public abstract class LayoutMarketTransactionBinding extends ViewDataBinding {

  /**
   * Text entry for the trading volume. Like every field here, it is assigned once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final EditText etTradingVolumn;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references, so that
   * set can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupOfMeta4;

  /**
   * Six separate divider fields, line1 to line6, so each divider can be addressed on its own.
   */
  @NonNull
  public final DividerLine line1;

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
  public final SwitchButton switchTransactionMethod;

  @NonNull
  public final PriceTextView tvConfirm;

  @NonNull
  public final TextView tvGoMetatrade;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final PriceTextView tvNowPrice;

  @NonNull
  public final TextView tvOpenCurPriceTitle;

  @NonNull
  public final TextView tvQuickPositionTitle;

  @NonNull
  public final PriceTextView tvSpreadValue;

  @NonNull
  public final PriceTextView tvStopLossValue;

  @NonNull
  public final TextView tvSymbolTitle;

  @NonNull
  public final PriceTextView tvTakeProfitValue;

  @NonNull
  public final TextView tvTradeNumTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Views arrive by position from the subclass, so adding or moving a parameter here must be
   * matched in the implementation's super call. _localFieldCount is the number of observable slots
   * the base class tracks.
   */
  protected LayoutMarketTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTradingVolumn, Group groupOfMeta4, DividerLine line1, DividerLine line2,
      DividerLine line3, DividerLine line4, DividerLine line5, DividerLine line6,
      SwitchButton switchTransactionMethod, PriceTextView tvConfirm, TextView tvGoMetatrade,
      TextView tvIncomeTitle, PriceTextView tvNowPrice, TextView tvOpenCurPriceTitle,
      TextView tvQuickPositionTitle, PriceTextView tvSpreadValue, PriceTextView tvStopLossValue,
      TextView tvSymbolTitle, PriceTextView tvTakeProfitValue, TextView tvTradeNumTitle,
      TextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTradingVolumn = etTradingVolumn;
    this.groupOfMeta4 = groupOfMeta4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.switchTransactionMethod = switchTransactionMethod;
    this.tvConfirm = tvConfirm;
    this.tvGoMetatrade = tvGoMetatrade;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvNowPrice = tvNowPrice;
    this.tvOpenCurPriceTitle = tvOpenCurPriceTitle;
    this.tvQuickPositionTitle = tvQuickPositionTitle;
    this.tvSpreadValue = tvSpreadValue;
    this.tvStopLossValue = tvStopLossValue;
    this.tvSymbolTitle = tvSymbolTitle;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.tvTradeNumTitle = tvTradeNumTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @NonNull
  public static LayoutMarketTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMarketTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters, and a null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMarketTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library create the concrete binding for the inflated tree.
    return ViewDataBinding.<LayoutMarketTransactionBinding>inflateInternal(inflater, R.layout.layout_market_transaction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMarketTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMarketTransactionBinding>inflateInternal(inflater, R.layout.layout_market_transaction, null, false, component);
  }

  public static LayoutMarketTransactionBinding bind(@NonNull View view) {
    // The default component is null unless one has been registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns ViewDataBinding, hence the cast. The layout id selects which binding
    // is built for the view.
    return (LayoutMarketTransactionBinding)bind(component, view, R.layout.layout_market_transaction);
  }
}
