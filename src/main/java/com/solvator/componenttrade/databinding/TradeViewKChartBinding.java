/*
 * Declares the typed handle for the trade_view_k_chart layout: a ConstraintLayout root holding a
 * KIndexChart and a ProgressBar. A concrete subclass passes the views in through the protected
 * constructor. Static factories bind an existing view or inflate the layout, with or without a
 * parent. Each path ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the
 * layout id, and the result is cast to this type.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.kchart.KIndexChart;
import com.solvator.componenttrade.R;

public abstract class TradeViewKChartBinding extends ViewDataBinding {

    /**
     * The subclass fills this from the view with id kAndBarChart, not from an id matching this
     * name.
     */
    @NonNull
    public final KIndexChart kIndexChart;
    /**
     * The layout root itself, which holds the chart and the progress bar.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar loadProgress;

    /**
     * Parameter order must match the subclass's super call, which passes the chart, then the root,
     * then the progress bar.
     */
    protected TradeViewKChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 KIndexChart kIndexChart, ConstraintLayout rootLayout, ProgressBar loadProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kIndexChart = kIndexChart;
        this.rootLayout = rootLayout;
        this.loadProgress = loadProgress;
    }

    /**
     * Wraps a view already inflated from trade_view_k_chart instead of inflating a new one.
     */
    public static TradeViewKChartBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeViewKChartBinding bindViewWithComponent(@NonNull View view,
                                                           @Nullable Object component) {
        return (TradeViewKChartBinding)ViewDataBinding.bind(component, view, R.layout.trade_view_k_chart);
    }

    /**
     * Inflates with no parent; the caller attaches the root.
     */
    @NonNull
    public static TradeViewKChartBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root gives layout params; attachToRoot decides whether the view is also added.
     */
    @NonNull
    public static TradeViewKChartBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TradeViewKChartBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        return (TradeViewKChartBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_view_k_chart, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static TradeViewKChartBinding inflateViewWithoutParent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return (TradeViewKChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_view_k_chart,
                null, false, component);
    }
}
