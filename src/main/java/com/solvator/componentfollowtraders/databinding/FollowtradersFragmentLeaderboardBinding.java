/*
 * Exposes the nine views of the leaderboard layout: the header containers, the menu and screening
 * icons, a marker view, the search text, the indicator and the view pager. Callers get a binding
 * either by inflating the layout through one of the inflate overloads or by wrapping an existing
 * root with bind. All paths reach ViewDataBinding with this layout's resource id, and the concrete
 * subclass built there assigns every field once in the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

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
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.followtraders_fragment_leaderboard. The ranking tab: the header with menu and search, the tab strip and the pages.
 */
public abstract class FollowtradersFragmentLeaderboardBinding extends ViewDataBinding {
  /**
   * Fields follow the alphabetical order of their ids, which is also the constructor's parameter
   * order and the slot order the concrete binding casts from.
   */
  @NonNull
  public final ConstraintLayout blogsSearchLayout;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clMenu;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View filterPoint;

  @NonNull
  public final ImageView ivMenuTip;

  @NonNull
  public final ImageView ivScreening;

  /**
   * Indicator widget from the MagicIndicator library; nothing here links it to the view pager
   * below.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBlogSearch;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The nine views arrive by position, so swapping two arguments of the same type, such as the
   * three ConstraintLayouts or the two ImageViews, would still compile but bind the wrong views.
   */
  protected FollowtradersFragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blogsSearchLayout,
      ConstraintLayout clHead,
      ConstraintLayout clMenu,
      View filterPoint,
      ImageView ivMenuTip,
      ImageView ivScreening,
      MagicIndicator magicIndicator,
      TextView tvBlogSearch,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogsSearchLayout = blogsSearchLayout;
    this.clHead = clHead;
    this.clMenu = clMenu;
    this.filterPoint = filterPoint;
    this.ivMenuTip = ivMenuTip;
    this.ivScreening = ivScreening;
    this.magicIndicator = magicIndicator;
    this.tvBlogSearch = tvBlogSearch;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FollowtradersFragmentLeaderboardBinding>inflateInternal(inflater, R.layout.followtraders_fragment_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and gets no parent layout parameters.
    return ViewDataBinding.<FollowtradersFragmentLeaderboardBinding>inflateInternal(inflater, R.layout.followtraders_fragment_leaderboard, null, false, component);
  }

  public static FollowtradersFragmentLeaderboardBinding bind(@NonNull View view) {
    // Wraps an existing root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of followtraders_fragment_leaderboard, because the result is cast to this type.
   */
  @Deprecated
  public static FollowtradersFragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowtradersFragmentLeaderboardBinding)bind(component, view, R.layout.followtraders_fragment_leaderboard);
  }
}
