/*
 * Holds typed references to the ten views of social_fragment_brand_quote: three chart wrappers,
 * title texts, a symbol list and the scrolling root. It also offers the static bind and inflate
 * entry points for that layout. Overloads without a component fetch DataBindingUtil's default
 * component and delegate. The rest call ViewDataBinding with the layout id and cast the result to
 * this type. Fields are assigned only in the constructor, which the concrete subclass calls.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.chart.QuoteChartWrapper;
import com.solvator.componentsocial.widget.chart.SpreadChartWrapper;
import com.solvator.componentsocial.widget.chart.SwapChartWrapper;

public abstract class SocialFragmentBrandQuoteBinding extends ViewDataBinding {
  /**
   * Filled from slot 9, which is found by R.id.chart_quote; the spread and swap charts come from
   * slots 7 and 8.
   */
  @NonNull
  public final QuoteChartWrapper quoteChart;

  @NonNull
  public final SpreadChartWrapper spreadChart;

  @NonNull
  public final SwapChartWrapper swapChart;

  @NonNull
  public final ConstraintLayout clQuoteTitle;

  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * In the concrete binding this is the root view at slot 0, not a view found by id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvQuoteTitle;

  @NonNull
  public final TextView tvSpreadTitle;

  /**
   * Each field is set exactly once. The parameter order must match the subclass's super call,
   * because the four TextViews share a type and a swap would compile silently.
   */
  protected SocialFragmentBrandQuoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuoteChartWrapper quoteChart, SpreadChartWrapper spreadChart,
      SwapChartWrapper swapChart, ConstraintLayout clQuoteTitle, RecyclerView rvSymbol,
      NestedScrollView nestedScrollView, TextView tvBrokerName, TextView tvFeeTitle,
      TextView tvQuoteTitle, TextView tvSpreadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteChart = quoteChart;
    this.spreadChart = spreadChart;
    this.swapChart = swapChart;
    this.clQuoteTitle = clQuoteTitle;
    this.rvSymbol = rvSymbol;
    this.nestedScrollView = nestedScrollView;
    this.tvBrokerName = tvBrokerName;
    this.tvFeeTitle = tvFeeTitle;
    this.tvQuoteTitle = tvQuoteTitle;
    this.tvSpreadTitle = tvSpreadTitle;
  }

  /**
   * Uses the default component held by DataBindingUtil. The view must have been inflated from
   * social_fragment_brand_quote for the cast in the overload to hold.
   */
  public static SocialFragmentBrandQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandQuoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind chooses the binding class from the layout id, so the returned object is the concrete
    // subclass.
    return (SocialFragmentBrandQuoteBinding)bind(component, view, R.layout.social_fragment_brand_quote);
  }

  @NonNull
  public static SocialFragmentBrandQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SocialFragmentBrandQuoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_quote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return (SocialFragmentBrandQuoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_quote, null, false, component);
  }
}
