/*
 * Declares the binding type for the fragment_brand_trader_list layout. Its one public final field,
 * brandContainer, is set once by the constructor that a generated subclass calls. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach the library's bind with the same id. Overloads that take no component fill in
 * DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class FragmentBrandTraderListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brandContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass asks the base class to track.
   */
  protected FragmentBrandTraderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout brandContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandContainer = brandContainer;
  }

  @NonNull
  public static FragmentBrandTraderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the returned root is detached.
    return FragmentBrandTraderListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrandTraderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the parent and attach flag pass through unchanged.
    return FragmentBrandTraderListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandTraderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated layout is added to root; if
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentBrandTraderListBinding>inflateInternal(inflater, R.layout.fragment_brand_trader_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBrandTraderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandTraderListBinding>inflateInternal(inflater, R.layout.fragment_brand_trader_list, null, false, component);
  }

  public static FragmentBrandTraderListBinding bind(@NonNull View view) {
    // For a view that is already inflated, this fills in the default component.
    return FragmentBrandTraderListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandTraderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binds the existing view as this layout id, and the result is cast to this type.
    return (FragmentBrandTraderListBinding)bind(component, view, R.layout.fragment_brand_trader_list);
  }
}
