/*
 * Declares the typed binding for layout_subscribe_list_header, holding final references to its
 * title TextView and two SimpleSelectTextView fields, timeButton and profitButton. The concrete
 * subclass resolves these views from the inflated tree and passes them to the protected
 * constructor. The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.layout_subscribe_list_header, and they use DataBindingUtil's default component when
 * none is given.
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

import com.solvator.basiclib.widget.textview.SimpleSelectTextView;
import com.solvator.componentfollowtraders.R;

public abstract class LayoutSubscribeListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleSelectTextView profitButton;

  @NonNull
  public final SimpleSelectTextView timeButton;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass passes views positionally in the order profitButton, timeButton, titleView. Two
   * parameters share the type SimpleSelectTextView, so swapping them still compiles but puts each
   * button in the other's field.
   */
  protected LayoutSubscribeListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleSelectTextView profitButton, SimpleSelectTextView timeButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profitButton = profitButton;
    this.timeButton = timeButton;
    this.titleView = titleView;
  }

  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null, its type turns the layout's layout_ attributes into LayoutParams for
   * the inflated root even if attachToRoot is false. When attachToRoot is true, the view is also
   * added to root.
   */
  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeListHeaderBinding>inflateInternal(inflater, R.layout.layout_subscribe_list_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeListHeaderBinding>inflateInternal(inflater, R.layout.layout_subscribe_list_header, null, false, component);
  }

  public static LayoutSubscribeListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscribeListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSubscribeListHeaderBinding)bind(component, view, R.layout.layout_subscribe_list_header);
  }
}
