/*
 * Declares eight typed view fields for the symbol_detail_info layout, plus static inflate and bind
 * factories that return them cast from the library's result. Inflate overloads create views
 * through inflateInternal with the layout id fixed, and bind overloads wrap views already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated ones.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.imageview.CustomSymbolImageView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;

public abstract class SymbolDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final AttentionButton attentionButton;

  @NonNull
  public final TextView bidPriceText;

  @NonNull
  public final TextView brokerNameText;

  @NonNull
  public final TextView dataSourceText;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final CustomSymbolImageView symbolLogo;

  @NonNull
  public final TextView symbolNameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Unlike the field list, the attention button comes first and the root layout second. The
   * subclass fills these by position, so both lists must change together.
   */
  protected SymbolDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AttentionButton attentionButton, ConstraintLayout rootLayout, DividerLine divider,
      CustomSymbolImageView symbolLogo, TextView bidPriceText, TextView brokerNameText,
      TextView dataSourceText, TextView symbolNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionButton = attentionButton;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.symbolLogo = symbolLogo;
    this.bidPriceText = bidPriceText;
    this.brokerNameText = brokerNameText;
    this.dataSourceText = dataSourceText;
    this.symbolNameText = symbolNameText;
  }

  @NonNull
  public static SymbolDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SymbolDetailInfoBinding)inflateInternal(inflater, R.layout.symbol_detail_info, null, false, component);
  }

  @NonNull
  public static SymbolDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, root is used only for the new views' layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SymbolDetailInfoBinding)inflateInternal(inflater, R.layout.symbol_detail_info, root, attachToRoot, component);
  }

  public static SymbolDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymbolDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating one; the cast relies on the view holding this
    // layout.
    return (SymbolDetailInfoBinding)bind(component, view, R.layout.symbol_detail_info);
  }
}
