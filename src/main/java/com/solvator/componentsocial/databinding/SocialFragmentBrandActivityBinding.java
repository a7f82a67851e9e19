/*
 * Holds the three view handles of the brand activity layout and the static ways of getting a
 * binding for it: inflating R.layout.social_fragment_brand_activity, detached or under a parent,
 * or binding a view already inflated from it. Methods without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Every path casts the
 * ViewDataBinding it gets back to this type.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandActivityBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvPopTitle;

  /**
   * Views arrive in the order recycler, close icon, title, and a subclass must pass them in that
   * order. Each has a different type, so a swap fails to compile rather than mixing the views up.
   */
  protected SocialFragmentBrandActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView brandRecycler, AppCompatImageView ivClose,
      AppCompatTextView tvPopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandRecycler = brandRecycler;
    this.ivClose = ivClose;
    this.tvPopTitle = tvPopTitle;
  }

  @NonNull
  public static SocialFragmentBrandActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SocialFragmentBrandActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_activity, null, false, component);
  }

  @NonNull
  public static SocialFragmentBrandActivityBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true, the inflated tree is added to root. With false, root only
    // supplies layout parameters and nothing is attached.
    return inflateViewAttachedWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandActivityBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (SocialFragmentBrandActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_activity, root, attachToParent, component);
  }

  public static SocialFragmentBrandActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Works on an existing view rather than inflating one; the view should be the root of this
    // layout. The result is cast to this type, so a binding of any other layout makes the cast
    // throw.
    return (SocialFragmentBrandActivityBinding)ViewDataBinding.bind(component, view, R.layout.social_fragment_brand_activity);
  }
}
