/*
 * Holds the order list and the empty view of one layout as final fields, so callers switch between
 * them without looking views up by id. The static inflate methods build a new view tree from the
 * layout, while bind attaches to an existing tree. Every overload without a component argument
 * forwards to a deprecated one with the default component. The concrete subclass casts the mapped
 * views and passes them up through the protected constructor.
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
 * Binding for R.layout.fragment_layout_order. The order list of a trader page and the empty view shown over it.
 */
public abstract class FragmentLayoutOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The arguments follow the order the subclass passes them in: empty view first, then the list.
   * _localFieldCount is 0 there, since the layout observes nothing.
   */
  protected FragmentLayoutOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLayoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutOrderBinding>inflateInternal(inflater, R.layout.fragment_layout_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached, and its root has no parent
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentLayoutOrderBinding>inflateInternal(inflater, R.layout.fragment_layout_order, null, false, component);
  }

  public static FragmentLayoutOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_layout_order, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentLayoutOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLayoutOrderBinding)bind(component, view, R.layout.fragment_layout_order);
  }
}
