/*
 * Gives typed access to ten views of the activity_splash layout, among them a ViewPager, a
 * MagicIndicator, a Guideline and two buttons. The static inflate overloads all pass
 * R.layout.activity_splash to inflateInternal, using the default binding component when none is
 * supplied. bind wraps an existing view of that layout. A concrete subclass passes every view in
 * constructor order, and the fields never change afterwards.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.followme.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSplash;

  @NonNull
  public final ImageView splashBg;

  @NonNull
  public final MagicIndicator splashIndicator;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final TextView splashJump;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing; it is exposed like
   * any other view with an id.
   */
  @NonNull
  public final Guideline splashLine;

  @NonNull
  public final Button splashNewUser;

  @NonNull
  public final Button splashUse;

  /**
   * This is androidx.viewpager's ViewPager, not ViewPager2, so its adapter must be a PagerAdapter.
   */
  @NonNull
  public final ViewPager splashVp;

  @NonNull
  public final TextView tvRegistTipsTitle;

  /**
   * Argument order matters: the concrete class casts array slots in exactly this order, and a
   * mismatched type throws ClassCastException when the binding is built.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSplash, ImageView splashBg, MagicIndicator splashIndicator, ImageView splashIv,
      TextView splashJump, Guideline splashLine, Button splashNewUser, Button splashUse,
      ViewPager splashVp, TextView tvRegistTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSplash = llSplash;
    this.splashBg = splashBg;
    this.splashIndicator = splashIndicator;
    this.splashIv = splashIv;
    this.splashJump = splashJump;
    this.splashLine = splashLine;
    this.splashNewUser = splashNewUser;
    this.splashUse = splashUse;
    this.splashVp = splashVp;
    this.tvRegistTipsTitle = tvRegistTipsTitle;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, except that root supplies layout params or, with attachToRoot
    // true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from activity_splash, the layout id used for the lookup.
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
