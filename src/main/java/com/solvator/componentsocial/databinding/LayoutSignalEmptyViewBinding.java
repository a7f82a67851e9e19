/*
 * Exposes layout_signal_empty_view as a binding that adds no view fields, leaving only the root
 * the base class keeps. The inflate overloads create the tree through inflateInternal, and the
 * bind overloads wrap an existing tree. Each short form adds DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated form that takes a component, so every call uses
 * R.layout.layout_signal_empty_view.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the layout_signal_empty_view layout.
 */
public abstract class LayoutSignalEmptyViewBinding extends ViewDataBinding {
  /**
   * Only the field count goes to the base class, because the layout has no id-bearing views to
   * pass along.
   */
  protected LayoutSignalEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params for the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSignalEmptyViewBinding>inflateInternal(inflater, R.layout.layout_signal_empty_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<LayoutSignalEmptyViewBinding>inflateInternal(inflater, R.layout.layout_signal_empty_view, null, false, component);
  }

  public static LayoutSignalEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignalEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id, so the view should be the root of
    // a layout_signal_empty_view tree.
    return (LayoutSignalEmptyViewBinding)bind(component, view, R.layout.layout_signal_empty_view);
  }
}
