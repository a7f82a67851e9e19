/*
 * Declares the binding type for the fragment_attention_root layout. It holds two public final view
 * fields, which the constructor sets once, and a set of static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the
 * library's bind with the same id. Overloads called without a component fill in DataBindingUtil's
 * default component, and a concrete subclass supplies the actual views.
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

public abstract class FragmentAttentionRootBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A generated subclass calls this constructor after mapping the views; _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected FragmentAttentionRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component, so the layout is inflated with no parent and is not
    // attached.
    return FragmentAttentionRootBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return FragmentAttentionRootBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the new view stays detached; with a root and false,
    // the root only supplies layout params.
    return ViewDataBinding.<FragmentAttentionRootBinding>inflateInternal(inflater, R.layout.fragment_attention_root, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionRootBinding>inflateInternal(inflater, R.layout.fragment_attention_root, null, false, component);
  }

  public static FragmentAttentionRootBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return FragmentAttentionRootBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionRootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for the layout id given here from the existing view, and the
    // result is cast to this type.
    return (FragmentAttentionRootBinding)bind(component, view, R.layout.fragment_attention_root);
  }
}
