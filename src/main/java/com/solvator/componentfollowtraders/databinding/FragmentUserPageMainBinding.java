/*
 * Holds the fl_container FrameLayout of fragment_user_page_main and offers static ways to get a
 * binding for that layout, either by inflating it or by wrapping a view tree that is already
 * inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its fuller twin. Those pass the layout id to ViewDataBinding and cast
 * the result to this abstract type, whose concrete subclass supplies the view reference through
 * the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public abstract class FragmentUserPageMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected FragmentUserPageMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return (FragmentUserPageMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_page_main, null, false, component);
  }

  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUserPageMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_page_main, root, attachToRoot, component);
  }

  public static FragmentUserPageMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserPageMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view.
    return (FragmentUserPageMainBinding)bind(component, view, R.layout.fragment_user_page_main);
  }
}
