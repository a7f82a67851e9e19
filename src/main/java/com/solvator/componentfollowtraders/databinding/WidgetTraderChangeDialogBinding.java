/*
 * Exposes the RecyclerView and the cancel TextView of widget_trader_change_dialog as final fields,
 * and offers factories that either inflate the layout or bind an existing view. The inflate
 * overloads chain inward to inflateInternal with R.layout.widget_trader_change_dialog, filling in
 * DataBindingUtil's default component where none is given. bind delegates to ViewDataBinding's
 * static bind with the same layout id.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.widget_trader_change_dialog. The bottom sheet list of choices and its cancel button.
 */
public abstract class WidgetTraderChangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  protected WidgetTraderChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvCancel) {
    // The view arguments arrive already cast from the mapped slot array, so these fields hold the
    // views found in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTraderChangeDialogBinding>inflateInternal(inflater, R.layout.widget_trader_change_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetTraderChangeDialogBinding>inflateInternal(inflater, R.layout.widget_trader_change_dialog, null, false, component);
  }

  public static WidgetTraderChangeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of widget_trader_change_dialog, because the result is cast to this type.
   */
  @Deprecated
  public static WidgetTraderChangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already carries a binding gets that binding back rather than a new one.
    return (WidgetTraderChangeDialogBinding)bind(component, view, R.layout.widget_trader_change_dialog);
  }
}
