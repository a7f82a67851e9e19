/*
 * Exposes the one StandardGSYVideoPlayer of the activity_simple_player layout as detailPlayer.
 * Every bind and inflate overload reaches the data binding library with
 * R.layout.activity_simple_player. The library constructs a concrete subclass such as
 * ActivitySimplePlayerBindingImpl, which finds the player view and passes it to the constructor.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivitySimplePlayerBinding extends ViewDataBinding {

  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  /**
   * Keeps the player reference fixed for the binding's lifetime; the root view itself is held by
   * ViewDataBinding, not by a field here.
   */
  protected ActivitySimplePlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StandardGSYVideoPlayer detailPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
  }

  public static ActivitySimplePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySimplePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimplePlayerBinding)bind(component, view, R.layout.activity_simple_player);
  }

  /**
   * Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivitySimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies
   * LayoutParams for the root.
   */
  @NonNull
  public static ActivitySimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivitySimplePlayerBinding)inflateInternal(inflater, R.layout.activity_simple_player, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySimplePlayerBinding)inflateInternal(inflater, R.layout.activity_simple_player, null, false, component);
  }
}
