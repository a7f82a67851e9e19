/*
 * Gives typed access to the twenty-six views of the activity_follow_star_home layout, stored as
 * final fields. These include an AppBarLayout with a CollapsingToolbarLayout inside a
 * CoordinatorLayout, custom follow-star filter, rank and list widgets, a MarqueeView, a
 * MagicIndicator with a ViewPager, nine DefaultTextViews, four plain Views and two ImageViews. The
 * inflate overloads build the layout from XML, and the bind overloads wrap an existing view. The
 * overloads without a component forward DataBindingUtil's default component to deprecated
 * overloads that call ViewDataBinding. A concrete subclass passes the views to the protected
 * constructor, which stores each once.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.textview.DefaultTextView;
import com.solvator.componentuser.widget.FollowStarFilterView;
import com.solvator.componentuser.widget.FollowStarsRankView;
import com.solvator.componentuser.widget.FollowStarsView;
import com.solvator.widget.marquee.MarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract: only a subclass that locates the views in the inflated hierarchy can create an
 * instance, through the protected constructor.
 */
public abstract class ActivityFollowStarHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AvatarViewPlus avatarView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * dividerOne, dividerTwo, dividerViewFour and dividerViewThree are all typed as plain View, so
   * the compiler does not distinguish them in the constructor.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerViewFour;

  @NonNull
  public final View dividerViewThree;

  @NonNull
  public final FollowStarFilterView filterView;

  @NonNull
  public final FollowStarsRankView rankView;

  @NonNull
  public final FollowStarsView recyclerViews;

  /**
   * A ConstraintLayout taken from its own constructor argument; it is a separate parameter from
   * the _root view passed to the superclass.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * showMoreImage and showMoreImage1 are two distinct ImageView fields, each with its own
   * constructor argument.
   */
  @NonNull
  public final ImageView showMoreImage;

  @NonNull
  public final ImageView showMoreImage1;

  @NonNull
  public final MarqueeView textSwitcher;

  /**
   * Nine fields share the DefaultTextView type; their names, not their types, tell them apart.
   */
  @NonNull
  public final DefaultTextView textView;

  @NonNull
  public final DefaultTextView textViewFive;

  @NonNull
  public final DefaultTextView textViewFour;

  @NonNull
  public final DefaultTextView textViewNine;

  @NonNull
  public final DefaultTextView textViewOne;

  @NonNull
  public final DefaultTextView textViewSeven;

  @NonNull
  public final DefaultTextView textViewSix;

  @NonNull
  public final DefaultTextView textViewThree;

  @NonNull
  public final DefaultTextView textViewTwo;

  @NonNull
  public final MagicIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow field-name order. Four View, two ImageView and nine DefaultTextView
   * parameters share types, so a misordered argument compiles yet wires a field to the wrong view.
   * When the layout gains or loses a view, keep the field, this parameter and its assignment in
   * step.
   */
  protected ActivityFollowStarHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AvatarViewPlus avatarView,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      View dividerOne, View dividerTwo, View dividerViewFour, View dividerViewThree,
      FollowStarFilterView filterView, FollowStarsRankView rankView,
      FollowStarsView recyclerViews, ConstraintLayout rootLayout, ImageView showMoreImage,
      ImageView showMoreImage1, MarqueeView textSwitcher, DefaultTextView textView,
      DefaultTextView textViewFive, DefaultTextView textViewFour, DefaultTextView textViewNine,
      DefaultTextView textViewOne, DefaultTextView textViewSeven, DefaultTextView textViewSix,
      DefaultTextView textViewThree, DefaultTextView textViewTwo, MagicIndicator viewPagerIndicator,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.avatarView = avatarView;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerViewFour = dividerViewFour;
    this.dividerViewThree = dividerViewThree;
    this.filterView = filterView;
    this.rankView = rankView;
    this.recyclerViews = recyclerViews;
    this.rootLayout = rootLayout;
    this.showMoreImage = showMoreImage;
    this.showMoreImage1 = showMoreImage1;
    this.textSwitcher = textSwitcher;
    this.textView = textView;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewNine = textViewNine;
    this.textViewOne = textViewOne;
    this.textViewSeven = textViewSeven;
    this.textViewSix = textViewSix;
    this.textViewThree = textViewThree;
    this.textViewTwo = textViewTwo;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFollowStarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so it matches the deprecated overload given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowStarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and no attaching give a detached root for the caller to place.
    return ViewDataBinding.<ActivityFollowStarHomeBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_follow_star_home, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityFollowStarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach flag on, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowStarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent true the inflated root is added to parent; the binding is returned in
    // either case.
    return ViewDataBinding.<ActivityFollowStarHomeBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_follow_star_home, parent, attachToParent, _bindingComponent);
  }

  public static ActivityFollowStarHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowStarHomeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the binding that ViewDataBinding.bind yields for this layout id; this method checks
    // nothing itself.
    return (ActivityFollowStarHomeBinding)bind(_bindingComponent, view, com.solvator.componentuser.R.layout.activity_follow_star_home);
  }
}
