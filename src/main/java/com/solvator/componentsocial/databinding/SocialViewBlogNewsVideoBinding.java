/*
 * Inflates or binds the social_view_blog_news_video layout and returns it as a binding object. The
 * non-deprecated inflate overloads and bind(View) fill in DataBindingUtil's default component.
 * They then delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, while the concrete subclass does the view mapping.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the social_view_blog_news_video layout.
 */
public abstract class SocialViewBlogNewsVideoBinding extends ViewDataBinding {
  /**
   * The local field count tells ViewDataBinding how many observable fields to track;
   * SocialViewBlogNewsVideoBindingImpl passes 0.
   */
  protected SocialViewBlogNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the inflated root is detached and has no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialViewBlogNewsVideoBinding>inflateInternal(inflater, R.layout.social_view_blog_news_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialViewBlogNewsVideoBinding>inflateInternal(inflater, R.layout.social_view_blog_news_video, null, false, component);
  }

  /**
   * The view has to be the root of an inflated social_view_blog_news_video layout; the result is
   * cast to this type.
   */
  public static SocialViewBlogNewsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialViewBlogNewsVideoBinding)bind(component, view, R.layout.social_view_blog_news_video);
  }
}
