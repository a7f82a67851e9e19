/*
 * Exposes six views of social_view_blog_image_view_two as typed final fields, four ImageView and
 * two TextView, with static factories that inflate that layout or wrap a view already inflated
 * from it. The fields come in pairs numbered 2 and 3; the blogViewTag pair are images and the
 * tvRightTag pair are text. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.social_view_blog_image_view_two, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
 * Views with ids in the social_view_blog_image_view_two layout.
 */
public abstract class SocialViewBlogImageViewTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blogViewImage2;

  @NonNull
  public final ImageView blogViewImage3;

  /**
   * ImageView, like the two image fields, not TextView as the Tag in the name might suggest.
   */
  @NonNull
  public final ImageView blogViewTag2;

  @NonNull
  public final ImageView blogViewTag3;

  @NonNull
  public final TextView tvRightTag2;

  @NonNull
  public final TextView tvRightTag3;

  /**
   * SocialViewBlogImageViewTwoBindingImpl passes array slots 1 to 6 here in this exact order with
   * matching casts. Changing the order on one side only mixes up views or throws
   * ClassCastException.
   */
  protected SocialViewBlogImageViewTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blogViewImage2, ImageView blogViewImage3, ImageView blogViewTag2, ImageView blogViewTag3, TextView tvRightTag2, TextView tvRightTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogViewImage2 = blogViewImage2;
    this.blogViewImage3 = blogViewImage3;
    this.blogViewTag2 = blogViewTag2;
    this.blogViewTag3 = blogViewTag3;
    this.tvRightTag2 = tvRightTag2;
    this.tvRightTag3 = tvRightTag3;
  }

  @NonNull
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so there is no parent and
    // no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated layout is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is used as the binding's DataBindingComponent; the two-argument inflate below
    // shares the same path with a null parent.
    return ViewDataBinding.<SocialViewBlogImageViewTwoBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root without layout params from a container until the
    // caller adds it.
    return ViewDataBinding.<SocialViewBlogImageViewTwoBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_two, null, false, component);
  }

  public static SocialViewBlogImageViewTwoBinding bind(@NonNull View view) {
    // The view must be the root of a social_view_blog_image_view_two layout, since the layout id
    // chooses the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the library builds the binding registered for this layout id.
    return (SocialViewBlogImageViewTwoBinding)bind(component, view, R.layout.social_view_blog_image_view_two);
  }
}
