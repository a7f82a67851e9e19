/*
 * Gives typed access to the views of the user_activity_setting_trade layout: a ConstraintLayout,
 * the header, three SwitchButton toggles, three AppCompatTextView labels and two tip TextViews.
 * The static factories inflate the layout or bind an existing view. Each public factory forwards
 * the default component from DataBindingUtil to a deprecated overload, which passes
 * R.layout.user_activity_setting_trade to ViewDataBinding. A concrete subclass fills the final
 * fields once through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivitySettingTradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constOpenLot;

  @NonNull
  public final HeaderView settingHeader;

  @NonNull
  public final SwitchButton switchFastOrderClose;

  @NonNull
  public final SwitchButton switchFastOrderOpen;

  @NonNull
  public final SwitchButton switchTraderSound;

  @NonNull
  public final AppCompatTextView tvAccountBlocked;

  @NonNull
  public final AppCompatTextView tvFastClose;

  @NonNull
  public final AppCompatTextView tvFastOrder;

  @NonNull
  public final TextView tvTip01;

  @NonNull
  public final TextView tvTip02;

  /**
   * Parameters follow the alphabetical order of the field names. The three SwitchButton parameters
   * sit together in the order close, open, sound, so swapping any two of them compiles but wires a
   * field to the wrong toggle.
   */
  protected UserActivitySettingTradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constOpenLot, HeaderView settingHeader,
      SwitchButton switchFastOrderClose, SwitchButton switchFastOrderOpen,
      SwitchButton switchTraderSound, AppCompatTextView tvAccountBlocked,
      AppCompatTextView tvFastClose, AppCompatTextView tvFastOrder, TextView tvTip01,
      TextView tvTip02) {
    // The base class is set up before any field is assigned, and _localFieldCount gives the number
    // of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.constOpenLot = constOpenLot;
    this.settingHeader = settingHeader;
    this.switchFastOrderClose = switchFastOrderClose;
    this.switchFastOrderOpen = switchFastOrderOpen;
    this.switchTraderSound = switchTraderSound;
    this.tvAccountBlocked = tvAccountBlocked;
    this.tvFastClose = tvFastClose;
    this.tvFastOrder = tvFastOrder;
    this.tvTip01 = tvTip01;
    this.tvTip02 = tvTip02;
  }

  @NonNull
  public static UserActivitySettingTradeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Same as inflateViewWithComponent with the default component: the layout is inflated with no
    // parent and is not attached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySettingTradeBinding inflateViewWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, so root may be null when attachToRoot is
    // false.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivitySettingTradeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingTradeBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot give a detached layout whose root the caller must
    // add to a hierarchy.
    return (UserActivitySettingTradeBinding)ViewDataBinding.<UserActivitySettingTradeBinding>inflateInternal(inflater, R.layout.user_activity_setting_trade, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingTradeBinding inflateViewWithComponentAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as part of inflation.
    return (UserActivitySettingTradeBinding)ViewDataBinding.<UserActivitySettingTradeBinding>inflateInternal(inflater, R.layout.user_activity_setting_trade, root, attachToRoot, component);
  }

  @Deprecated
  public static UserActivitySettingTradeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind matches view against this layout id, and the resulting binding is cast to this type.
    return (UserActivitySettingTradeBinding)bind(component, view, R.layout.user_activity_setting_trade);
  }
}
