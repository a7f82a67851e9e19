/*
 * Declares typed handles to the views of the social_fragment_feed_home layout, plus static methods
 * that inflate or bind that layout. Every inflate or bind method ends in a ViewDataBinding helper
 * that is given this layout id, and that helper creates the concrete subclass. The subclass fills
 * every final field once, at construction. Callers read the fields to set up the header, search
 * row, banner, indicator, pager and refresh control. Nothing in this class observes data, so the
 * fields are its only state.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.databinding.LayoutMainAdBinding;
import com.solvator.basiclib.widget.ad.DragAdvertiseView;
import com.solvator.basiclib.widget.indicator.FeedMagicIndicator;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.scrollview.NestedScrollLayout;
import com.solvator.basiclib.widget.viewpager.HorizontalScrollableHost;
import com.solvator.componentsocial.R;
import com.youth.banner.Banner;

/**
 * Abstract, so only a subclass that maps the inflated views can call the protected constructor;
 * other code gets instances through inflateView or bindView.
 */
public abstract class SocialFragmentFeedHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blogsHeader;

  @NonNull
  public final ImageView blogsSearch;

  @NonNull
  public final ConstraintLayout blogsSearchLayout;

  @NonNull
  public final ViewPager2 blogsViewpager;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTopInfo;

  @NonNull
  public final NestedScrollLayout coordinatorLayout;

  @NonNull
  public final DragAdvertiseView dvAdvertise;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final HorizontalScrollableHost homeBannerParent;

  /**
   * Unlike the other fields, this holds the binding object of an included layout rather than a
   * view; the views inside that include are reached through its own fields.
   */
  @NonNull
  public final LayoutMainAdBinding layoutMainAd;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuTip;

  @NonNull
  public final ImageView ivSendBlog;

  @NonNull
  public final DividerLine lineBanner;

  @NonNull
  public final FeedMagicIndicator magicIndicator;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  @NonNull
  public final TextView tvBlogSearch;

  /**
   * Stores each handle exactly as passed; _localFieldCount goes to the superclass, which sizes its
   * observer slots by it (the subclass passes 1, for the included binding).
   */
  protected SocialFragmentFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blogsHeader, ImageView blogsSearch, ConstraintLayout blogsSearchLayout,
      ViewPager2 blogsViewpager, ConstraintLayout clMenu, ConstraintLayout clTopInfo,
      NestedScrollLayout coordinatorLayout, DragAdvertiseView dvAdvertise, Banner homeBanner,
      HorizontalScrollableHost homeBannerParent, LayoutMainAdBinding layoutMainAd,
      ImageView ivMenu, ImageView ivMenuTip, ImageView ivSendBlog, DividerLine lineBanner,
      FeedMagicIndicator magicIndicator, SwipeRefreshLayout srRefreshLayout,
      TextView tvBlogSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogsHeader = blogsHeader;
    this.blogsSearch = blogsSearch;
    this.blogsSearchLayout = blogsSearchLayout;
    this.blogsViewpager = blogsViewpager;
    this.clMenu = clMenu;
    this.clTopInfo = clTopInfo;
    this.coordinatorLayout = coordinatorLayout;
    this.dvAdvertise = dvAdvertise;
    this.homeBanner = homeBanner;
    this.homeBannerParent = homeBannerParent;
    this.layoutMainAd = layoutMainAd;
    this.ivMenu = ivMenu;
    this.ivMenuTip = ivMenuTip;
    this.ivSendBlog = ivSendBlog;
    this.lineBanner = lineBanner;
    this.magicIndicator = magicIndicator;
    this.srRefreshLayout = srRefreshLayout;
    this.tvBlogSearch = tvBlogSearch;
  }

  /**
   * Uses the default component and lets the two-argument inflateViewWithComponent pass a null
   * parent with attachToRoot false, so the returned root has no parent.
   */
  @NonNull
  public static SocialFragmentFeedHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the one-argument form but with a parent from the caller: with attachToRoot true the
   * inflated root is added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static SocialFragmentFeedHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument inflate paths end here; component and the social_fragment_feed_home layout
   * id go to inflateInternal, which produces the concrete binding.
   */
  @Deprecated
  @NonNull
  public static SocialFragmentFeedHomeBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentFeedHomeBinding>inflateInternal(inflater, R.layout.social_fragment_feed_home, root, attachToRoot, component);
  }

  /**
   * Fixes a null parent and attachToRoot false, the shape that inflateView(inflater) relies on.
   */
  @Deprecated
  @NonNull
  public static SocialFragmentFeedHomeBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentFeedHomeBinding>inflateInternal(inflater, R.layout.social_fragment_feed_home, null, false, component);
  }

  public static SocialFragmentFeedHomeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentFeedHomeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind works from the view and the layout id, and its result is cast to this type.
    return (SocialFragmentFeedHomeBinding)bind(component, view, R.layout.social_fragment_feed_home);
  }
}
