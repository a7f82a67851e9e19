/*
 * Holds three views of the fragment_buzz_cut layout: a RecyclerView, the SwipeRefreshLayout around
 * it and a hint TextView. They are set once in the protected constructor. Callers get instances
 * from the static factories rather than constructing them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_buzz_cut. Every bind overload ends in
 * ViewDataBinding.bind with that same id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.componenttrade.R;

/**
 * Binding for R.layout.fragment_buzz_cut. The open positions inside their pull-to-refresh layout, and the swipe hint.
 */
public abstract class FragmentBuzzCutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUserGuide;

  /**
   * The view arguments are stored as given, with no checks; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentBuzzCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvUserGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUserGuide = tvUserGuide;
  }

  @NonNull
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentBuzzCutBinding>inflateInternal(inflater, R.layout.fragment_buzz_cut, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuzzCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuzzCutBinding>inflateInternal(inflater, R.layout.fragment_buzz_cut, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static FragmentBuzzCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_buzz_cut, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentBuzzCutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuzzCutBinding)bind(component, view, R.layout.fragment_buzz_cut);
  }
}
