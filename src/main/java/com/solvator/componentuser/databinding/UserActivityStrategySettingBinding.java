/*
 * Gives typed access to the six id-carrying views of the user_activity_strategy_setting layout:
 * one EditText and five TextViews. Public static factories inflate or bind that layout with the
 * default component from DataBindingUtil. They forward to deprecated overloads that pass
 * R.layout.user_activity_strategy_setting to ViewDataBinding. The fields are assigned once, by a
 * concrete subclass, through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserActivityStrategySettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText strategyEdit;

  @NonNull
  public final TextView strategyLeftButton;

  @NonNull
  public final TextView strategyNum;

  @NonNull
  public final TextView strategyRightButton;

  @NonNull
  public final TextView strategyTip;

  @NonNull
  public final TextView strategyTitle;

  /**
   * Parameters follow the alphabetical order of the field names. Five of them are TextView, so a
   * subclass that swaps, say, strategyTip and strategyTitle still compiles but points each field
   * at the other view.
   */
  protected UserActivityStrategySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText strategyEdit, TextView strategyLeftButton,
      TextView strategyNum, TextView strategyRightButton, TextView strategyTip,
      TextView strategyTitle) {
    // The base class must be constructed before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.strategyEdit = strategyEdit;
    this.strategyLeftButton = strategyLeftButton;
    this.strategyNum = strategyNum;
    this.strategyRightButton = strategyRightButton;
    this.strategyTip = strategyTip;
    this.strategyTitle = strategyTitle;
  }

  @NonNull
  public static UserActivityStrategySettingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityStrategySettingBinding inflateViewWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityStrategySettingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityStrategySettingBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The cast narrows the generic inflateInternal result to this binding type.
    return (UserActivityStrategySettingBinding)ViewDataBinding.<UserActivityStrategySettingBinding>inflateInternal(inflater, R.layout.user_activity_strategy_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityStrategySettingBinding inflateViewWithComponentAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed through to inflation unchanged.
    return (UserActivityStrategySettingBinding)ViewDataBinding.<UserActivityStrategySettingBinding>inflateInternal(inflater, R.layout.user_activity_strategy_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static UserActivityStrategySettingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves view against the user_activity_strategy_setting layout id.
    return (UserActivityStrategySettingBinding)bind(component, view, R.layout.user_activity_strategy_setting);
  }
}
