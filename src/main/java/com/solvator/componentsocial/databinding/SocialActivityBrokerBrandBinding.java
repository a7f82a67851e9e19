/*
 * Declares the binding type for the broker brand layout, exposing its views as public final fields
 * so that screen code can reach them without lookups by id. The fields cover layouts, image and
 * text views of several kinds, dividers, two RecyclerViews, a MagicIndicator and a pager, plus the
 * module's own widgets. A concrete subclass supplies every view through the constructor in one
 * fixed parameter order. The static inflate and bind methods are the ways to obtain an instance,
 * and all of them go through the layout's resource id.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.roundedimageview.RoundedImageView;
import com.solvator.basiclib.widget.empty.CommonEmptyView;
import com.solvator.basiclib.widget.im.FindTeamView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.scrollview.NestedScrollLayout;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandActionButton;
import com.solvator.componentsocial.widget.BrandScoreWrapper;
import com.solvator.componentsocial.widget.CertificationIconView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityBrokerBrandBinding extends ViewDataBinding {
  @NonNull
  public final BrandActionButton brandActionButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  @NonNull
  public final ConstraintLayout middleConstraintLayout;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final DiscussionAvatarView discussionAvatarView;

  @NonNull
  public final FindTeamView findTeamView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RoundedImageView roundedImageView;

  /**
   * Several fields share a type, as these three ImageView fields do. Because the constructor takes
   * them by position, swapping two arguments still compiles but binds each field to the other's
   * view.
   */
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final AppCompatImageView leftCompatImageView;

  @NonNull
  public final AppCompatImageView rightCompatImageView;

  @NonNull
  public final RoundedImageView avatarRoundedImageView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * The same positional rule applies to the three DividerLine fields.
   */
  @NonNull
  public final DividerLine firstDividerLine;

  @NonNull
  public final DividerLine secondDividerLine;

  @NonNull
  public final DividerLine thirdDividerLine;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollLayout nestedScrollLayout;

  /**
   * The same applies to the three PriceTextView fields; only their place in the constructor tells
   * them apart.
   */
  @NonNull
  public final PriceTextView firstPriceTextView;

  @NonNull
  public final PriceTextView secondPriceTextView;

  @NonNull
  public final PriceTextView thirdPriceTextView;

  /**
   * This is a same-typed pair with secondRecyclerView, so argument order alone decides which view
   * each field holds.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final BrandScoreWrapper brandScoreWrapper;

  @NonNull
  public final TextView firstTextView;

  /**
   * It pairs with secondCertificationIconView by position in the constructor.
   */
  @NonNull
  public final CertificationIconView firstCertificationIconView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SuperExpandTextView superExpandTextView;

  @NonNull
  public final AppCompatTextView firstCompatTextView;

  @NonNull
  public final AppCompatTextView secondCompatTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Typed as a plain View, as are secondView and thirdView, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final CertificationIconView secondCertificationIconView;

  @NonNull
  public final View secondView;

  @NonNull
  public final CommonEmptyView commonEmptyView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final NoTouchScrollViewpager noTouchScrollViewpager;

  /**
   * _localFieldCount is passed straight to the library to say how many observable fields the
   * binding tracks. The views follow in the exact order the subclass passes them.
   */
  protected SocialActivityBrokerBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandActionButton brandActionButton, AppCompatTextView titleTextView,
      ConstraintLayout topConstraintLayout, ConstraintLayout middleConstraintLayout,
      ConstraintLayout bottomConstraintLayout, DiscussionAvatarView discussionAvatarView,
      FindTeamView findTeamView, FrameLayout frameLayout, RelativeLayout relativeLayout,
      MagicIndicator magicIndicator, RoundedImageView roundedImageView, ImageView leftImageView,
      ImageView centerImageView, ImageView rightImageView, AppCompatImageView leftCompatImageView,
      AppCompatImageView rightCompatImageView, RoundedImageView avatarRoundedImageView,
      ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
      DividerLine firstDividerLine, DividerLine secondDividerLine, DividerLine thirdDividerLine,
      LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout,
      NestedScrollLayout nestedScrollLayout, PriceTextView firstPriceTextView,
      PriceTextView secondPriceTextView, PriceTextView thirdPriceTextView,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      BrandScoreWrapper brandScoreWrapper, TextView firstTextView,
      CertificationIconView firstCertificationIconView, TextView secondTextView,
      SuperExpandTextView superExpandTextView, AppCompatTextView firstCompatTextView,
      AppCompatTextView secondCompatTextView, TextView thirdTextView, View firstView,
      CertificationIconView secondCertificationIconView, View secondView,
      CommonEmptyView commonEmptyView, View thirdView,
      NoTouchScrollViewpager noTouchScrollViewpager) {
    // super must run first, so while the parent constructor runs, every view field here is still
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandActionButton = brandActionButton;
    this.titleTextView = titleTextView;
    this.topConstraintLayout = topConstraintLayout;
    this.middleConstraintLayout = middleConstraintLayout;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.discussionAvatarView = discussionAvatarView;
    this.findTeamView = findTeamView;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.magicIndicator = magicIndicator;
    this.roundedImageView = roundedImageView;
    this.leftImageView = leftImageView;
    this.centerImageView = centerImageView;
    this.rightImageView = rightImageView;
    this.leftCompatImageView = leftCompatImageView;
    this.rightCompatImageView = rightCompatImageView;
    this.avatarRoundedImageView = avatarRoundedImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstDividerLine = firstDividerLine;
    this.secondDividerLine = secondDividerLine;
    this.thirdDividerLine = thirdDividerLine;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayout = linearLayout;
    this.nestedScrollLayout = nestedScrollLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.secondPriceTextView = secondPriceTextView;
    this.thirdPriceTextView = thirdPriceTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.brandScoreWrapper = brandScoreWrapper;
    this.firstTextView = firstTextView;
    this.firstCertificationIconView = firstCertificationIconView;
    this.secondTextView = secondTextView;
    this.superExpandTextView = superExpandTextView;
    this.firstCompatTextView = firstCompatTextView;
    this.secondCompatTextView = secondCompatTextView;
    this.thirdTextView = thirdTextView;
    this.firstView = firstView;
    this.secondCertificationIconView = secondCertificationIconView;
    this.secondView = secondView;
    this.commonEmptyView = commonEmptyView;
    this.thirdView = thirdView;
    this.noTouchScrollViewpager = noTouchScrollViewpager;
  }

  /**
   * Uses the library's default component and no parent, so the inflated view gets no container
   * layout params.
   */
  @NonNull
  public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as a plain Object. It forwards with a null,
   * unattached parent.
   */
  @Deprecated
  @NonNull
  public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  /**
   * When attachToRoot is true and root is not null, the new view is added to root; either way, the
   * binding is returned rather than the view.
   */
  @NonNull
  public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id decides both what is inflated and which
    // binding class the library builds.
    return ViewDataBinding.<SocialActivityBrokerBrandBinding>inflateInternal(inflater, R.layout.social_activity_broker_brand, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout by other means. It uses the library's default
   * component.
   */
  public static SocialActivityBrokerBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityBrokerBrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of social_activity_broker_brand, so that the
    // library returns this layout's binding type.
    return (SocialActivityBrokerBrandBinding)bind(component, view, R.layout.social_activity_broker_brand);
  }
}
