/*
 * Declares the binding type for the fragment_theme_and_attention layout: public final tabLayout
 * and viewPager fields, set once by the constructor, plus static factories. Inflate overloads go
 * through ViewDataBinding.inflateInternal with this layout id, and bind overloads go through the
 * library's bind with the same id. Overloads called without a component fill in DataBindingUtil's
 * default component, and a generated subclass maps the views and calls the constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componentsocial.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentThemeAndAttentionBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already mapped.
   */
  protected FragmentThemeAndAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no parent, so the root comes back detached.
    return FragmentThemeAndAttentionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and only adds the default component.
    return FragmentThemeAndAttentionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the layout to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<FragmentThemeAndAttentionBinding>inflateInternal(inflater, R.layout.fragment_theme_and_attention, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeAndAttentionBinding>inflateInternal(inflater, R.layout.fragment_theme_and_attention, null, false, component);
  }

  public static FragmentThemeAndAttentionBinding bind(@NonNull View view) {
    // Fills in the default component for a view that has already been inflated.
    return FragmentThemeAndAttentionBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeAndAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout id from the given view, and the result is
    // cast to this type.
    return (FragmentThemeAndAttentionBinding)bind(component, view, R.layout.fragment_theme_and_attention);
  }
}
