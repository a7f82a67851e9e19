/*
 * Holds the confirm and content TextViews of pop_demo_recreate and the static ways to get a
 * binding for that layout. The inflate overloads all reach inflateInternal with the layout id, and
 * the bind overloads wrap an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in the same two calls.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.pop_demo_recreate. The bottom sheet that offers to recreate the demo account.
 */
public abstract class PopDemoRecreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  protected PopDemoRecreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      TextView tvContent) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementing
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PopDemoRecreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDemoRecreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding the library maps to this layout id, typed here as
    // PopDemoRecreateBinding.
    return ViewDataBinding.<PopDemoRecreateBinding>inflateInternal(inflater, R.layout.pop_demo_recreate, root, attachToRoot, component);
  }

  @NonNull
  public static PopDemoRecreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDemoRecreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<PopDemoRecreateBinding>inflateInternal(inflater, R.layout.pop_demo_recreate, null, false, component);
  }

  public static PopDemoRecreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of pop_demo_recreate, because the result is cast to this type.
   */
  @Deprecated
  public static PopDemoRecreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopDemoRecreateBinding)bind(component, view, R.layout.pop_demo_recreate);
  }
}
