/*
 * Binds the list layout together with its empty view, so a caller can switch between them through
 * two fixed fields instead of finding them by id. inflate creates a new tree from the layout, and
 * bind wraps one that already exists. Each overload without a component forwards to its deprecated
 * counterpart, passing DataBindingUtil.getDefaultComponent(). The protected constructor stores the
 * two views that the concrete subclass casts out of its mapped slots 1 and 2.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.layout_reyclerview. A list with the empty view shown in its place when there is nothing to list.
 */
public abstract class LayoutReyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout historicalEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the empty view before the list, matching slots 1 and 2. The subclass passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected LayoutReyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout historicalEmptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historicalEmptyView = historicalEmptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Sends the layout id to inflateInternal, which inflates it and returns the binding of the
    // resulting root, cast to this type.
    return ViewDataBinding.<LayoutReyclerviewBinding>inflateInternal(inflater, R.layout.layout_reyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutReyclerviewBinding>inflateInternal(inflater, R.layout.layout_reyclerview, null, false, component);
  }

  public static LayoutReyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_reyclerview, because the result is cast to this type.
   */
  @Deprecated
  public static LayoutReyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReyclerviewBinding)bind(component, view, R.layout.layout_reyclerview);
  }
}
