/*
 * Gives typed access to the social_fragment_brand_reviews layout, whose one exposed view is a
 * NoScrollViewPager. The static inflate methods create the view tree and its binding together. The
 * bind methods wrap a view tree that already exists. Each short form passes DataBindingUtil's
 * default component to its longer form, and that longer form does the work through
 * ViewDataBinding.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandReviewsBinding extends ViewDataBinding {
  /**
   * The pager found inside this binding's own root. It is assigned once in the constructor, so
   * later inflates never move it to another tree.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  protected SocialFragmentBrandReviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static SocialFragmentBrandReviewsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandReviewsBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandReviewsBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new tree is added to root at once; with false, root only supplies
    // layout parameters and may be null.
    return (SocialFragmentBrandReviewsBinding)ViewDataBinding.<SocialFragmentBrandReviewsBinding>inflateInternal(inflater, R.layout.social_fragment_brand_reviews, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandReviewsBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialFragmentBrandReviewsBinding)ViewDataBinding.<SocialFragmentBrandReviewsBinding>inflateInternal(inflater, R.layout.social_fragment_brand_reviews, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, because bind matches the
   * view's tag against this layout id.
   */
  public static SocialFragmentBrandReviewsBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandReviewsBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandReviewsBinding)bind(component, view, R.layout.social_fragment_brand_reviews);
  }
}
