/*
 * Holds the typed view references for fragment_symbol_discuss as final, non-null fields. These
 * include the app bar, the coordinator, containers, text and image views, dividers, a chart view,
 * a tab indicator, a failure view and a ViewPager2. A subclass passes every view into the single
 * protected constructor, which only stores them. The static factories follow the same two library
 * paths as the other bindings: bind for a view that is already inflated and inflateInternal for a
 * new one. The overloads that omit the component fill in the default one.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.imageview.CustomSymbolImageView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.ConnectFailView;
import com.solvator.basiclib.widget.viewpager.FixDragCoordinatorLayout;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.kchart.KChartWithToolView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract so callers hold this type while a subclass finds the views; fields are set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentSymbolDiscussBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AttentionButton attentionButton;

  /**
   * Eight fields are ConstraintLayouts (bottomContainer through infoContainer, plus panelLayout
   * and tabContainer), so the type alone does not tell them apart; choose them by field name.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomPanelLayout;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final FixDragCoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView changeText;

  /**
   * Seven DividerLine fields share one type, so only their names tell them apart.
   */
  @NonNull
  public final DividerLine dividerOne;

  @NonNull
  public final DividerLine dividerTwo;

  /**
   * DiscussionAvatarView and CustomSymbolImageView come from basiclib, so their behaviour is
   * defined there.
   */
  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * MagicIndicator comes from the net.lucode.hackware library, not from AndroidX.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final CustomSymbolImageView symbolImage;

  /**
   * KChartWithToolView lives in this module's widget.kchart package, unlike the basiclib widgets
   * around it.
   */
  @NonNull
  public final KChartWithToolView kChartView;

  @NonNull
  public final DividerLine dividerThree;

  @NonNull
  public final DividerLine dividerFour;

  @NonNull
  public final DividerLine dividerFive;

  @NonNull
  public final DividerLine dividerSix;

  @NonNull
  public final DividerLine dividerSeven;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConnectFailView failView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * footerText1 to footerText11 are eleven plain TextViews. Their numbers are the only way to tell
   * them apart, so keep the constructor order aligned with them.
   */
  @NonNull
  public final TextView footerText1;

  @NonNull
  public final TextView footerText2;

  @NonNull
  public final TextView footerText3;

  @NonNull
  public final TextView footerText4;

  @NonNull
  public final TextView footerText5;

  @NonNull
  public final TextView footerText6;

  @NonNull
  public final TextView footerText7;

  @NonNull
  public final TextView footerText8;

  @NonNull
  public final TextView footerText9;

  @NonNull
  public final TextView footerText10;

  @NonNull
  public final TextView footerText11;

  /**
   * topView and bottomView are typed as plain View, so code that needs a subclass method must cast
   * them.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * This is the AndroidX ViewPager2, distinct from the older ViewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes one argument per field, in declaration order: 53 views after the three base arguments.
   * Many share a type, so a subclass that passes two TextViews or two DividerLines in swapped
   * positions still compiles but binds the wrong views.
   */
  protected FragmentSymbolDiscussBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AttentionButton attentionButton,
      ConstraintLayout bottomContainer, ConstraintLayout bottomPanelLayout,
      ConstraintLayout chartContainer, ConstraintLayout contentContainer,
      ConstraintLayout headerContainer, ConstraintLayout infoContainer,
      FixDragCoordinatorLayout coordinatorLayout, TextView changeText, DividerLine dividerOne,
      DividerLine dividerTwo, DiscussionAvatarView avatarView, TextView hintText,
      TextView nameText, TextView priceText, ImageView iconImage, ConstraintLayout panelLayout,
      ConstraintLayout tabContainer, MagicIndicator magicIndicator, ImageView leftImage,
      ImageView rightImage, ImageView shareImage, CustomSymbolImageView symbolImage,
      KChartWithToolView kChartView, DividerLine dividerThree, DividerLine dividerFour,
      DividerLine dividerFive, DividerLine dividerSix, DividerLine dividerSeven,
      LinearLayout footerLayout, TextView tagText, TextView timeText, TextView titleText,
      TextView volumeText, TextView countText, ConnectFailView failView,
      TextView descriptionText, LinearLayout tagsLayout, TextView footerText1,
      TextView footerText2, TextView footerText3, TextView footerText4, TextView footerText5,
      TextView footerText6, TextView footerText7, TextView footerText8, TextView footerText9,
      TextView footerText10, TextView footerText11, View topView, View bottomView,
      ViewPager2 viewPager) {
    // Java requires the base constructor first; it receives the component, the root and the local
    // field count used by the rebind machinery.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.attentionButton = attentionButton;
    this.bottomContainer = bottomContainer;
    this.bottomPanelLayout = bottomPanelLayout;
    this.chartContainer = chartContainer;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.infoContainer = infoContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.changeText = changeText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.avatarView = avatarView;
    this.hintText = hintText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.panelLayout = panelLayout;
    this.tabContainer = tabContainer;
    this.magicIndicator = magicIndicator;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.shareImage = shareImage;
    this.symbolImage = symbolImage;
    this.kChartView = kChartView;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.footerLayout = footerLayout;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.volumeText = volumeText;
    this.countText = countText;
    this.failView = failView;
    this.descriptionText = descriptionText;
    this.tagsLayout = tagsLayout;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.footerText3 = footerText3;
    this.footerText4 = footerText4;
    this.footerText5 = footerText5;
    this.footerText6 = footerText6;
    this.footerText7 = footerText7;
    this.footerText8 = footerText8;
    this.footerText9 = footerText9;
    this.footerText10 = footerText10;
    this.footerText11 = footerText11;
    this.topView = topView;
    this.bottomView = bottomView;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component so callers need not pass one; the view must come from
   * fragment_symbol_discuss for the cast in the next overload to succeed.
   */
  public static FragmentSymbolDiscussBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSymbolDiscussBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSymbolDiscussBinding)bind(component, view, R.layout.fragment_symbol_discuss);
  }

  @NonNull
  public static FragmentSymbolDiscussBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSymbolDiscussBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, layout params come from the parent, but the caller
    // still adds the view itself.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolDiscussBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_symbol_discuss and returns its binding, which the
    // cast narrows to this type.
    return (FragmentSymbolDiscussBinding)inflateInternal(inflater, R.layout.fragment_symbol_discuss, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolDiscussBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return (FragmentSymbolDiscussBinding)inflateInternal(inflater, R.layout.fragment_symbol_discuss, null, false, component);
  }
}
