/*
 * Inflates or binds the social_view_blog_news_image layout and returns it as a binding object. The
 * non-deprecated inflate overloads and bind(View) supply DataBindingUtil's default component. They
 * then call the deprecated overloads, which go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, while the concrete subclass maps the views.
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
 * Views with ids in the social_view_blog_news_image layout.
 */
public abstract class SocialViewBlogNewsImageBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the subclass tracks;
   * SocialViewBlogNewsImageBindingImpl passes 0.
   */
  protected SocialViewBlogNewsImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialViewBlogNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root view is not attached and
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialViewBlogNewsImageBinding>inflateInternal(inflater, R.layout.social_view_blog_news_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialViewBlogNewsImageBinding>inflateInternal(inflater, R.layout.social_view_blog_news_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated social_view_blog_news_image layout; the result is
   * cast to this type.
   */
  public static SocialViewBlogNewsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogNewsImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialViewBlogNewsImageBinding)bind(component, view, R.layout.social_view_blog_news_image);
  }
}
