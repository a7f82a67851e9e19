/*
 * Offers typed access to the RecyclerView and SwipeRefreshLayout of
 * layout_recyclerview_with_refresh, plus static factories to inflate that layout or bind a view
 * made from it. Each component-free overload supplies DataBindingUtil's default component and
 * hands off to a deprecated overload. That overload passes the layout id to ViewDataBinding, which
 * creates the concrete binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.R;

public abstract class LayoutRecyclerviewWithRefreshBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container; the concrete binding takes it from slot 0, the layout root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass supplies these views by position, so any parameter change must be mirrored in its
   * super call.
   */
  protected LayoutRecyclerviewWithRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library resolves the layout id to the matching binding and inflates through it.
    return ViewDataBinding.<LayoutRecyclerviewWithRefreshBinding>inflateInternal(inflater, R.layout.layout_recyclerview_with_refresh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerviewWithRefreshBinding>inflateInternal(inflater, R.layout.layout_recyclerview_with_refresh, null, false, component);
  }

  public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding result; the layout id tells the library which binding to
    // build for the view.
    return (LayoutRecyclerviewWithRefreshBinding)bind(component, view, R.layout.layout_recyclerview_with_refresh);
  }
}
