/*
 * Holds typed references to the views of the social_recommend_head layout and provides the static
 * entry points that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.social_recommend_head. Each bind overload ends in ViewDataBinding.bind. Either
 * way, the caller receives a concrete subclass whose constructor has already filled every field.
 * The fields are final and set once, so they point at the same view objects for the binding's
 * whole life. One field, bannerBrandAd, is a binding for an included layout rather than a plain
 * view.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvator.basiclib.roundedimageview.RoundedImageView;
import com.solvator.componentsocial.R;
import com.youth.banner.Banner;

public abstract class SocialRecommendHeadBinding extends ViewDataBinding {
  @NonNull
  public final Banner blogBanner;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ImageView closeConnect;

  @NonNull
  public final ConstraintLayout constLive;

  /**
   * A nested binding for the included social_banner_brand_ad layout, not a view. Its views are
   * reached through it, and its pending work is tracked together with this binding's own.
   */
  @NonNull
  public final SocialBannerBrandAdBinding bannerBrandAd;

  @NonNull
  public final AppCompatTextView liveStatusIcon;

  @NonNull
  public final RoundedImageView liveThumb;

  @NonNull
  public final AppCompatImageView playStatusIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final RecyclerView topBlogRecycler;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView connectHint;

  @NonNull
  public final AppCompatTextView liveSubTitle;

  @NonNull
  public final AppCompatTextView liveTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View bannerDivider;

  @NonNull
  public final View topBlogDivider;

  /**
   * Only subclasses call this, passing views already looked up in the inflated tree in exactly
   * this parameter order. They also pass the number of observed local fields, which the superclass
   * uses to size its listener slots.
   */
  protected SocialRecommendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner blogBanner, ConstraintLayout clConnect, ImageView closeConnect,
      ConstraintLayout constLive, SocialBannerBrandAdBinding bannerBrandAd,
      AppCompatTextView liveStatusIcon, RoundedImageView liveThumb,
      AppCompatImageView playStatusIcon, LottieAnimationView lottieView, RelativeLayout liveLayout,
      RecyclerView topBlogRecycler, TextView connectText, TextView connectHint,
      AppCompatTextView liveSubTitle, AppCompatTextView liveTitle, TextView title,
      View bannerDivider, View topBlogDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogBanner = blogBanner;
    this.clConnect = clConnect;
    this.closeConnect = closeConnect;
    this.constLive = constLive;
    this.bannerBrandAd = bannerBrandAd;
    this.liveStatusIcon = liveStatusIcon;
    this.liveThumb = liveThumb;
    this.playStatusIcon = playStatusIcon;
    this.lottieView = lottieView;
    this.liveLayout = liveLayout;
    this.topBlogRecycler = topBlogRecycler;
    this.connectText = connectText;
    this.connectHint = connectHint;
    this.liveSubTitle = liveSubTitle;
    this.liveTitle = liveTitle;
    this.title = title;
    this.bannerDivider = bannerDivider;
    this.topBlogDivider = topBlogDivider;
  }

  @NonNull
  public static SocialRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil, if any, and returns a view that
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SocialRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater resolves the root's layout_*
    // attributes against no container. The caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SocialRecommendHeadBinding>inflateInternal(inflater, R.layout.social_recommend_head, null, false, component);
  }

  @NonNull
  public static SocialRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets layout parameters be built from that container even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SocialRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the inflated view to root straight away.
    return ViewDataBinding.<SocialRecommendHeadBinding>inflateInternal(inflater, R.layout.social_recommend_head, root, attachToRoot, component);
  }

  public static SocialRecommendHeadBinding bind(@NonNull View view) {
    // Intended for a tree already inflated from social_recommend_head elsewhere, such as by
    // setContentView. The cast in the two-argument form assumes this.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SocialRecommendHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class, and the result is cast to
    // this abstract type.
    return (SocialRecommendHeadBinding)bind(component, view, R.layout.social_recommend_head);
  }
}
