/*
 * Declares the view handles of the blogs screen layout and the static entry points that produce a
 * binding for it. The inflate methods build the view tree from R.layout.social_fragment_blogs,
 * either detached or under a given parent, while the bind methods wrap a view that already exists.
 * Each path goes through ViewDataBinding and casts the result to this type. The overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.databinding.LayoutMainAdBinding;
import com.solvator.basiclib.widget.ad.DragAdvertiseView;
import com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

public abstract class SocialFragmentBlogsBinding extends ViewDataBinding {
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
  public final DragAdvertiseView dvAdvertise;

  /**
   * Unlike the other fields, this holds the binding of an included layout rather than a view, so
   * the included layout's own views are reached through it.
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
  public final DividerLine tabBottomeLine;

  @NonNull
  public final DrawerCompatMagicIndicator tabMagicIndicator;

  @NonNull
  public final TextView tvBlogSearch;

  /**
   * Assigned from the constructor parameter that sits between blogsViewpager and clMenu, not in
   * declaration order.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order is fixed and differs from the field order, with rootLayout coming fifth, so a
   * subclass must pass each view in the matching position. blogsHeader, blogsSearchLayout,
   * rootLayout and clMenu are all ConstraintLayout, so passing two of them swapped would still
   * compile but would put the wrong view in a field.
   */
  protected SocialFragmentBlogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blogsHeader, ImageView blogsSearch, ConstraintLayout blogsSearchLayout,
      ViewPager2 blogsViewpager, ConstraintLayout rootLayout, ConstraintLayout clMenu, DragAdvertiseView dvAdvertise,
      LayoutMainAdBinding layoutMainAd, ImageView ivMenu, ImageView ivMenuTip, ImageView ivSendBlog,
      DividerLine tabBottomeLine, DrawerCompatMagicIndicator tabMagicIndicator,
      TextView tvBlogSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogsHeader = blogsHeader;
    this.blogsSearch = blogsSearch;
    this.blogsSearchLayout = blogsSearchLayout;
    this.blogsViewpager = blogsViewpager;
    this.rootLayout = rootLayout;
    this.clMenu = clMenu;
    this.dvAdvertise = dvAdvertise;
    this.layoutMainAd = layoutMainAd;
    this.ivMenu = ivMenu;
    this.ivMenuTip = ivMenuTip;
    this.ivSendBlog = ivSendBlog;
    this.tabBottomeLine = tabBottomeLine;
    this.tabMagicIndicator = tabMagicIndicator;
    this.tvBlogSearch = tvBlogSearch;
  }

  @NonNull
  public static SocialFragmentBlogsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBlogsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree without attaching it anywhere. The cast throws
    // ClassCastException if the binding returned is of another type.
    return (SocialFragmentBlogsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_blogs, null, false, component);
  }

  @NonNull
  public static SocialFragmentBlogsBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBlogsBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (SocialFragmentBlogsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_blogs, root, attachToParent, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the view is expected to be the
   * root of R.layout.social_fragment_blogs.
   */
  public static SocialFragmentBlogsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBlogsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBlogsBinding)ViewDataBinding.bind(component, view, R.layout.social_fragment_blogs);
  }
}
