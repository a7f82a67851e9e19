/*
 * Declares the typed view handles for the trade volume chart layout and the static factories that
 * produce a binding for it. Every inflate overload supplies the default DataBindingComponent when
 * none is given and ends in ViewDataBinding.inflateInternal with
 * R.layout.followtraders_chart_trade_volume, while bind attaches to a view that is already
 * inflated. Both paths return whatever binding the data binding runtime builds for that layout,
 * cast to this type. The protected constructor only stores the views it receives, in a fixed
 * parameter order that a subclass must follow.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.line.DividerLine;

public abstract class FollowtradersChartTradeVolumeBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the life of the binding.
     */
    @NonNull
    public final CheckBox cbLots;
    @NonNull
    public final CustomFollowProfitBarChart chart;
    @NonNull
    public final DividerLine divider;
    @NonNull
    public final DividerLine lineTop;
    @NonNull
    public final TextView tvHistoryOrder;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTotalLots;
    @NonNull
    public final TextView tvTotalLotsTip;
    @NonNull
    public final TextView tvTypeOfTradeVolume;

    protected FollowtradersChartTradeVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox cbLots
            , CustomFollowProfitBarChart chart
            , DividerLine divider
            , DividerLine lineTop
            , TextView tvHistoryOrder
            , TextView tvNoData
            , TextView tvTotalLots
            , TextView tvTotalLotsTip
            , TextView tvTypeOfTradeVolume
    ) {
        // _localFieldCount tells the base class how many observable fields it tracks; the subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLots = cbLots;
        this.chart = chart;
        this.divider = divider;
        this.lineTop = lineTop;
        this.tvHistoryOrder = tvHistoryOrder;
        this.tvNoData = tvNoData;
        this.tvTotalLots = tvTotalLots;
        this.tvTotalLotsTip = tvTotalLotsTip;
        this.tvTypeOfTradeVolume = tvTypeOfTradeVolume;
    }

    //binding creation method
    @NonNull
    public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Supplies the default component and so reaches the two-argument overload, which inflates
        // with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    //binding creation method with parent
    @NonNull
    public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; a non-null root lets the inflater use the parent's
        // layout params, and attachToRoot decides whether the new view is also added to it.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater layoutInflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding built for this layout resource is of this type;
        // otherwise ClassCastException is thrown.
        return (FollowtradersChartTradeVolumeBinding) ViewDataBinding.inflateInternal(layoutInflater
                , R.layout.followtraders_chart_trade_volume, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false creates the view detached, with no layout params
        // taken from a container.
        return (FollowtradersChartTradeVolumeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_chart_trade_volume
                , null
                , false
                , bindingComponent);
    }

    //binding method for an existing view
    public static FollowtradersChartTradeVolumeBinding bind(@NonNull View view) {
        // Supplies the default component; the view passed in must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowtradersChartTradeVolumeBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Builds the binding for view against this layout id; a view inflated from a different
        // layout makes the cast fail.
        return (FollowtradersChartTradeVolumeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.followtraders_chart_trade_volume);
    }
}
