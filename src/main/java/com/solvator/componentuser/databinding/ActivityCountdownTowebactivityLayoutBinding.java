/*
 * Gives typed access to the views of the activity_countdown_towebactivity_layout layout: a
 * HeaderView, an ImageView and three TextViews. The inflate overloads build the layout from XML,
 * and the bind overloads adopt a view that already exists. Each overload that omits a binding
 * component forwards DataBindingUtil's default component to a deprecated overload, which asks
 * ViewDataBinding for the binding of this layout id.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;

public abstract class ActivityCountdownTowebactivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * tvDesc, tvName and tvTip share the TextView type, so the compiler cannot check their order; a
   * swap would point a field at the wrong text view.
   */
  protected ActivityCountdownTowebactivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, ImageView image, TextView tvDesc,
      TextView tvName, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityCountdownTowebactivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, which makes this overload equivalent to the deprecated one given
    // that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountdownTowebactivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Passes a null parent and attachToParent false, so the returned root is detached and the
    // caller places it.
    return ViewDataBinding.<ActivityCountdownTowebactivityLayoutBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_countdown_towebactivity_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityCountdownTowebactivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountdownTowebactivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // If attachToParent is true, the inflated root is added to parent; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityCountdownTowebactivityLayoutBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_countdown_towebactivity_layout, parent, attachToParent, _bindingComponent);
  }

  public static ActivityCountdownTowebactivityLayoutBinding bind(@NonNull View view) {
    // Adopts a view already inflated from this layout; it does not create new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountdownTowebactivityLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts whatever ViewDataBinding.bind produces for this layout id; this method itself checks
    // nothing.
    return (ActivityCountdownTowebactivityLayoutBinding)bind(_bindingComponent, view, com.solvator.componentuser.R.layout.activity_countdown_towebactivity_layout);
  }
}
