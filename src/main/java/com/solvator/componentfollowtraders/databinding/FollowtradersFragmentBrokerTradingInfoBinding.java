/*
 * Exposes the three views of the broker trading info layout as typed fields and offers static ways
 * to get a binding, either by inflating the layout or by wrapping a root that is already inflated.
 * Each inflate and bind overload ends in the ViewDataBinding machinery with this layout's resource
 * id, which builds the concrete subclass that fills the fields once.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.followtraders_fragment_broker_trading_info. The broker trading information page and its two action buttons.
 */
public abstract class FollowtradersFragmentBrokerTradingInfoBinding extends ViewDataBinding {
  /**
   * Like the other view fields, it is final and set only in the constructor, so it points at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final TextView remainMoney;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; the local field
   * count tells the base class how many observable fields it must track.
   */
  protected FollowtradersFragmentBrokerTradingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView content,
      TextView createAccount,
      TextView remainMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.createAccount = createAccount;
    this.remainMoney = remainMoney;
  }

  @NonNull
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FollowtradersFragmentBrokerTradingInfoBinding>inflateInternal(inflater, R.layout.followtraders_fragment_broker_trading_info, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the returned root is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FollowtradersFragmentBrokerTradingInfoBinding>inflateInternal(inflater, R.layout.followtraders_fragment_broker_trading_info, null, false, component);
  }

  public static FollowtradersFragmentBrokerTradingInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of followtraders_fragment_broker_trading_info, because the result is cast to this type.
   */
  @Deprecated
  public static FollowtradersFragmentBrokerTradingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowtradersFragmentBrokerTradingInfoBinding)bind(component, view, R.layout.followtraders_fragment_broker_trading_info);
  }
}
