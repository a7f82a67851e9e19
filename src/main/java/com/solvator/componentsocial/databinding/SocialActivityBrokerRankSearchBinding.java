/*
 * Declares typed, final view fields for the social_activity_broker_rank_search layout, plus the
 * static ways to inflate or bind it. Callers get an instance from inflate or bind, which hand the
 * layout id to ViewDataBinding and return the concrete subclass. That subclass fills the final
 * fields once, through the protected constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

public abstract class SocialActivityBrokerRankSearchBinding extends ViewDataBinding {
  @NonNull
  public final DividerLine divider;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Fields are final and assigned only here, so a subclass must pass its views in exactly this
   * parameter order. _localFieldCount tells the parent how many observable fields to track.
   */
  protected SocialActivityBrokerRankSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerLine divider, AppCompatEditText etSearch, ImageView ivClear,
      LinearLayoutCompat llTitle, RecyclerView recycler, SwipeRefreshLayout refreshLayout,
      TextView tvCancel) {
    // Parent setup runs before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llTitle = llTitle;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params and the new view is not added to it.
   */
  @NonNull
  public static SocialActivityBrokerRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout params have nothing to be resolved
   * against.
   */
  @NonNull
  public static SocialActivityBrokerRankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload ends in one of the two deprecated forms, and those alone pass the layout id to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static SocialActivityBrokerRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivityBrokerRankSearchBinding>inflateInternal(inflater, R.layout.social_activity_broker_rank_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialActivityBrokerRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialActivityBrokerRankSearchBinding>inflateInternal(inflater, R.layout.social_activity_broker_rank_search, null, false, component);
  }

  /**
   * Expects the root view of a social_activity_broker_rank_search layout, and resolves through the
   * deprecated overload with the default component.
   */
  public static SocialActivityBrokerRankSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was built from this layout id, so the binding found for it is
   * this class's subclass.
   */
  @Deprecated
  public static SocialActivityBrokerRankSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialActivityBrokerRankSearchBinding)bind(component, view, R.layout.social_activity_broker_rank_search);
  }
}
