/*
 * Exposes the ImageView blogViewImage1, the ImageView blogViewTag5 and the TextView tvRightTag of
 * social_view_blog_image_view_single as typed final fields. Its static factories either inflate
 * that layout or wrap a view already inflated from it. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.social_view_blog_image_view_single, and the overloads without a component use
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
 * Views with ids in the social_view_blog_image_view_single layout.
 */
public abstract class SocialViewBlogImageViewSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blogViewImage1;

  /**
   * An ImageView despite the Tag in its name, and numbered 5 while the image is numbered 1.
   */
  @NonNull
  public final ImageView blogViewTag5;

  @NonNull
  public final TextView tvRightTag;

  /**
   * Parameter order must match SocialViewBlogImageViewSingleBindingImpl, which passes array slots
   * 1, 2 and 3 here in that order. Swapping two parameters of different types fails the casts
   * there at runtime.
   */
  protected SocialViewBlogImageViewSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blogViewImage1, ImageView blogViewTag5, TextView tvRightTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogViewImage1 = blogViewImage1;
    this.blogViewTag5 = blogViewTag5;
    this.tvRightTag = tvRightTag;
  }

  @NonNull
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the layout is inflated with no parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build the inflated view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component becomes the binding's DataBindingComponent; the @Deprecated overloads that take it
    // are the ones the others delegate to.
    return ViewDataBinding.<SocialViewBlogImageViewSingleBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout params are not applied until the caller adds the
    // view somewhere.
    return ViewDataBinding.<SocialViewBlogImageViewSingleBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_single, null, false, component);
  }

  public static SocialViewBlogImageViewSingleBinding bind(@NonNull View view) {
    // Expects the root view of a social_view_blog_image_view_single layout; the layout id, not the
    // view, selects the class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (SocialViewBlogImageViewSingleBinding)bind(component, view, R.layout.social_view_blog_image_view_single);
  }
}
