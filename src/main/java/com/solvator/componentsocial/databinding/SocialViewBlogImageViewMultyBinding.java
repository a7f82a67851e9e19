/*
 * Exposes ten views of social_view_blog_image_view_multy as typed final fields, six ImageView and
 * four TextView, and offers static factories that inflate that layout or wrap a view already
 * inflated from it. The names do not follow the types: blogViewTag2, 4 and 5 are ImageView, while
 * blogViewTagMore and the tvRightTag fields are TextView. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.social_view_blog_image_view_multy, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the social_view_blog_image_view_multy layout.
 */
public abstract class SocialViewBlogImageViewMultyBinding extends ViewDataBinding {
  /**
   * Image and tag fields come only with the suffixes 2, 4 and 5; this layout has no 1 or 3.
   */
  @NonNull
  public final ImageView blogViewImage2;

  @NonNull
  public final ImageView blogViewImage4;

  @NonNull
  public final ImageView blogViewImage5;

  @NonNull
  public final ImageView blogViewTag2;

  @NonNull
  public final ImageView blogViewTag4;

  @NonNull
  public final ImageView blogViewTag5;

  /**
   * A TextView, unlike the three blogViewTag fields above it.
   */
  @NonNull
  public final TextView blogViewTagMore;

  @NonNull
  public final TextView tvRightTag2;

  @NonNull
  public final TextView tvRightTag4;

  @NonNull
  public final TextView tvRightTag5;

  /**
   * The parameter order is the contract with SocialViewBlogImageViewMultyBindingImpl, which passes
   * array slots 1 to 10 in this order with casts to these types. Reordering one side alone swaps
   * views or throws ClassCastException.
   */
  protected SocialViewBlogImageViewMultyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blogViewImage2, ImageView blogViewImage4, ImageView blogViewImage5, ImageView blogViewTag2, ImageView blogViewTag4, ImageView blogViewTag5, TextView blogViewTagMore, TextView tvRightTag2, TextView tvRightTag4, TextView tvRightTag5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogViewImage2 = blogViewImage2;
    this.blogViewImage4 = blogViewImage4;
    this.blogViewImage5 = blogViewImage5;
    this.blogViewTag2 = blogViewTag2;
    this.blogViewTag4 = blogViewTag4;
    this.blogViewTag5 = blogViewTag5;
    this.blogViewTagMore = blogViewTagMore;
    this.tvRightTag2 = tvRightTag2;
    this.tvRightTag4 = tvRightTag4;
    this.tvRightTag5 = tvRightTag5;
  }

  @NonNull
  public static SocialViewBlogImageViewMultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the inflated root has no parent and keeps no
    // layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogImageViewMultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root to build its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewMultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component becomes the DataBindingComponent for the new binding; null is allowed by the
    // annotation.
    return ViewDataBinding.<SocialViewBlogImageViewMultyBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_multy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewMultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave attaching the view to the caller.
    return ViewDataBinding.<SocialViewBlogImageViewMultyBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_multy, null, false, component);
  }

  public static SocialViewBlogImageViewMultyBinding bind(@NonNull View view) {
    // The view must be the root of a social_view_blog_image_view_multy layout, since the layout id
    // picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewMultyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the library builds the binding registered for this layout id.
    return (SocialViewBlogImageViewMultyBinding)bind(component, view, R.layout.social_view_blog_image_view_multy);
  }
}
