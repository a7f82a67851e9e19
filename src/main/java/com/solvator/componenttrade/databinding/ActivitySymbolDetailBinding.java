/*
 * Exposes the title bar, a connection-failure view, a FrameLayout container and a back icon from
 * the activity_symbol_detail layout. It pairs them with static factories that either bind an
 * existing tree or inflate the layout. The factories that take no component pass DataBindingUtil's
 * default component to deprecated twins. Those twins call ViewDataBinding's bind or
 * inflateInternal with R.layout.activity_symbol_detail and cast the result. The four fields are
 * final and are filled once by the subclass constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.ConnectFailView;
import com.solvator.componenttrade.R;

public abstract class ActivitySymbolDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConnectFailView connectfailview;

  /**
   * A FrameLayout holding whatever content is placed in it from outside; this class only exposes
   * it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stores the four views in the order given, so the subclass must pass them in exactly this
   * order.
   */
  protected ActivitySymbolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ConnectFailView connectfailview, FrameLayout container,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.connectfailview = connectfailview;
    this.container = container;
    this.ivBack = ivBack;
  }

  public static ActivitySymbolDetailBinding createFromView(@NonNull View root) {
    return createFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymbolDetailBinding createFromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // bind uses the layout id to pick the binding class for root; the cast narrows the general
    // result.
    return (ActivitySymbolDetailBinding)bind(_bindingComponent, root, R.layout.activity_symbol_detail);
  }

  @NonNull
  public static ActivitySymbolDetailBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySymbolDetailBinding createFromInflaterAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters when non-null, and the tree is added to it only when
    // attachToRoot is true.
    return createFromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolDetailBinding createFromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ActivitySymbolDetailBinding)inflateInternal(inflater, R.layout.activity_symbol_detail, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolDetailBinding createFromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates detached, with no parent layout parameters, so the caller must add the root
    // somewhere.
    return (ActivitySymbolDetailBinding)inflateInternal(inflater, R.layout.activity_symbol_detail, null, false, _bindingComponent);
  }
}
