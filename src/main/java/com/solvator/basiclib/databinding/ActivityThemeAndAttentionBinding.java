/*
 * Gives access to the activity_theme_and_attention layout through one FrameLayout field,
 * container. The bind overloads wrap an inflated view and the inflate overloads create the layout.
 * Both routes pass R.layout.activity_theme_and_attention to the data binding library, which builds
 * a concrete subclass such as ActivityThemeAndAttentionBindingImpl.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public abstract class ActivityThemeAndAttentionBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  /**
   * ActivityThemeAndAttentionBindingImpl passes the root view as container, so getRoot() and
   * container refer to the same FrameLayout.
   */
  protected ActivityThemeAndAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Expects view to be the root of an inflated activity_theme_and_attention layout, since that is
   * the layout id passed on.
   */
  public static ActivityThemeAndAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityThemeAndAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThemeAndAttentionBinding)bind(component, view, R.layout.activity_theme_and_attention);
  }

  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. When parent is given it supplies the root's LayoutParams, and
   * attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityThemeAndAttentionBinding)inflateInternal(inflater, R.layout.activity_theme_and_attention, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityThemeAndAttentionBinding)inflateInternal(inflater, R.layout.activity_theme_and_attention, null, false, component);
  }
}
