/*
 * Holds fourteen views of fragment_quote_main and supplies the factories that create the binding.
 * Inflation goes through ViewDataBinding's inflateInternal with this layout id, and binding an
 * existing tree goes through bind. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which perform the cast. All
 * view fields are final and set only in the constructor, so a binding keeps the same view objects
 * for its whole life.
 */
package com.solvator.componenttrade.databinding;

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

import com.solvator.basiclib.widget.ad.DragAdvertiseView;
import com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.ConnectFailView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componenttrade.R;

/**
 * Abstract: the concrete subclass locates the views and passes them up, and the static factories
 * return it through this type.
 */
public abstract class FragmentQuoteMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blogsSearch;

  @NonNull
  public final NoTouchScrollViewpager blogsViewpager;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConnectFailView connectFailView;

  @NonNull
  public final DividerLine dividerIndicator;

  @NonNull
  public final DragAdvertiseView dvAdvertise;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuTip;

  @NonNull
  public final ImageView ivQuoteHot;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DrawerCompatMagicIndicator tabMagicIndicator;

  @NonNull
  public final TextView tvBlogSearch;

  /**
   * Four ConstraintLayout parameters and four ImageView parameters share types, so only their
   * position tells them apart. The subclass must pass them in exactly this order.
   */
  protected FragmentQuoteMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blogsSearch, NoTouchScrollViewpager blogsViewpager, ConstraintLayout clHeader,
      ConstraintLayout clMenu, ConstraintLayout clSearch, ConnectFailView connectFailView,
      DividerLine dividerIndicator, DragAdvertiseView dvAdvertise, ImageView ivMenu,
      ImageView ivMenuTip, ImageView ivQuoteHot, ConstraintLayout rootLayout,
      DrawerCompatMagicIndicator tabMagicIndicator, TextView tvBlogSearch) {
    // _localFieldCount is the number of observable fields the base class watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blogsSearch = blogsSearch;
    this.blogsViewpager = blogsViewpager;
    this.clHeader = clHeader;
    this.clMenu = clMenu;
    this.clSearch = clSearch;
    this.connectFailView = connectFailView;
    this.dividerIndicator = dividerIndicator;
    this.dvAdvertise = dvAdvertise;
    this.ivMenu = ivMenu;
    this.ivMenuTip = ivMenuTip;
    this.ivQuoteHot = ivQuoteHot;
    this.rootLayout = rootLayout;
    this.tabMagicIndicator = tabMagicIndicator;
    this.tvBlogSearch = tvBlogSearch;
  }

  @NonNull
  public static FragmentQuoteMainBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuoteMainBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithAttach(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteMainBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast depends on the binding that inflateInternal creates for
    // R.layout.fragment_quote_main being this type.
    return (FragmentQuoteMainBinding)inflateInternal(inflater, R.layout.fragment_quote_main, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteMainBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is false, parent still supplies layout params for the root, but the root
    // is not added to it.
    return (FragmentQuoteMainBinding)inflateInternal(inflater, R.layout.fragment_quote_main, parent, attachToParent, bindingComponent);
  }

  public static FragmentQuoteMainBinding bindView(@NonNull View view) {
    // For a tree that is already inflated; the view should be this layout's root.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuoteMainBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentQuoteMainBinding)bind(bindingComponent, view, R.layout.fragment_quote_main);
  }
}
