/*
 * Gives typed access to the views of the social_fragment_brief_introduction layout. That layout is
 * a scrolling brief-introduction page with header, history, more-info, business and contact
 * sections. It also holds one nested SocialViewHomeBriefBinding for an included layout. The
 * constructor only stores references handed over by the concrete subclass, which decides which
 * mapped slot fills each parameter. The static methods either inflate this layout or wrap an
 * existing tree of it, using DataBindingUtil's default component unless one is given.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.RoundRectImageView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

public abstract class SocialFragmentBriefIntroductionBinding extends ViewDataBinding {
  /**
   * Holds the view whose id is cl_head_view, even though the field is named llHead.
   */
  @NonNull
  public final LinearLayoutCompat llHead;

  /**
   * Holds the RelativeLayout whose id is constraintLayout, despite the field's name and the view's
   * type.
   */
  @NonNull
  public final RelativeLayout clHeadContent;

  /**
   * This view's id is divider_line, and the separate field dividerLine02 holds the view whose id
   * is divider_line_02.
   */
  @NonNull
  public final DividerLine dividerLine;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View dividerLine02;

  @NonNull
  public final RoundRectImageView ivBriefIntro;

  /**
   * Mapped from the id ll_businnes, spelled exactly so in the layout.
   */
  @NonNull
  public final LinearLayout llBusiness;

  /**
   * Has id ll_history. The header and history content sits next to tvEmptyHint, which has id
   * tv_empty_hint.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayoutCompat llMoreInfo;

  /**
   * Has no id of its own. It is found by tag and is the container holding the included
   * social_view_home_brief layout.
   */
  @NonNull
  public final LinearLayoutCompat llExtra;

  @NonNull
  public final LinearLayoutCompat llPlatformServer;

  @NonNull
  public final RelativeLayout rlMoreTitle;

  /**
   * This is the root of the whole layout, so scrollView and getRoot() are the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBriefIntroDesc;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvCompanyCount;

  @NonNull
  public final AppCompatTextView tvContactAddress;

  @NonNull
  public final AppCompatTextView tvContactEmail;

  @NonNull
  public final AppCompatTextView tvContactPhone;

  @NonNull
  public final AppCompatTextView tvCountryOfRegistration;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDifferenceType;

  /**
   * The text view with id tv_empty_hint.
   */
  @NonNull
  public final AppCompatTextView tvEmptyHint;

  @NonNull
  public final AppCompatTextView tvManagementModel;

  @NonNull
  public final AppCompatTextView tvMaximumLeverage;

  @NonNull
  public final AppCompatTextView tvMinimumDeposit;

  @NonNull
  public final AppCompatTextView tvPlatformServer;

  @NonNull
  public final AppCompatTextView tvPlatformSoftware;

  /**
   * A nested binding, not a View. It is observed as local field 0, so some of its changes are
   * forwarded to the enclosing binding.
   */
  @NonNull
  public final SocialViewHomeBriefBinding socialViewHomeBrief;

  /**
   * Parameters arrive in exactly the order the concrete subclass passes them. Adding or removing a
   * view means changing the same position in both places, or views will be cast into the wrong
   * fields.
   */
  protected SocialFragmentBriefIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llHead, RelativeLayout clHeadContent,
      DividerLine dividerLine, View dividerLine02, RoundRectImageView ivBriefIntro,
      LinearLayout llBusiness, LinearLayout llHistory, LinearLayoutCompat llMoreInfo,
      LinearLayoutCompat llExtra, LinearLayoutCompat llPlatformServer,
      RelativeLayout rlMoreTitle, NestedScrollView scrollView, AppCompatTextView tvBriefIntroDesc,
      AppCompatTextView tvCompany, AppCompatTextView tvCompanyCount,
      AppCompatTextView tvContactAddress, AppCompatTextView tvContactEmail,
      AppCompatTextView tvContactPhone, AppCompatTextView tvCountryOfRegistration,
      AppCompatTextView tvCreateTime, AppCompatTextView tvDifferenceType,
      AppCompatTextView tvEmptyHint, AppCompatTextView tvManagementModel,
      AppCompatTextView tvMaximumLeverage, AppCompatTextView tvMinimumDeposit,
      AppCompatTextView tvPlatformServer, AppCompatTextView tvPlatformSoftware,
      SocialViewHomeBriefBinding socialViewHomeBrief) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.clHeadContent = clHeadContent;
    this.dividerLine = dividerLine;
    this.dividerLine02 = dividerLine02;
    this.ivBriefIntro = ivBriefIntro;
    this.llBusiness = llBusiness;
    this.llHistory = llHistory;
    this.llMoreInfo = llMoreInfo;
    this.llExtra = llExtra;
    this.llPlatformServer = llPlatformServer;
    this.rlMoreTitle = rlMoreTitle;
    this.scrollView = scrollView;
    this.tvBriefIntroDesc = tvBriefIntroDesc;
    this.tvCompany = tvCompany;
    this.tvCompanyCount = tvCompanyCount;
    this.tvContactAddress = tvContactAddress;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvCountryOfRegistration = tvCountryOfRegistration;
    this.tvCreateTime = tvCreateTime;
    this.tvDifferenceType = tvDifferenceType;
    this.tvEmptyHint = tvEmptyHint;
    this.tvManagementModel = tvManagementModel;
    this.tvMaximumLeverage = tvMaximumLeverage;
    this.tvMinimumDeposit = tvMinimumDeposit;
    this.tvPlatformServer = tvPlatformServer;
    this.tvPlatformSoftware = tvPlatformSoftware;
    this.socialViewHomeBrief = socialViewHomeBrief;
  }

  /**
   * Inflates without a parent and without attaching, leaving it to the caller to place the
   * returned root.
   */
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root immediately; with false, root only
   * contributes layout parameters.
   */
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The included social_view_home_brief layout is inflated as part of this call, so the nested
    // binding already exists when this returns.
    return (SocialFragmentBriefIntroductionBinding)ViewDataBinding.<SocialFragmentBriefIntroductionBinding>inflateInternal(inflater, R.layout.social_fragment_brief_introduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBriefIntroductionBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialFragmentBriefIntroductionBinding)ViewDataBinding.<SocialFragmentBriefIntroductionBinding>inflateInternal(inflater, R.layout.social_fragment_brief_introduction, null, false, component);
  }

  /**
   * The view must be the root of this layout, since bind matches its tag with this layout id
   * before wrapping it.
   */
  public static SocialFragmentBriefIntroductionBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBriefIntroductionBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBriefIntroductionBinding)bind(component, view, R.layout.social_fragment_brief_introduction);
  }
}
