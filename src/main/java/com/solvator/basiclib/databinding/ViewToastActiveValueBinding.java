/*
 * Abstract binding for the view_toast_active_value layout. It holds that layout's two views and
 * gives static factories for getting a concrete binding. The inflate overloads inflate the layout
 * themselves, and the bind overloads wrap a root view that has already been inflated. Each
 * overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.R;

/**
 * Views of view_toast_active_value: the animated background and the value text.
 */
public abstract class ViewToastActiveValueBinding extends ViewDataBinding {

  @NonNull
  public final View background;
  @NonNull
  public final TextView textView;

  /**
   * The local field count is handed to ViewDataBinding; the generated subclass passes 0 because
   * the layout observes no fields.
   */
  protected ViewToastActiveValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.textView = textView;
  }

  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; with attachToRoot true
    // the inflated view is also added to root.
    return ViewDataBinding.<ViewToastActiveValueBinding>inflateInternal(inflater, R.layout.view_toast_active_value, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // binding's root to a view tree itself.
    return ViewDataBinding.<ViewToastActiveValueBinding>inflateInternal(inflater, R.layout.view_toast_active_value, null, false, component);
  }

  public static ViewToastActiveValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToastActiveValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of view_toast_active_value, or the cast to this binding
    // type does not hold.
    return (ViewToastActiveValueBinding)bind(component, view, R.layout.view_toast_active_value);
  }
}
