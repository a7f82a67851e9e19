/*
 * Exposes the two ImageView fields ivBlogVideo and ivBlogVideoPlay of
 * social_view_blog_image_view_video, with static factories that inflate that layout or wrap a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.social_view_blog_image_view_video. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the social_view_blog_image_view_video layout.
 */
public abstract class SocialViewBlogImageViewVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBlogVideo;

  @NonNull
  public final ImageView ivBlogVideoPlay;

  /**
   * SocialViewBlogImageViewVideoBindingImpl passes array slot 1 as ivBlogVideo and slot 2 as
   * ivBlogVideoPlay. Both are ImageView, so swapping them compiles and runs but exchanges the two
   * views.
   */
  protected SocialViewBlogImageViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBlogVideo, ImageView ivBlogVideoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlogVideo = ivBlogVideo;
    this.ivBlogVideoPlay = ivBlogVideoPlay;
  }

  @NonNull
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the inflated root has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component becomes this binding's DataBindingComponent; null is permitted.
    return ViewDataBinding.<SocialViewBlogImageViewVideoBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, with no layout params from a container.
    return ViewDataBinding.<SocialViewBlogImageViewVideoBinding>inflateInternal(inflater, R.layout.social_view_blog_image_view_video, null, false, component);
  }

  public static SocialViewBlogImageViewVideoBinding bind(@NonNull View view) {
    // Expects the root of a social_view_blog_image_view_video layout, because the layout id picks
    // the class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building the binding registered for this layout id.
    return (SocialViewBlogImageViewVideoBinding)bind(component, view, R.layout.social_view_blog_image_view_video);
  }
}
