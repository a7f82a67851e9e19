/*
 * Declares the typed binding for layout_user_show_header, exposing the root and sixty child views
 * of that layout as public fields so callers reach them without findViewById. The concrete
 * subclass collects the views from the inflated tree and hands them to the protected constructor
 * in its fixed parameter order. The constructor copies each view into the field of the same name.
 * The static inflate overloads inflate R.layout.layout_user_show_header through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view through ViewDataBinding.bind,
 * each using DataBindingUtil's default component when none is given. No variables or observable
 * fields are declared.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.LittleNumberView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentfollowtraders.R;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for layout_user_show_header. It holds two sets of views, main-page fields under
 * groupMainPage and account-page fields under groupAccountPage. Every field is final, marked non-null,
 * and set once in the constructor.
 */
public abstract class LayoutUserShowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAccountManagerSelf;

  /**
   * The subclass casts the btn_attention view to AttentionButton, so changing that view's class in
   * the layout makes construction fail with ClassCastException.
   */
  @NonNull
  public final AttentionButton btnAttention;

  @NonNull
  public final QMUIRoundButton btnEditSelf;

  /**
   * Typed as a plain TextView despite the btn prefix, as are btnSwitchAccount and btnUserLink, so
   * only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView btnSwitchAccount;

  @NonNull
  public final ImageView btnToChat;

  @NonNull
  public final ConstraintLayout clInfoAccount;

  /**
   * A LinearLayout despite the cl prefix, while clInfoAccount is a ConstraintLayout. Casts of a
   * child's LayoutParams must match the real parent type.
   */
  @NonNull
  public final LinearLayout clTopBtnsAccount;

  /**
   * Separate button rows exist for the main and account parts of the header, next to
   * clTopBtnsAccount.
   */
  @NonNull
  public final LinearLayout clTopBtnsMain;

  @NonNull
  public final DiscussionAvatarView davVisitorPeopleIcon;

  /**
   * divider and dividerMain are distinct lines, one per part of the header.
   */
  @NonNull
  public final DividerLine divider;

  @NonNull
  public final DividerLine dividerMain;

  @NonNull
  public final FlexboxLayout fblDdFollowAmount;

  @NonNull
  public final FlexboxLayout fblProfitNetvalue;

  /**
   * A ConstraintLayout Group is not drawn itself. Visibility or elevation set on it is applied to
   * the views it references in the layout.
   */
  @NonNull
  public final Group groupAccountPage;

  /**
   * Nothing in this binding keeps groupMainPage and groupAccountPage mutually exclusive. If both
   * are made visible, both sets of referenced views show.
   */
  @NonNull
  public final Group groupMainPage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRole;

  @NonNull
  public final FlexboxLayout laySocialContainer;

  @NonNull
  public final FlexboxLayout layUserBasicContainer;

  /**
   * layUserBasicContainerMain belongs to the main part and layUserBasicContainer to the account part. Both are
   * separate FlexboxLayouts.
   */
  @NonNull
  public final FlexboxLayout layUserBasicContainerMain;

  @NonNull
  public final DividerLine lineAccountCountry;

  @NonNull
  public final DividerLine lineCountry;

  @NonNull
  public final LinearLayout llDiscussion;

  @NonNull
  public final ConstraintLayout llInfoAccount;

  @NonNull
  public final ConstraintLayout llInfoMain;

  /**
   * Typed as a ConstraintLayout despite the ll prefix, like llInfoAccount and llInfoMain, whereas
   * llDiscussion is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llTagContainer2;

  /**
   * Filled from slot 0 of the mapped array, which holds the root view itself, so this is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * tvAccountCountry and tvCountry are AppCompatTextView, unlike the plain TextView fields.
   */
  @NonNull
  public final AppCompatTextView tvAccountCountry;

  @NonNull
  public final QMUIRoundButton tvAccountTipMaliciously;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBroker;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFcoin;

  @NonNull
  public final TextView tvFollowAmount;

  @NonNull
  public final TextView tvHistoryVisitorCount;

  @NonNull
  public final SuperExpandTextView tvIntroduction;

  @NonNull
  public final TextView tvIntroductionTranslation;

  @NonNull
  public final TextView tvLinkTime;

  @NonNull
  public final TextView tvLocation;

  /**
   * tvMainTipMaliciously and tvAccountTipMaliciously are separate QMUIRoundButtons, one per part of the header.
   */
  @NonNull
  public final QMUIRoundButton tvMainTipMaliciously;

  @NonNull
  public final TextView tvMaxDd;

  @NonNull
  public final TextView tvNetvalue;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProfitRatio;

  @NonNull
  public final LittleNumberView tvScore;

  @NonNull
  public final TextView tvSettingTime;

  @NonNull
  public final SuperExpandTextView tvStrategy;

  @NonNull
  public final TextView tvStrategyTranslation;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvTagsAccount;

  @NonNull
  public final TextView tvTagsMain;

  @NonNull
  public final TextView tvTipDisconnected;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvVisitorCount;

  @NonNull
  public final TextView tvAccountData;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTotalRevenue;

  @NonNull
  public final TextView btnUserLink;

  /**
   * This parameter order is the contract with the concrete subclass, which passes the mapped views
   * positionally. Many parameters share a type such as TextView, so a reordering still compiles
   * but puts views in the wrong fields. Adding a view takes a parameter and an assignment here,
   * plus an id entry in the subclass's table, a matching argument and a larger slot count there.
   */
  protected LayoutUserShowHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAccountManagerSelf, AttentionButton btnAttention,
      QMUIRoundButton btnEditSelf, TextView btnSubscribe, TextView btnSwitchAccount,
      ImageView btnToChat, ConstraintLayout clInfoAccount,
      LinearLayout clTopBtnsAccount, LinearLayout clTopBtnsMain,
      DiscussionAvatarView davVisitorPeopleIcon, DividerLine divider,
      DividerLine dividerMain, FlexboxLayout fblDdFollowAmount,
      FlexboxLayout fblProfitNetvalue, Group groupAccountPage, Group groupMainPage,
      ImageView ivAvatar, ImageView ivAvatarRole, FlexboxLayout laySocialContainer,
      FlexboxLayout layUserBasicContainer, FlexboxLayout layUserBasicContainerMain,
      DividerLine lineAccountCountry, DividerLine lineCountry, LinearLayout llDiscussion,
      ConstraintLayout llInfoAccount, ConstraintLayout llInfoMain,
      ConstraintLayout llTagContainer2, ConstraintLayout rootLayout,
      AppCompatTextView tvAccountCountry, QMUIRoundButton tvAccountTipMaliciously,
      TextView tvAttentionCount, TextView tvBirthday, TextView tvBroker,
      AppCompatTextView tvCountry, TextView tvFansCount, TextView tvFcoin,
      TextView tvFollowAmount, TextView tvHistoryVisitorCount,
      SuperExpandTextView tvIntroduction, TextView tvIntroductionTranslation,
      TextView tvLinkTime, TextView tvLocation, QMUIRoundButton tvMainTipMaliciously,
      TextView tvMaxDd, TextView tvNetvalue, TextView tvNickName,
      TextView tvProfitRatio, LittleNumberView tvScore, TextView tvSettingTime,
      SuperExpandTextView tvStrategy, TextView tvStrategyTranslation,
      TextView tvSubscribeCount, TextView tvTagsAccount, TextView tvTagsMain,
      TextView tvTipDisconnected, TextView tvUserAccount, TextView tvVisitorCount,
      TextView tvAccountData, TextView tvLikeCount, TextView tvTotalRevenue, TextView btnUserLink) {
    // The local field count is the number of observables the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountManagerSelf = btnAccountManagerSelf;
    this.btnAttention = btnAttention;
    this.btnEditSelf = btnEditSelf;
    this.btnSubscribe = btnSubscribe;
    this.btnSwitchAccount = btnSwitchAccount;
    this.btnToChat = btnToChat;
    this.clInfoAccount = clInfoAccount;
    this.clTopBtnsAccount = clTopBtnsAccount;
    this.clTopBtnsMain = clTopBtnsMain;
    this.davVisitorPeopleIcon = davVisitorPeopleIcon;
    this.divider = divider;
    this.dividerMain = dividerMain;
    this.fblDdFollowAmount = fblDdFollowAmount;
    this.fblProfitNetvalue = fblProfitNetvalue;
    this.groupAccountPage = groupAccountPage;
    this.groupMainPage = groupMainPage;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRole = ivAvatarRole;
    this.laySocialContainer = laySocialContainer;
    this.layUserBasicContainer = layUserBasicContainer;
    this.layUserBasicContainerMain = layUserBasicContainerMain;
    this.lineAccountCountry = lineAccountCountry;
    this.lineCountry = lineCountry;
    this.llDiscussion = llDiscussion;
    this.llInfoAccount = llInfoAccount;
    this.llInfoMain = llInfoMain;
    this.llTagContainer2 = llTagContainer2;
    this.rootLayout = rootLayout;
    this.tvAccountCountry = tvAccountCountry;
    this.tvAccountTipMaliciously = tvAccountTipMaliciously;
    this.tvAttentionCount = tvAttentionCount;
    this.tvBirthday = tvBirthday;
    this.tvBroker = tvBroker;
    this.tvCountry = tvCountry;
    this.tvFansCount = tvFansCount;
    this.tvFcoin = tvFcoin;
    this.tvFollowAmount = tvFollowAmount;
    this.tvHistoryVisitorCount = tvHistoryVisitorCount;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionTranslation = tvIntroductionTranslation;
    this.tvLinkTime = tvLinkTime;
    this.tvLocation = tvLocation;
    this.tvMainTipMaliciously = tvMainTipMaliciously;
    this.tvMaxDd = tvMaxDd;
    this.tvNetvalue = tvNetvalue;
    this.tvNickName = tvNickName;
    this.tvProfitRatio = tvProfitRatio;
    this.tvScore = tvScore;
    this.tvSettingTime = tvSettingTime;
    this.tvStrategy = tvStrategy;
    this.tvStrategyTranslation = tvStrategyTranslation;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvTagsAccount = tvTagsAccount;
    this.tvTagsMain = tvTagsMain;
    this.tvTipDisconnected = tvTipDisconnected;
    this.tvUserAccount = tvUserAccount;
    this.tvVisitorCount = tvVisitorCount;
    this.tvAccountData = tvAccountData;
    this.tvLikeCount = tvLikeCount;
    this.tvTotalRevenue = tvTotalRevenue;
    this.btnUserLink = btnUserLink;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams and the
   * view is not attached. The caller adds getRoot() to a container where needed.
   */
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null, its type generates LayoutParams for the inflated root even if
   * attachToRoot is false. When attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass a specific DataBindingComponent; the overloads that are not deprecated
   * pass the default one.
   */
  @Deprecated
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserShowHeaderBinding>inflateInternal(inflater, R.layout.layout_user_show_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserShowHeaderBinding>inflateInternal(inflater, R.layout.layout_user_show_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_user_show_header instead of inflating a new one.
   */
  public static LayoutUserShowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserShowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserShowHeaderBinding)bind(component, view, R.layout.layout_user_show_header);
  }
}
