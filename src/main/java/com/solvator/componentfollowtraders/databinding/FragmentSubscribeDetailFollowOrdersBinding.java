/*
 * Holds the two views of the fragment_subscribe_detail_follow_orders layout and offers static ways
 * to inflate that layout or bind an existing view of it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bindView ends in bind. The library
 * picks the concrete subclass for that id, and the casts assume it extends this class. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.componentfollowtraders.R;

public abstract class FragmentSubscribeDetailFollowOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes recyclerView before swipeRefreshLayout, and both fields are set once here.
   */
  protected FragmentSubscribeDetailFollowOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload so that both paths share one inflate call.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentSubscribeDetailFollowOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_detail_follow_orders, root, attachToRoot, component);
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and the caller must add it.
    return (FragmentSubscribeDetailFollowOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_detail_follow_orders, null, false, component);
  }

  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to its binding.
   */
  public static FragmentSubscribeDetailFollowOrdersBinding bindView(@NonNull View view) {
    // Performs no inflation; the view must already exist and must come from this layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscribeDetailFollowOrdersBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The layout id given here must match the view's layout for the returned binding to have this
    // type.
    return (FragmentSubscribeDetailFollowOrdersBinding)bind(component, view, R.layout.fragment_subscribe_detail_follow_orders);
  }
}
