/*
 * Declares the pager and indicator handles of the brand home layout and the static ways of getting
 * its binding: inflating R.layout.social_fragment_brand_home, detached or under a parent, or
 * binding a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Each path casts the returned ViewDataBinding to this
 * type.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.widget.indicator.FeedMagicIndicator;
import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandHomeBinding extends ViewDataBinding {

  @NonNull
  public final FeedMagicIndicator feedIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The pager comes before the indicator here, the reverse of the field order. The two have
   * different types, so a swap fails to compile rather than mixing them up.
   */
  protected SocialFragmentBrandHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager, FeedMagicIndicator feedIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.feedIndicator = feedIndicator;
  }

  @NonNull
  public static SocialFragmentBrandHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SocialFragmentBrandHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_home, null, false, component);
  }

  @NonNull
  public static SocialFragmentBrandHomeBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomeBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, root is used only for layout parameters and the tree is not added
    // to it.
    return (SocialFragmentBrandHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_home, root, attachToParent, component);
  }

  public static SocialFragmentBrandHomeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandHomeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that is the root of this layout; no new views are created.
    return (SocialFragmentBrandHomeBinding)ViewDataBinding.bind(component, view, R.layout.social_fragment_brand_home);
  }
}
