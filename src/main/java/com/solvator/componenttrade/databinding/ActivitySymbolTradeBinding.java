/*
 * Exposes the single FrameLayout of the activity_symbol_trade layout through static factories that
 * bind an existing tree or inflate the layout. The factories without a component argument pass
 * DataBindingUtil's default component to their deprecated twins. Those twins call
 * ViewDataBinding's bind or inflateInternal with R.layout.activity_symbol_trade and cast the
 * result. The one field is final and set by the subclass constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public abstract class ActivitySymbolTradeBinding extends ViewDataBinding {
  /**
   * The only view exposed; its contents are supplied from outside this class.
   */
  @NonNull
  public final FrameLayout frameLayout;

  protected ActivitySymbolTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public static ActivitySymbolTradeBinding createFromView(@NonNull View root) {
    return createFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymbolTradeBinding createFromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The layout id lets bind choose the binding class for root, and the cast narrows the result.
    return (ActivitySymbolTradeBinding)bind(_bindingComponent, root, R.layout.activity_symbol_trade);
  }

  @NonNull
  public static ActivitySymbolTradeBinding createFromInflater(
      @NonNull LayoutInflater inflater) {
    return createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySymbolTradeBinding createFromInflaterAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters when non-null, and the tree is added to it only if
    // attachToRoot is true.
    return createFromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolTradeBinding createFromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ActivitySymbolTradeBinding)inflateInternal(inflater, R.layout.activity_symbol_trade, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolTradeBinding createFromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Returns a detached tree that the caller must attach itself.
    return (ActivitySymbolTradeBinding)inflateInternal(inflater, R.layout.activity_symbol_trade, null, false, _bindingComponent);
  }
}
