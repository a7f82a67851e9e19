/*
 * Declares the typed view handles for the limit transaction layout and the static ways to get
 * them. The fields include two EditTexts, six DividerLines, a SwitchButton, a Group and several
 * TextView and PriceTextView fields. Every inflate overload ends in inflateInternal with
 * R.layout.layout_limit_transaction, and uses the default DataBindingComponent when none is
 * passed. The bind overloads wrap an existing root view of that layout. All fields are final and
 * assigned once in the protected constructor from views a concrete subclass pulls out of the
 * inflated tree.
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

public abstract class LayoutLimitTransactionBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSettingPrice;
  @NonNull
  public final EditText etTradingVolume;
  /**
   * A ConstraintLayout Group only forwards visibility and elevation changes to the views it
   * references. It does not contain them.
   */
  @NonNull
  public final Group groupOfMeta4;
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
  /**
   * The field name keeps the spelling of its view id, switch_transction_method.
   */
  @NonNull
  public final SwitchButton switchTransctionMethod;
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
  public final PriceTextView tvStopLossValue;
  @NonNull
  public final TextView tvSymbolTitle;
  @NonNull
  public final PriceTextView tvTakeProfitValue;
  @NonNull
  public final TextView tvTradeNumTitle;
  @NonNull
  public final TextView tvTypeTile;

  /**
   * The twenty-one views arrive in alphabetical order of field name. A subclass must pass them in
   * exactly this order, because each parameter is stored straight into the same-named field.
   */
  protected LayoutLimitTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSettingPrice, EditText etTradingVolume, Group groupOfMeta4,
      DividerLine line1, DividerLine line2, DividerLine line3, DividerLine line4, DividerLine line5,
      DividerLine line6, SwitchButton switchTransctionMethod, PriceTextView tvConfirm,
      TextView tvGoMetatrade, TextView tvIncomeTitle, PriceTextView tvNowPrice,
      TextView tvOpenCurPriceTitle, TextView tvQuickPositionTitle, PriceTextView tvStopLossValue,
      TextView tvSymbolTitle, PriceTextView tvTakeProfitValue, TextView tvTradeNumTitle,
      TextView tvTypeTile) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSettingPrice = etSettingPrice;
    this.etTradingVolume = etTradingVolume;
    this.groupOfMeta4 = groupOfMeta4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.switchTransctionMethod = switchTransctionMethod;
    this.tvConfirm = tvConfirm;
    this.tvGoMetatrade = tvGoMetatrade;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvNowPrice = tvNowPrice;
    this.tvOpenCurPriceTitle = tvOpenCurPriceTitle;
    this.tvQuickPositionTitle = tvQuickPositionTitle;
    this.tvStopLossValue = tvStopLossValue;
    this.tvSymbolTitle = tvSymbolTitle;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.tvTradeNumTitle = tvTradeNumTitle;
    this.tvTypeTile = tvTypeTile;
  }

  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, and the root's XML layout_ attributes are
    // dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params whether or not attachToRoot is true. The view is added to root
    // only when it is true.
    return ViewDataBinding.<LayoutLimitTransactionBinding>inflateInternal(inflater, R.layout.layout_limit_transaction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLimitTransactionBinding>inflateInternal(inflater, R.layout.layout_limit_transaction, null, false, component);
  }

  public static LayoutLimitTransactionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_limit_transaction. The result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLimitTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutLimitTransactionBinding)bind(component, view, R.layout.layout_limit_transaction);
  }
}
