/*
 * Typed handles for the social_fragment_search_history layout: a RecyclerView and a plain View
 * named searchSkeleton. Static methods inflate or bind the layout. Every path passes this layout
 * id to a ViewDataBinding helper, which creates the subclass that fills both final fields once.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed only as View, so subtype-specific methods need a cast.
   */
  @NonNull
  public final View searchSkeleton;

  /**
   * Stores both handles as given and forwards _localFieldCount to the superclass.
   */
  protected SocialFragmentSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, View searchSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.searchSkeleton = searchSkeleton;
  }

  /**
   * Default component, null parent, not attached.
   */
  @NonNull
  public static SocialFragmentSearchHistoryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the result is also added to
   * it.
   */
  @NonNull
  public static SocialFragmentSearchHistoryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument inflate paths end here, passing this layout id to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SocialFragmentSearchHistoryBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.social_fragment_search_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentSearchHistoryBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.social_fragment_search_history, null, false, component);
  }

  public static SocialFragmentSearchHistoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentSearchHistoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentSearchHistoryBinding)bind(component, view, R.layout.social_fragment_search_history);
  }
}
