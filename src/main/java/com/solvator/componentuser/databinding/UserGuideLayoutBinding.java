/*
 * Binds R.layout.user_guide_layout and exposes two text views, held as contentText and numText.
 * All inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind with it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView numText;

  /**
   * Both views are TextViews, so only the subclass's argument order decides which view becomes
   * contentText and which becomes numText.
   */
  protected UserGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.numText = numText;
  }

  @NonNull
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the view is added to root, yet the return value is still the
    // binding and not the parent.
    return ViewDataBinding.<UserGuideLayoutBinding>inflateInternal(inflater, R.layout.user_guide_layout, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserGuideLayoutBinding>inflateInternal(inflater, R.layout.user_guide_layout, null, false, component);
  }

  public static UserGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result for this layout id to this type.
    return (UserGuideLayoutBinding)bind(component, view, R.layout.user_guide_layout);
  }
}
