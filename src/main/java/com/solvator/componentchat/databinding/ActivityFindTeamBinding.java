/*
 * Holds final references to the three views of the activity_find_team layout: a header, a
 * swipe-to-refresh container and a RecyclerView. The static inflate methods build the tree through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing tree. The forms
 * without a component argument pass DataBindingUtil's default one.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ActivityFindTeamBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass supplies these views from its mapped slots and passes 0 for _localFieldCount.
   */
  protected ActivityFindTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Uses DataBindingUtil's current default component.
   */
  public static ActivityFindTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root is returned detached, without its layout_
    // attributes applied.
    return (ActivityFindTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_team, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true the tree is added to root before the binding is returned.
    return (ActivityFindTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_team, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityFindTeamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on view being the root of activity_find_team.
    return (ActivityFindTeamBinding)bind(bindingComponent, view, R.layout.activity_find_team);
  }
}
