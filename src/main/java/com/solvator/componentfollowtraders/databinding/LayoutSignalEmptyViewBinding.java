/*
 * Declares the typed binding for layout_signal_empty_view, which exposes no child views and no
 * variables beyond the root that the base class holds. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.layout_signal_empty_view. Each bind overload
 * funnels into ViewDataBinding.bind with the same layout id. Both fill in DataBindingUtil's
 * default component when the caller gives none.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public abstract class LayoutSignalEmptyViewBinding extends ViewDataBinding {
  protected LayoutSignalEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSignalEmptyViewBinding>inflateInternal(inflater, R.layout.layout_signal_empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSignalEmptyViewBinding>inflateInternal(inflater, R.layout.layout_signal_empty_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, so the view is expected
   * to be the root of this layout.
   */
  public static LayoutSignalEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignalEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSignalEmptyViewBinding)bind(component, view, R.layout.layout_signal_empty_view);
  }
}
