/*
 * Typed handles for the social_fragment_recommend layout: a RecyclerViewAtVP2 list and the
 * SwipeRefreshLayout that contains it. Static methods inflate or bind that layout. They all pass
 * this layout id to a ViewDataBinding helper, which creates the concrete subclass that sets both
 * final fields in its constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.recyclerview.RecyclerViewAtVP2;
import com.solvator.componentsocial.R;

/**
 * Abstract; instances come only through inflateView or bindView.
 */
public abstract class SocialFragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewAtVP2 recommendRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores both handles as given and forwards _localFieldCount to the superclass.
   */
  protected SocialFragmentRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewAtVP2 recommendRv, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendRv = recommendRv;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Default component with a null parent and attachToRoot false.
   */
  @NonNull
  public static SocialFragmentRecommendBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the root to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static SocialFragmentRecommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument inflate paths end here, passing this layout id and the component to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SocialFragmentRecommendBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentRecommendBinding>inflateInternal(inflater, R.layout.social_fragment_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentRecommendBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentRecommendBinding>inflateInternal(inflater, R.layout.social_fragment_recommend, null, false, component);
  }

  public static SocialFragmentRecommendBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentRecommendBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentRecommendBinding)bind(component, view, R.layout.social_fragment_recommend);
  }
}
