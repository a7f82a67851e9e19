/*
 * Holds the title bar, the back and connecting icons, a connection-failure view, a MagicIndicator
 * and a ViewPager2 from the activity_symbol layout. It also offers static factories that bind an
 * existing tree or inflate the layout. The factories without a component argument pass
 * DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding's bind
 * or inflateInternal with R.layout.activity_symbol and cast the result. All fields are final and
 * are supplied together by a subclass constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.widget.textview.ConnectFailView;
import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * indicator and viewpager are only exposed side by side; any link between tabs and pages has to be
 * made by the user of this binding.
 */
public abstract class ActivitySymbolBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConnectFailView connectfailview;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOneConnecting;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments are positional, and ivBack and ivOneConnecting are both ImageView, so swapping them
   * would still compile; the subclass's argument order must match this list.
   */
  protected ActivitySymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ConnectFailView connectfailview, MagicIndicator indicator,
      ImageView ivBack, ImageView ivOneConnecting, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.connectfailview = connectfailview;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivOneConnecting = ivOneConnecting;
    this.viewpager = viewpager;
  }

  public static ActivitySymbolBinding createFromView(@NonNull View root) {
    return createFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymbolBinding createFromViewWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The layout id lets bind choose the binding class for root, and the cast narrows the general
    // ViewDataBinding result.
    return (ActivitySymbolBinding)bind(_bindingComponent, root, R.layout.activity_symbol);
  }

  @NonNull
  public static ActivitySymbolBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySymbolBinding createFromInflaterAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters when non-null, and the tree is added to it only if
    // attachToRoot is true.
    return createFromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolBinding createFromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ActivitySymbolBinding)inflateInternal(inflater, R.layout.activity_symbol, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySymbolBinding createFromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false yields a detached tree the caller must add to a
    // container.
    return (ActivitySymbolBinding)inflateInternal(inflater, R.layout.activity_symbol, null, false, _bindingComponent);
  }
}
