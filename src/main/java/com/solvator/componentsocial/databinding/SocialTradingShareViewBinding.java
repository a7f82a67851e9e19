/*
 * Gives typed access to the views of the social_trading_share_view layout. These are a
 * ConstraintLayout root with nested groups, images, text views, a line chart, a check box and a
 * guideline. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.social_trading_share_view, and the bind overloads route to ViewDataBinding.bind. Either
 * way, callers get the concrete subclass with every field filled. Fields are final and set once in
 * the protected constructor, so a reference read from a field stays valid for the binding's
 * lifetime.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.roundedimageview.RoundedImageView;
import com.solvator.basiclib.widget.chart.FMLineChart;
import com.solvator.componentsocial.R;

public abstract class SocialTradingShareViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProfit;

  /**
   * Filled from R.id.chart, slot 23 of the mapped views.
   */
  @NonNull
  public final FMLineChart chart;

  @NonNull
  public final ConstraintLayout constCertification;

  @NonNull
  public final ConstraintLayout constGroup;

  @NonNull
  public final ConstraintLayout constInfo;

  /**
   * The layout root, taken from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing. It still gets a
   * field because it carries an id.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCertificationIcon;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivTradingLogo;

  @NonNull
  public final AppCompatTextView tvAccnav;

  @NonNull
  public final AppCompatTextView tvBrokerGroup;

  @NonNull
  public final AppCompatTextView tvBrokerScare;

  @NonNull
  public final AppCompatTextView tvCertificationText;

  @NonNull
  public final AppCompatTextView tvDrawdown;

  @NonNull
  public final AppCompatTextView tvLiteGroup;

  @NonNull
  public final AppCompatTextView tvNetWorth;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Unlike most text fields here, this is a plain TextView rather than an AppCompatTextView, and
   * code using it must treat it as one.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final AppCompatTextView tvProfit;

  @NonNull
  public final AppCompatTextView tvRateReturn;

  @NonNull
  public final AppCompatTextView tvScare;

  @NonNull
  public final AppCompatTextView tvServer;

  @NonNull
  public final AppCompatTextView tvShareDesc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWebsite;

  /**
   * Subclasses pass views in exactly this order. The subclass supplies 0 observed local fields,
   * since none are watched.
   */
  protected SocialTradingShareViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbProfit, FMLineChart chart,
      ConstraintLayout constCertification, ConstraintLayout constGroup, ConstraintLayout constInfo,
      ConstraintLayout rootLayout, Guideline guide, RoundedImageView ivAvatar,
      AppCompatImageView ivBg, AppCompatImageView ivCertificationIcon, AppCompatImageView ivCode,
      AppCompatImageView ivTradingLogo, AppCompatTextView tvAccnav,
      AppCompatTextView tvBrokerGroup, AppCompatTextView tvBrokerScare,
      AppCompatTextView tvCertificationText, AppCompatTextView tvDrawdown,
      AppCompatTextView tvLiteGroup, AppCompatTextView tvNetWorth, AppCompatTextView tvNickName,
      TextView tvNoData, AppCompatTextView tvProfit, AppCompatTextView tvRateReturn,
      AppCompatTextView tvScare, AppCompatTextView tvServer, AppCompatTextView tvShareDesc,
      AppCompatTextView tvTime, AppCompatTextView tvTitle, AppCompatTextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.constCertification = constCertification;
    this.constGroup = constGroup;
    this.constInfo = constInfo;
    this.rootLayout = rootLayout;
    this.guide = guide;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCertificationIcon = ivCertificationIcon;
    this.ivCode = ivCode;
    this.ivTradingLogo = ivTradingLogo;
    this.tvAccnav = tvAccnav;
    this.tvBrokerGroup = tvBrokerGroup;
    this.tvBrokerScare = tvBrokerScare;
    this.tvCertificationText = tvCertificationText;
    this.tvDrawdown = tvDrawdown;
    this.tvLiteGroup = tvLiteGroup;
    this.tvNetWorth = tvNetWorth;
    this.tvNickName = tvNickName;
    this.tvNoData = tvNoData;
    this.tvProfit = tvProfit;
    this.tvRateReturn = tvRateReturn;
    this.tvScare = tvScare;
    this.tvServer = tvServer;
    this.tvShareDesc = tvShareDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWebsite = tvWebsite;
  }

  @NonNull
  public static SocialTradingShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and returns a view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SocialTradingShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_* attributes are not resolved
    // against any container. The caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SocialTradingShareViewBinding>inflateInternal(inflater, R.layout.social_trading_share_view, null, false, component);
  }

  @NonNull
  public static SocialTradingShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout parameters be built from that container even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SocialTradingShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the inflated view to root straight away.
    return ViewDataBinding.<SocialTradingShareViewBinding>inflateInternal(inflater, R.layout.social_trading_share_view, root, attachToRoot, component);
  }

  public static SocialTradingShareViewBinding bind(@NonNull View view) {
    // For a tree already inflated from social_trading_share_view; the cast in the two-argument
    // form assumes this.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SocialTradingShareViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding class before the cast.
    return (SocialTradingShareViewBinding)bind(component, view, R.layout.social_trading_share_view);
  }
}
