/*
 * Holds fourteen views of R.layout.activity_user_show_page as public final fields. They include an
 * AppBarLayout inside a PersistentCoordinatorLayout, a NoTouchScrollViewpager, a
 * UserInfoWrapperView, a title bar with buttons and text, and background images. Static factories
 * either inflate the layout or bind an existing view from it. The overloads without a component
 * pass DataBindingUtil's default to the deprecated Object-typed overloads, which call
 * inflateInternal or the base bind with this layout id.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.recyclerview.library.PersistentCoordinatorLayout;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.usershow.UserInfoWrapperView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityUserShowPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton btnChangePage;

  @NonNull
  public final QMUIRoundButton btnSubscribe;

  @NonNull
  public final PersistentCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgPlaceholder;

  @NonNull
  public final ImageView mineMore;

  /**
   * Receives the layout's root view; the concrete subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final UserInfoWrapperView userInfoWrapperView;

  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * The fourteen views must arrive in this order. Several share a type (two QMUIRoundButton, four
   * ImageView, two ConstraintLayout, two TextView), so swapping, say, btnChangePage and
   * btnSubscribe compiles but attaches each field to the other button.
   */
  protected ActivityUserShowPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, QMUIRoundButton btnChangePage,
      QMUIRoundButton btnSubscribe, PersistentCoordinatorLayout coordinatorLayout, ImageView ivBack,
      ImageView ivBg, ImageView ivBgPlaceholder, ImageView mineMore, ConstraintLayout rootLayout,
      ConstraintLayout titleBar, TextView tvIndex, TextView tvNickname,
      UserInfoWrapperView userInfoWrapperView, NoTouchScrollViewpager viewPager) {
    // Records the component, root and observed-field count in the base class before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnChangePage = btnChangePage;
    this.btnSubscribe = btnSubscribe;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBgPlaceholder = ivBgPlaceholder;
    this.mineMore = mineMore;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
    this.userInfoWrapperView = userInfoWrapperView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityUserShowPageBinding>inflateInternal(inflater, R.layout.activity_user_show_page, null, false, component);
  }

  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUserShowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with R.layout.activity_user_show_page, so they
    // return the same binding type.
    return ViewDataBinding.<ActivityUserShowPageBinding>inflateInternal(inflater, R.layout.activity_user_show_page, root, attachToRoot, component);
  }

  public static ActivityUserShowPageBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_user_show_page instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserShowPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout id.
    return (ActivityUserShowPageBinding)bind(component, view, R.layout.activity_user_show_page);
  }
}
