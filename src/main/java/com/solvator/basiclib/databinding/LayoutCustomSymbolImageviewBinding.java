/*
 * Declares the typed view handles for the symbol logo layout and the static ways to get them.
 * Every inflate overload ends in inflateInternal with R.layout.layout_custom_symbol_imageview, and
 * uses the default DataBindingComponent when none is given. The bind overloads wrap a view that
 * was already inflated from the same layout. The fields are final and set once by the protected
 * constructor, which a concrete subclass calls with views taken from the inflated tree.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.glide.CircleWithBorderImageView;

public abstract class LayoutCustomSymbolImageviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivSymbolLogoOne;
  @NonNull
  public final CircleWithBorderImageView ivSymbolLogoThree;
  @NonNull
  public final CircleWithBorderImageView ivSymbolLogoTwo;
  @NonNull
  public final Group logoGroupOne;
  @NonNull
  public final CircleWithBorderImageView logoGroupThree;
  @NonNull
  public final Group logoGroupTwo;
  @NonNull
  public final TextView tvSymbolFirstName;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. Each view
   * argument is stored in the field of the same name, so callers must pass them in this exact
   * order.
   */
  protected LayoutCustomSymbolImageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSymbolLogoOne, CircleWithBorderImageView ivSymbolLogoThree,
      CircleWithBorderImageView ivSymbolLogoTwo, Group logoGroupOne,
      CircleWithBorderImageView logoGroupThree, Group logoGroupTwo, TextView tvSymbolFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSymbolLogoOne = ivSymbolLogoOne;
    this.ivSymbolLogoThree = ivSymbolLogoThree;
    this.ivSymbolLogoTwo = ivSymbolLogoTwo;
    this.logoGroupOne = logoGroupOne;
    this.logoGroupThree = logoGroupThree;
    this.logoGroupTwo = logoGroupTwo;
    this.tvSymbolFirstName = tvSymbolFirstName;
  }

  @NonNull
  public static LayoutCustomSymbolImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, and LayoutInflater ignores the root's XML
    // layout_ attributes because there is no parent to resolve them against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomSymbolImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomSymbolImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false. Only when it is true is the new
    // view also added to root.
    return ViewDataBinding.<LayoutCustomSymbolImageviewBinding>inflateInternal(inflater, R.layout.layout_custom_symbol_imageview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCustomSymbolImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomSymbolImageviewBinding>inflateInternal(inflater, R.layout.layout_custom_symbol_imageview, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_custom_symbol_imageview. The layout id tells
   * ViewDataBinding which binding to build or return, and the result is cast to this type.
   */
  public static LayoutCustomSymbolImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomSymbolImageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCustomSymbolImageviewBinding)bind(component, view, R.layout.layout_custom_symbol_imageview);
  }
}
