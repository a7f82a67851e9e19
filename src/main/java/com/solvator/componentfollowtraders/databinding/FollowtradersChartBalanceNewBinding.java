/*
 * Declares the fields and factory methods of the binding for the balance chart layout: a combined
 * marker chart, five checkboxes, two divider lines and three text views. A subclass locates these
 * views once and passes them to the protected constructor, which keeps each in a final public
 * field. bind wraps an inflated view, inflate creates one, and each overload reaches
 * ViewDataBinding with this layout's id.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersChartBalanceNewBinding extends ViewDataBinding {

    @NonNull
    public final FMCustomCombinedMarkerChart chart;

    /**
     * The five CheckBox fields come from the layout ids prefixed chart_cb_, as mapped in the
     * implementing class.
     */
    @NonNull
    public final CheckBox cbChujin;

    @NonNull
    public final CheckBox cbJinzhi;

    @NonNull
    public final CheckBox cbRujin;

    @NonNull
    public final CheckBox cbYe;

    @NonNull
    public final CheckBox cbYk;

    @NonNull
    public final DividerLine divider;

    @NonNull
    public final DividerLine lineTop;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSelectorTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each argument goes to the field of the same name; the five CheckBox arguments share a type,
     * so a wrong order would compile and bind the wrong boxes.
     */
    protected FollowtradersChartBalanceNewBinding(Object component, View view, int localFieldCount, FMCustomCombinedMarkerChart chart, CheckBox cbChujin,
                                                  CheckBox cbJinzhi, CheckBox cbRujin, CheckBox cbYe, CheckBox cbYk, DividerLine divider, DividerLine lineTop,
                                                  TextView tvNoData, TextView tvSelectorTime, TextView tvTitle) {
        super(component, view, localFieldCount);
        this.chart = chart;
        this.cbChujin = cbChujin;
        this.cbJinzhi = cbJinzhi;
        this.cbRujin = cbRujin;
        this.cbYe = cbYe;
        this.cbYk = cbYk;
        this.divider = divider;
        this.lineTop = lineTop;
        this.tvNoData = tvNoData;
        this.tvSelectorTime = tvSelectorTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Default component from DataBindingUtil; the deprecated overload does the work.
     */
    public static FollowtradersChartBalanceNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowtradersChartBalanceNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build over the view.
        return (FollowtradersChartBalanceNewBinding) ViewDataBinding.bind(component, view, R.layout.followtraders_chart_balance_new);
    }

    @NonNull
    public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With a parent, the root's layout attributes are resolved against it; attachToParent true
        // adds the root to it as well.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Shared end point of the parent-aware inflate overloads.
        return (FollowtradersChartBalanceNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_chart_balance_new, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable Object component) {
        // Null parent and no attach, as in the one-argument form.
        return (FollowtradersChartBalanceNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_chart_balance_new, null, false, component);
    }
}
