/*
 * Holds the typed view references for fragment_symbol_demo: the header containers, the symbol,
 * kline, group, statistics and brand wrappers, a divider, a content frame and an image. Each of
 * the ten views is a final field. Static factories either bind an existing view through
 * ViewDataBinding.bind or inflate the layout through inflateInternal. The overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.symbol.DemoBrandActivityWrapper;
import com.solvator.componenttrade.widget.symbol.DemoImGroupWrapper;
import com.solvator.componenttrade.widget.symbol.DemoKlineWrapper;
import com.solvator.componenttrade.widget.symbol.DemoStatisticsWrapper;
import com.solvator.componenttrade.widget.symbol.DemoSymbolInfoWrapper;

/**
 * Abstract so a subclass resolves the views; callers reach every view through these fields instead
 * of looking each one up.
 */
public abstract class FragmentSymbolDemoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSendBlog;

  /**
   * containerHeader receives the layout's root view, not a child of it.
   */
  @NonNull
  public final FrameLayout containerHeader;

  @NonNull
  public final DemoBrandActivityWrapper demoBrandActivityWrapper;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final DemoKlineWrapper klineWrapper;

  @NonNull
  public final DemoImGroupWrapper layoutImGroup;

  @NonNull
  public final DemoStatisticsWrapper layoutStatistics;

  @NonNull
  public final DividerLine line0;

  @NonNull
  public final LinearLayout llHeaderParent;

  @NonNull
  public final DemoSymbolInfoWrapper symbolWrapper;

  /**
   * Parameters follow the field order. Two of them are FrameLayouts, so a subclass that swaps
   * containerHeader and flContainer still compiles but assigns the wrong views.
   */
  protected FragmentSymbolDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSendBlog, FrameLayout containerHeader,
      DemoBrandActivityWrapper demoBrandActivityWrapper, FrameLayout flContainer,
      DemoKlineWrapper klineWrapper, DemoImGroupWrapper layoutImGroup,
      DemoStatisticsWrapper layoutStatistics, DividerLine line0, LinearLayout llHeaderParent,
      DemoSymbolInfoWrapper symbolWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendBlog = btnSendBlog;
    this.containerHeader = containerHeader;
    this.demoBrandActivityWrapper = demoBrandActivityWrapper;
    this.flContainer = flContainer;
    this.klineWrapper = klineWrapper;
    this.layoutImGroup = layoutImGroup;
    this.layoutStatistics = layoutStatistics;
    this.line0 = line0;
    this.llHeaderParent = llHeaderParent;
    this.symbolWrapper = symbolWrapper;
  }

  public static FragmentSymbolDemoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSymbolDemoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_symbol_demo.
    return (FragmentSymbolDemoBinding)bind(component, view, R.layout.fragment_symbol_demo);
  }

  @NonNull
  public static FragmentSymbolDemoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSymbolDemoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater build layout params from that
    // parent without adding the view to it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolDemoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSymbolDemoBinding)inflateInternal(inflater, R.layout.fragment_symbol_demo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSymbolDemoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without layout
    // params from a parent.
    return (FragmentSymbolDemoBinding)inflateInternal(inflater, R.layout.fragment_symbol_demo, null, false, component);
  }
}
