/*
 * Gives typed access to the views of the social_banner_brand_ad layout: a ConstraintLayout, two
 * TextViews, a RecyclerView and a HorizontalScrollableHost. The plain static factories pass
 * DataBindingUtil's default component to the deprecated variants. Those variants inflate with
 * ViewDataBinding.inflateInternal or wrap an existing root through bind using this layout id, and
 * cast the result to this type.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.viewpager.HorizontalScrollableHost;
import com.solvator.componentsocial.R;

public abstract class SocialBannerBrandAdBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollableHost brandParent;

  /**
   * The Impl fills clBrandAd from slot 0, the root, so it is the same view the binding was built
   * on.
   */
  @NonNull
  public final ConstraintLayout clBrandAd;

  @NonNull
  public final RecyclerView rvBrandAd;

  @NonNull
  public final TextView tvBrandAdTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Each field is set once here from the Impl's slot array; the field count is passed to
   * ViewDataBinding unchanged.
   */
  protected SocialBannerBrandAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollableHost brandParent, ConstraintLayout clBrandAd,
      RecyclerView rvBrandAd, TextView tvBrandAdTitle, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandParent = brandParent;
    this.clBrandAd = clBrandAd;
    this.rvBrandAd = rvBrandAd;
    this.tvBrandAdTitle = tvBrandAdTitle;
    this.tvMore = tvMore;
  }

  @NonNull
  public static SocialBannerBrandAdBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialBannerBrandAdBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }

  public static SocialBannerBrandAdBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialBannerBrandAdBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // A non-null parent supplies the layout parameters for the root; attachToParent decides
    // whether the root is also added to that parent.
    return ((SocialBannerBrandAdBinding)(ViewDataBinding.<SocialBannerBrandAdBinding>inflateInternal(inflater, R.layout.social_banner_brand_ad, parent, attachToParent, component)));
  }

  @Deprecated
  @NonNull
  public static SocialBannerBrandAdBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((SocialBannerBrandAdBinding)(ViewDataBinding.<SocialBannerBrandAdBinding>inflateInternal(inflater, R.layout.social_banner_brand_ad, null, false, component)));
  }

  @Deprecated
  public static SocialBannerBrandAdBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a root already inflated from social_banner_brand_ad; the cast relies on the view
    // coming from that layout.
    return (SocialBannerBrandAdBinding)bind(component, view, R.layout.social_banner_brand_ad);
  }
}
