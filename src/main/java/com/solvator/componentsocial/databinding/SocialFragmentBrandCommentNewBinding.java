/*
 * Declares the view handles of the brand comment layout and the static inflate and bind entry
 * points for R.layout.social_fragment_brand_comment_new. Inflation builds a fresh tree, detached
 * or under a given parent, while binding wraps an existing tree. The overloads without a component
 * supply DataBindingUtil's default one and hand off to the deprecated overloads, and each path
 * casts the ViewDataBinding result to this type.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandNestedRecyclerView;

public abstract class SocialFragmentBrandCommentNewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerPopular;

  @NonNull
  public final RelativeLayout rlTab;

  /**
   * Typed as BrandNestedRecyclerView rather than a plain RecyclerView, so code using this field
   * can rely on that subclass.
   */
  @NonNull
  public final BrandNestedRecyclerView brandRecycler;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Subclasses must keep this parameter order: constraintLayout, recyclerPopular, rlTab,
   * brandRecycler, then tvFilter, tvTitle, the divider and the pager. tvFilter and tvTitle share a
   * type, so passing them swapped would still compile but would put each text view in the other's
   * field.
   */
  protected SocialFragmentBrandCommentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerPopular,
      RelativeLayout rlTab, BrandNestedRecyclerView brandRecycler, TextView tvFilter,
      TextView tvTitle, View viewDivider, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerPopular = recyclerPopular;
    this.rlTab = rlTab;
    this.brandRecycler = brandRecycler;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SocialFragmentBrandCommentNewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandCommentNewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives an unattached tree, and the cast throws ClassCastException if
    // the binding returned is of another type.
    return (SocialFragmentBrandCommentNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_comment_new, null, false, component);
  }

  @NonNull
  public static SocialFragmentBrandCommentNewBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandCommentNewBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (SocialFragmentBrandCommentNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_comment_new, root, attachToParent, component);
  }

  /**
   * For a view already inflated from this layout; nothing new is inflated.
   */
  public static SocialFragmentBrandCommentNewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandCommentNewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandCommentNewBinding)ViewDataBinding.bind(component, view, R.layout.social_fragment_brand_comment_new);
  }
}
