/*
 * Declares the typed view handles for the main ad layout: two ImageViews and a FrameLayout. Every
 * inflate overload ends in inflateInternal with R.layout.layout_main_ad, and uses the default
 * DataBindingComponent when none is passed. The bind overloads wrap an existing root view of that
 * layout. The fields are final and set once in the protected constructor by a concrete subclass.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public abstract class LayoutMainAdBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final ImageView picImage;

  /**
   * Arguments are stored in the order given, so a subclass must pass the close view, the root
   * frame and the picture view in that order.
   */
  protected LayoutMainAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, FrameLayout rootFrame, ImageView picImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.rootFrame = rootFrame;
    this.picImage = picImage;
  }

  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are ignored during inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params in both cases, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<LayoutMainAdBinding>inflateInternal(inflater, R.layout.layout_main_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainAdBinding>inflateInternal(inflater, R.layout.layout_main_ad, null, false, component);
  }

  public static LayoutMainAdBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_main_ad, and the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMainAdBinding)bind(component, view, R.layout.layout_main_ad);
  }
}
