/*
 * Exposes five views of social_view_blog_labels as typed final fields, four TextView and one
 * RecyclerView, with static factories that inflate that layout or wrap a view already inflated
 * from it. Fields are in alphabetical order, which is also the order of their slots in
 * SocialViewBlogLabelsBindingImpl. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.social_view_blog_labels, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the social_view_blog_labels layout.
 */
public abstract class SocialViewBlogLabelsBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView recordText;

  /**
   * The one non-TextView field; the binding only holds a reference to it, and nothing here sets an
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView topicText;

  /**
   * The subclass passes array slots 1 to 5 in this order, with recyclerView in slot 3. Moving it
   * among the TextView parameters would make the casts there throw ClassCastException.
   */
  protected SocialViewBlogLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderText, TextView recordText, RecyclerView recyclerView, TextView symbolText, TextView topicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderText = orderText;
    this.recordText = recordText;
    this.recyclerView = recyclerView;
    this.symbolText = symbolText;
    this.topicText = topicText;
  }

  @NonNull
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is set as the binding's DataBindingComponent; null is allowed.
    return ViewDataBinding.<SocialViewBlogLabelsBinding>inflateInternal(inflater, R.layout.social_view_blog_labels, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewBlogLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout params are applied only once the caller adds
    // the view.
    return ViewDataBinding.<SocialViewBlogLabelsBinding>inflateInternal(inflater, R.layout.social_view_blog_labels, null, false, component);
  }

  public static SocialViewBlogLabelsBinding bind(@NonNull View view) {
    // The view must be the root of a social_view_blog_labels layout, since the layout id selects
    // the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for this layout id.
    return (SocialViewBlogLabelsBinding)bind(component, view, R.layout.social_view_blog_labels);
  }
}
