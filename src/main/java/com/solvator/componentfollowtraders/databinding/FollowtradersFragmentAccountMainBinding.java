/*
 * Exposes typed references to the account main fragment layout through sixteen fields. Fifteen of
 * them are views. The sixteenth, includedDemo, is itself a binding for an included demo layout
 * rather than a plain view. inflate builds the tree from
 * R.layout.followtraders_fragment_account_main, and bind wraps an existing tree made from it.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the ones that take a component, and those call into the data binding library with this layout
 * id.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FollowtradersFragmentAccountMainBinding extends ViewDataBinding {
  @NonNull
  public final DividerLine adLine;

  @NonNull
  public final QMUIRoundButton btnOpenAccount;

  @NonNull
  public final ConstraintLayout clHeadProfit;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTopContent;

  /**
   * Binding object for the included demo layout, not a View. The demo binding also exposes a
   * btnOpenAccount field for the id btn_open_account. Reach that one through includedDemo, not
   * through this class's btnOpenAccount.
   */
  @NonNull
  public final FollowtradersFragmentAccountMainDemoBinding includedDemo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuTip;

  @NonNull
  public final DividerLine tabIndicatorLine;

  @NonNull
  public final DrawerCompatMagicIndicator tabMagicIndicator;

  @NonNull
  public final PriceTextView tvAccount;

  @NonNull
  public final TextView tvDemoEquity;

  @NonNull
  public final PriceTextView tvNetvalue;

  @NonNull
  public final NoTouchScrollViewpager viewpager;

  /**
   * Called by the concrete subclass with every view and the nested binding already resolved. That
   * subclass passes one as _localFieldCount, for the single observed slot that includedDemo fills.
   */
  protected FollowtradersFragmentAccountMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerLine adLine, QMUIRoundButton btnOpenAccount,
      ConstraintLayout clHeadProfit, ConstraintLayout clMenu, ConstraintLayout clTopContent,
      FollowtradersFragmentAccountMainDemoBinding includedDemo, FrameLayout flContainer,
      ImageView ivAd, ImageView ivMenu, ImageView ivMenuTip, DividerLine tabIndicatorLine,
      DrawerCompatMagicIndicator tabMagicIndicator, PriceTextView tvAccount, TextView tvDemoEquity,
      PriceTextView tvNetvalue, NoTouchScrollViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLine = adLine;
    this.btnOpenAccount = btnOpenAccount;
    this.clHeadProfit = clHeadProfit;
    this.clMenu = clMenu;
    this.clTopContent = clTopContent;
    this.includedDemo = includedDemo;
    this.flContainer = flContainer;
    this.ivAd = ivAd;
    this.ivMenu = ivMenu;
    this.ivMenuTip = ivMenuTip;
    this.tabIndicatorLine = tabIndicatorLine;
    this.tabMagicIndicator = tabMagicIndicator;
    this.tvAccount = tvAccount;
    this.tvDemoEquity = tvDemoEquity;
    this.tvNetvalue = tvNetvalue;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FollowtradersFragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersFragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given component. When attachToRoot is true,
    // the views are added to root.
    return ViewDataBinding.<FollowtradersFragmentAccountMainBinding>inflateInternal(inflater, R.layout.followtraders_fragment_account_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<FollowtradersFragmentAccountMainBinding>inflateInternal(inflater, R.layout.followtraders_fragment_account_main, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FollowtradersFragmentAccountMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentAccountMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup for this layout id is cast to this type.
    return (FollowtradersFragmentAccountMainBinding)bind(component, view, R.layout.followtraders_fragment_account_main);
  }
}
