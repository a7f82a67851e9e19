/*
 * Gives typed access to the views of the activity_get_my_attention layout, plus static entry
 * points that either inflate that layout or wrap a view already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, always with R.layout.activity_get_my_attention. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class ActivityGetMyAttentionBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass fills it from slot 0 of its mapped view array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id view_bg, slot 1 of that array.
   */
  @NonNull
  public final View viewBg;

  /**
   * The views arrive already found, so the fields can be final and are never looked up again.
   */
  protected ActivityGetMyAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetMyAttentionBinding>inflateInternal(inflater, R.layout.activity_get_my_attention, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGetMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached.
    return ViewDataBinding.<ActivityGetMyAttentionBinding>inflateInternal(inflater, R.layout.activity_get_my_attention, null, false, component);
  }

  public static ActivityGetMyAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetMyAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGetMyAttentionBinding)bind(component, view, R.layout.activity_get_my_attention);
  }
}
