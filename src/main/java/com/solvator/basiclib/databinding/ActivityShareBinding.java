/*
 * Gives typed access to the views of the activity_share layout: a root ConstraintLayout, a cancel
 * TextView, a dismiss ImageView, an inner ConstraintLayout, a CommonShareWidget and a background
 * View. The static bind and inflate overloads all pass R.layout.activity_share to the data binding
 * library, which builds a concrete subclass such as ActivityShareBindingImpl. That subclass
 * locates the views and hands them to the constructor here, and the final fields then tie the
 * binding to that one view tree.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.share.CommonShareWidget;

public abstract class ActivityShareBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final CommonShareWidget shareWidget;

  @NonNull
  public final View viewBg;

  /**
   * Each view argument is stored as given, so the subclass alone decides which located view lands
   * in which field. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView cancelShare, ImageView ivDismiss,
      ConstraintLayout popLayout, CommonShareWidget shareWidget, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cancelShare = cancelShare;
    this.ivDismiss = ivDismiss;
    this.popLayout = popLayout;
    this.shareWidget = shareWidget;
    this.viewBg = viewBg;
  }

  /**
   * Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
   * called first.
   */
  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityShareBinding)inflateInternal(inflater, R.layout.activity_share, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityShareBinding)inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }
}
