/*
 * Gives typed access to the views in layout_order_list_header: a tab indicator, a divider, two
 * icons and two text views. The inflate overloads create a new view tree, and the bind overloads
 * wrap one that already exists. Each passes this layout id to the DataBinding library, using the
 * default component unless the caller supplies one. The subclass in this package looks up the six
 * views and passes them in through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutOrderListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final DividerLine divider;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Filled from the view with id iv_download.
   */
  @NonNull
  public final ImageView downloadIcon;

  /**
   * Filled from the view with id iv_selector.
   */
  @NonNull
  public final ImageView selectorIcon;

  @NonNull
  public final TextView selectorTimeText;

  /**
   * Filled from the view with id tv_time_zone.
   */
  @NonNull
  public final TextView timeZoneText;

  /**
   * The subclass passes 0 for _localFieldCount. The views are stored unchanged. Argument order
   * matters because two ImageViews and two TextViews share types, and swapping them would still
   * compile.
   */
  protected LayoutOrderListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerLine divider, MagicIndicator indicator, ImageView downloadIcon, ImageView selectorIcon,
      TextView selectorTimeText, TextView timeZoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.indicator = indicator;
    this.downloadIcon = downloadIcon;
    this.selectorIcon = selectorIcon;
    this.selectorTimeText = selectorTimeText;
    this.timeZoneText = timeZoneText;
  }

  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. Otherwise root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends in inflateInternal with this layout id, and the result is cast to this
    // type.
    return (LayoutOrderListHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_order_list_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutOrderListHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_order_list_header, null, false, component);
  }

  /**
   * Wraps an existing view. The view must come from this layout, because the lookup uses its
   * layout id.
   */
  public static LayoutOrderListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOrderListHeaderBinding)bind(component, view, R.layout.layout_order_list_header);
  }
}
