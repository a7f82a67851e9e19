/*
 * Typed holder for the guide screen layout. It holds a logo, a skip text, a view pager that wraps
 * its height with an indicator, and a button row with login, register and enter buttons. The four
 * static inflate overloads and the two bind overloads all end in ViewDataBinding's shared helpers
 * with R.layout.activity_guide. The module's mapper then picks ActivityGuideBindingImpl from that
 * layout id and the root tag.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.viewpager.WrapContentHeightViewPager;
import com.solvator.followme.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final QMUIRoundButton btnRegister;

  @NonNull
  public final QMUIRoundButton enterApp;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Fields are assigned in the order the subclass passes its mapped views. Swapping two arguments
   * of the same type, such as two of the three buttons, would still compile but would bind the
   * wrong views.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnLogin, QMUIRoundButton btnRegister, QMUIRoundButton enterApp,
      MagicIndicator indicator, LinearLayout llButtons, ImageView logo, TextView tvSkip,
      WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.enterApp = enterApp;
    this.indicator = indicator;
    this.llButtons = llButtons;
    this.logo = logo;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout's root is added to root, but the returned binding
    // still refers to the inflated layout root.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  /**
   * The view must come from activity_guide and still carry the tag "layout/activity_guide_0". A
   * different tag makes the mapper throw IllegalArgumentException, and a null tag throws
   * RuntimeException.
   */
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
