/*
 * Exposes the views of R.layout.activity_signal_screeing as public final fields and provides
 * static factories. Each factory either inflates that layout or wraps a view already inflated from
 * it. The short overloads supply DataBindingUtil's default component and forward to the deprecated
 * Object-typed overloads. Those call inflateInternal or the base bind with this layout id, and the
 * resulting instance fills the fields through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.CustomHeaderView;
import com.solvator.componentfollowtraders.R;

public abstract class ActivitySignalScreeingBinding extends ViewDataBinding {
  @NonNull
  public final Group groupDescription;

  @NonNull
  public final CustomHeaderView headerView;

  @NonNull
  public final ImageView ivCloseDescription;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  /**
   * Stores the views exactly as received, so a subclass must pass them in this parameter order.
   * The super call records the binding component, the root view and the number of observed fields.
   */
  protected ActivitySignalScreeingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupDescription, CustomHeaderView headerView, ImageView ivCloseDescription,
      LinearLayout linearLayout, NestedScrollView scrollView, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDescription = groupDescription;
    this.headerView = headerView;
    this.ivCloseDescription = ivCloseDescription;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it, for example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument only fixes the static return type; the layout id decides which binding
    // instance comes back.
    return ViewDataBinding.<ActivitySignalScreeingBinding>inflateInternal(inflater, R.layout.activity_signal_screeing, null, false, component);
  }

  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySignalScreeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument variant, and both pass
    // R.layout.activity_signal_screeing.
    return ViewDataBinding.<ActivitySignalScreeingBinding>inflateInternal(inflater, R.layout.activity_signal_screeing, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_signal_screeing instead of inflating a
   * new one.
   */
  public static ActivitySignalScreeingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignalScreeingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from this layout id.
    return (ActivitySignalScreeingBinding)bind(component, view, R.layout.activity_signal_screeing);
  }
}
