/*
 * Binding for view_common_widget_user_share, whose single exposed view is a RecyclerView. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view through ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() stands in wherever no component is passed. The constructor
 * stores the recycler view reference as given.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

public abstract class ViewCommonWidgetUserShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; recyclerView is stored without checks.
   */
  protected ViewCommonWidgetUserShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the result is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated way to inflate into a parent; attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the concrete binding type that inflateInternal returns.
    return ViewDataBinding.<ViewCommonWidgetUserShareBinding>inflateInternal(inflater, R.layout.view_common_widget_user_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot, the same as the unattached form.
    return ViewDataBinding.<ViewCommonWidgetUserShareBinding>inflateInternal(inflater, R.layout.view_common_widget_user_share, null, false, component);
  }

  public static ViewCommonWidgetUserShareBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
    public static ViewCommonWidgetUserShareBinding bind(@NonNull View view,
        @Nullable Object component) {
      // view must be the root of a view_common_widget_user_share layout for this cast to succeed.
      return (ViewCommonWidgetUserShareBinding)ViewDataBinding.bind(component, view, R.layout.view_common_widget_user_share);
    }
}
