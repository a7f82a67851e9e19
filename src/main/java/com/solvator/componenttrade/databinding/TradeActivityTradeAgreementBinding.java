/*
 * Exposes five views of the trade_activity_trade_agreement layout as final public fields, among
 * them a WebView, a check box and two text views. The static inflate overloads create the layout
 * through inflateInternal, and the bind overloads attach to a root that already exists. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.trade_activity_trade_agreement. The trade agreement page, its check box and its two buttons.
 */
public abstract class TradeActivityTradeAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTradeAgreementCheck;

  @NonNull
  public final LinearLayout llTradeAgreementCheck;

  @NonNull
  public final TextView tvTradeAgreementAgree;

  @NonNull
  public final TextView tvTradeAgreementClose;

  /**
   * Platform WebView. This class only holds it, and loading content is up to the caller.
   */
  @NonNull
  public final WebView webTradeAgreement;

  /**
   * Views must come in field order. The two TextViews share a type, so swapping agree and close
   * would compile and bind each to the other's field.
   */
  protected TradeActivityTradeAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTradeAgreementCheck,
      LinearLayout llTradeAgreementCheck,
      TextView tvTradeAgreementAgree,
      TextView tvTradeAgreementClose,
      WebView webTradeAgreement) {
    // _localFieldCount is passed through to size the base class's observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTradeAgreementCheck = cbTradeAgreementCheck;
    this.llTradeAgreementCheck = llTradeAgreementCheck;
    this.tvTradeAgreementAgree = tvTradeAgreementAgree;
    this.tvTradeAgreementClose = tvTradeAgreementClose;
    this.webTradeAgreement = webTradeAgreement;
  }

  @NonNull
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true puts the new view into root. False returns it loose, with root, if any,
    // supplying layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeActivityTradeAgreementBinding>inflateInternal(inflater, R.layout.trade_activity_trade_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no container layout parameters.
    return ViewDataBinding.<TradeActivityTradeAgreementBinding>inflateInternal(inflater, R.layout.trade_activity_trade_agreement, null, false, component);
  }

  public static TradeActivityTradeAgreementBinding bind(@NonNull View view) {
    // Picks the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of trade_activity_trade_agreement, because the result is cast to this type.
   */
  @Deprecated
  public static TradeActivityTradeAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeActivityTradeAgreementBinding)bind(component, view, R.layout.trade_activity_trade_agreement);
  }
}
