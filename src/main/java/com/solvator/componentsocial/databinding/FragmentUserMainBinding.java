/*
 * Gives typed access to the fragment_user_main layout, which holds a MagicIndicator and a
 * ViewPager with ids. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_user_main, and every bind overload ends in ViewDataBinding.bind with that id.
 * The overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The subclass
 * finds both views in the inflated tree and passes them in, so after construction the fields hold
 * views from the same tree.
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

/**
 * Views with ids in the fragment_user_main layout.
 */
public abstract class FragmentUserMainBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order must match the slot order the subclass passes, 1 then 2; swapped, the
   * casts there would fail.
   */
  protected FragmentUserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and its own layout params are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to it.
    return ViewDataBinding.<FragmentUserMainBinding>inflateInternal(inflater, R.layout.fragment_user_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserMainBinding>inflateInternal(inflater, R.layout.fragment_user_main, null, false, component);
  }

  public static FragmentUserMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_user_main.
    return (FragmentUserMainBinding)bind(component, view, R.layout.fragment_user_main);
  }
}
