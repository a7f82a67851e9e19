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
 * Binding for layout_user_show_header. It holds two sets of views, main* fields under
 * mainPageGroup and account* fields under accountPageGroup. Every field is final, marked non-null,
 * and set once in the constructor.
 */
public abstract class LayoutUserShowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountManagerView;

  @NonNull
  public final AttentionButton attentionButton;

  @NonNull
  public final QMUIRoundButton editSelfButton;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView switchAccountButton;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ConstraintLayout accountInfoLayout;

  @NonNull
  public final LinearLayout accountTopButtonsLayout;

  /**
   * Separate button rows exist for the main and account parts of the header, next to
   * accountTopButtonsLayout.
   */
  @NonNull
  public final LinearLayout mainTopButtonsLayout;

  @NonNull
  public final DiscussionAvatarView visitorAvatarView;

  /**
   * dividerView and mainDividerView are distinct lines, one per part of the header.
   */
  @NonNull
  public final DividerLine dividerView;

  @NonNull
  public final DividerLine mainDividerView;

  /**
   * FlexboxLayout wraps its children onto a new line when the row runs out of width.
   */
  @NonNull
  public final FlexboxLayout ddFollowAmountFlexbox;

  @NonNull
  public final FlexboxLayout profitNetvalueFlexbox;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing a
   * group's visibility overrides visibility set directly on its members.
   */
  @NonNull
  public final Group accountPageGroup;

  @NonNull
  public final Group mainPageGroup;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView avatarRoleView;

  @NonNull
  public final FlexboxLayout socialContainer;

  @NonNull
  public final FlexboxLayout basicContainer;

  /**
   * basicContainerMain belongs to the main part and basicContainer to the account part. Both are
   * separate FlexboxLayouts.
   */
  @NonNull
  public final FlexboxLayout basicContainerMain;

  @NonNull
  public final DividerLine accountCountryLine;

  @NonNull
  public final DividerLine countryLine;

  @NonNull
  public final LinearLayout discussionLayout;

  @NonNull
  public final ConstraintLayout infoAccountLayout;

  @NonNull
  public final ConstraintLayout infoMainLayout;

  @NonNull
  public final ConstraintLayout tagContainerLayout;

  /**
   * This is the layout's root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * accountCountryText and countryText are AppCompatTextView, unlike the plain TextView fields.
   */
  @NonNull
  public final AppCompatTextView accountCountryText;

  @NonNull
  public final QMUIRoundButton accountTipButton;

  @NonNull
  public final TextView attentionCountText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView brokerText;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView fcoinText;

  @NonNull
  public final TextView followAmountText;

  @NonNull
  public final TextView historyVisitorCountText;

  @NonNull
  public final SuperExpandTextView introductionText;

  @NonNull
  public final TextView introductionTranslationText;

  @NonNull
  public final TextView linkTimeText;

  @NonNull
  public final TextView locationText;

  /**
   * mainTipButton and accountTipButton are separate QMUIRoundButtons, one per part of the header.
   */
  @NonNull
  public final QMUIRoundButton mainTipButton;

  @NonNull
  public final TextView maxDdText;

  @NonNull
  public final TextView netvalueText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView profitRatioText;

  @NonNull
  public final LittleNumberView scoreView;

  @NonNull
  public final TextView settingTimeText;

  @NonNull
  public final SuperExpandTextView strategyText;

  @NonNull
  public final TextView strategyTranslationText;

  @NonNull
  public final TextView subscribeCountText;

  @NonNull
  public final TextView tagsAccountText;

  @NonNull
  public final TextView tagsMainText;

  @NonNull
  public final TextView tipDisconnectedText;

  @NonNull
  public final TextView userAccountText;

  @NonNull
  public final TextView visitorCountText;

  /**
   * Parameter order must match the Impl's super call, which picks each argument by slot index. Two
   * views of the same type swapped there would still compile but bind the wrong views, for example
   * the ten TextView arguments in a row.
   */
  protected LayoutUserShowHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountManagerView, AttentionButton attentionButton,
      QMUIRoundButton editSelfButton, TextView subscribeButton, TextView switchAccountButton,
      ImageView chatButton, ConstraintLayout accountInfoLayout,
      LinearLayout accountTopButtonsLayout, LinearLayout mainTopButtonsLayout,
      DiscussionAvatarView visitorAvatarView, DividerLine dividerView,
      DividerLine mainDividerView, FlexboxLayout ddFollowAmountFlexbox,
      FlexboxLayout profitNetvalueFlexbox, Group accountPageGroup, Group mainPageGroup,
      ImageView avatarView, ImageView avatarRoleView, FlexboxLayout socialContainer,
      FlexboxLayout basicContainer, FlexboxLayout basicContainerMain,
      DividerLine accountCountryLine, DividerLine countryLine, LinearLayout discussionLayout,
      ConstraintLayout infoAccountLayout, ConstraintLayout infoMainLayout,
      ConstraintLayout tagContainerLayout, ConstraintLayout rootLayout,
      AppCompatTextView accountCountryText, QMUIRoundButton accountTipButton,
      TextView attentionCountText, TextView birthdayText, TextView brokerText,
      AppCompatTextView countryText, TextView fansCountText, TextView fcoinText,
      TextView followAmountText, TextView historyVisitorCountText,
      SuperExpandTextView introductionText, TextView introductionTranslationText,
      TextView linkTimeText, TextView locationText, QMUIRoundButton mainTipButton,
      TextView maxDdText, TextView netvalueText, TextView nicknameText,
      TextView profitRatioText, LittleNumberView scoreView, TextView settingTimeText,
      SuperExpandTextView strategyText, TextView strategyTranslationText,
      TextView subscribeCountText, TextView tagsAccountText, TextView tagsMainText,
      TextView tipDisconnectedText, TextView userAccountText, TextView visitorCountText) {
    // The Impl passes 0 here, so no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountManagerView = accountManagerView;
    this.attentionButton = attentionButton;
    this.editSelfButton = editSelfButton;
    this.subscribeButton = subscribeButton;
    this.switchAccountButton = switchAccountButton;
    this.chatButton = chatButton;
    this.accountInfoLayout = accountInfoLayout;
    this.accountTopButtonsLayout = accountTopButtonsLayout;
    this.mainTopButtonsLayout = mainTopButtonsLayout;
    this.visitorAvatarView = visitorAvatarView;
    this.dividerView = dividerView;
    this.mainDividerView = mainDividerView;
    this.ddFollowAmountFlexbox = ddFollowAmountFlexbox;
    this.profitNetvalueFlexbox = profitNetvalueFlexbox;
    this.accountPageGroup = accountPageGroup;
    this.mainPageGroup = mainPageGroup;
    this.avatarView = avatarView;
    this.avatarRoleView = avatarRoleView;
    this.socialContainer = socialContainer;
    this.basicContainer = basicContainer;
    this.basicContainerMain = basicContainerMain;
    this.accountCountryLine = accountCountryLine;
    this.countryLine = countryLine;
    this.discussionLayout = discussionLayout;
    this.infoAccountLayout = infoAccountLayout;
    this.infoMainLayout = infoMainLayout;
    this.tagContainerLayout = tagContainerLayout;
    this.rootLayout = rootLayout;
    this.accountCountryText = accountCountryText;
    this.accountTipButton = accountTipButton;
    this.attentionCountText = attentionCountText;
    this.birthdayText = birthdayText;
    this.brokerText = brokerText;
    this.countryText = countryText;
    this.fansCountText = fansCountText;
    this.fcoinText = fcoinText;
    this.followAmountText = followAmountText;
    this.historyVisitorCountText = historyVisitorCountText;
    this.introductionText = introductionText;
    this.introductionTranslationText = introductionTranslationText;
    this.linkTimeText = linkTimeText;
    this.locationText = locationText;
    this.mainTipButton = mainTipButton;
    this.maxDdText = maxDdText;
    this.netvalueText = netvalueText;
    this.nicknameText = nicknameText;
    this.profitRatioText = profitRatioText;
    this.scoreView = scoreView;
    this.settingTimeText = settingTimeText;
    this.strategyText = strategyText;
    this.strategyTranslationText = strategyTranslationText;
    this.subscribeCountText = subscribeCountText;
    this.tagsAccountText = tagsAccountText;
    this.tagsMainText = tagsMainText;
    this.tipDisconnectedText = tipDisconnectedText;
    this.userAccountText = userAccountText;
    this.visitorCountText = visitorCountText;
  }

  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the header is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the header is added to root. The returned binding still wraps the
   * inflated header.
   */
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component arrives as a plain Object. The non-deprecated overloads pass the default
   * component here.
   */
  @Deprecated
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserShowHeaderBinding>inflateInternal(inflater, R.layout.layout_user_show_header, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static LayoutUserShowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserShowHeaderBinding>inflateInternal(inflater, R.layout.layout_user_show_header, null, false, component);
  }

  /**
   * The view must have been inflated from layout_user_show_header, because the result is cast to
   * this type.
   */
  public static LayoutUserShowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserShowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserShowHeaderBinding)bind(component, view, R.layout.layout_user_show_header);
  }
}
