/*
 * Exposes typed references to the six views of the activity_main_fragment layout, plus the static
 * entry points that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. Overloads without a component
 * argument fill in DataBindingUtil's default component, and bind does the same for a view that is
 * already inflated. A concrete subclass passes the view objects to the constructor, which stores
 * them in final fields, so callers reach views without findViewById.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout;
import com.solvator.followme.R;

public abstract class ActivityMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabLayout bottomTabLayout;

  /**
   * The concrete class fills this from binding slot 0, which is the root of the inflated layout.
   */
  @NonNull
  public final FmDrawerLayout rootDrawer;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final DividerLine line;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is ViewDataBinding's count of observed fields; the subclass passes 0 because
   * nothing observable feeds this layout.
   */
  protected ActivityMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTabLayout bottomTabLayout, FmDrawerLayout rootDrawer, FrameLayout drawerContainer,
      DividerLine line, LinearLayoutCompat rootView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabLayout = bottomTabLayout;
    this.rootDrawer = rootDrawer;
    this.drawerContainer = drawerContainer;
    this.line = line;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when true, the inflated layout
    // is added to it and the binding still wraps that layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainFragmentBinding>inflateInternal(inflater, R.layout.activity_main_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainFragmentBinding>inflateInternal(inflater, R.layout.activity_main_fragment, null, false, bindingComponent);
  }

  public static ActivityMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from activity_main_fragment, the layout id passed along
    // for the lookup.
    return (ActivityMainFragmentBinding)bind(bindingComponent, view, R.layout.activity_main_fragment);
  }
}
