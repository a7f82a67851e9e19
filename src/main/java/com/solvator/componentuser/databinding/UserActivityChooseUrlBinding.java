/*
 * Declares typed handles for the choose-URL layout: three radio buttons, a RadioGroup and a header
 * view. The inflate overloads fill in the default binding component when none is passed and route
 * to inflateInternal with R.layout.user_activity_choose_url; bind wraps an existing root of that
 * layout.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityChooseUrlBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  /**
   * RadioGroup keeps at most one of its direct RadioButton children checked, so checked-state
   * listeners usually go on the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final HeaderView header;

  /**
   * Fields take the parameters in order. The three RadioButtons share a type, so swapped arguments
   * would compile without error.
   */
  protected UserActivityChooseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird,
      RadioGroup radioGroup, HeaderView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioGroup = radioGroup;
    this.header = header;
  }

  @NonNull
  public static UserActivityChooseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityChooseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<UserActivityChooseUrlBinding>inflateInternal(inflater, R.layout.user_activity_choose_url, null, false, component);
  }

  @NonNull
  public static UserActivityChooseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, only adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityChooseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityChooseUrlBinding>inflateInternal(inflater, R.layout.user_activity_choose_url, root, attachToRoot, component);
  }

  public static UserActivityChooseUrlBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_choose_url layout, because the base result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserActivityChooseUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityChooseUrlBinding)bind(component, view, R.layout.user_activity_choose_url);
  }
}
