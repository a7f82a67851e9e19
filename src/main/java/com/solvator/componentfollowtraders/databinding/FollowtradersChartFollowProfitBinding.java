/*
 * Declares the fields and factory methods of the binding for the follow profit chart layout: a bar
 * chart, two checkboxes, a divider line and four text views. A subclass finds the views and hands
 * them to the protected constructor, which stores each in a final public field. The bind and
 * inflate overloads fill in the default component or a null parent and end in ViewDataBinding with
 * this layout's id.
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

import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersChartFollowProfitBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbSubscriber;

    @NonNull
    public final CheckBox cbTotal;

    @NonNull
    public final CustomFollowProfitBarChart chart;

    @NonNull
    public final DividerLine lineTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSelectorTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fields take the argument of the same name; four TextView and two CheckBox arguments share
     * types, so misordering them compiles but binds the wrong views.
     */
    protected FollowtradersChartFollowProfitBinding(Object component, View view, int localFieldCount,
                                                    CheckBox cbSubscriber, CheckBox cbTotal, CustomFollowProfitBarChart chart,
                                                    DividerLine lineTop, TextView tvContent, TextView tvNoData, TextView tvSelectorTime, TextView tvTitle) {
        super(component, view, localFieldCount);
        this.cbSubscriber = cbSubscriber;
        this.cbTotal = cbTotal;
        this.chart = chart;
        this.lineTop = lineTop;
        this.tvContent = tvContent;
        this.tvNoData = tvNoData;
        this.tvSelectorTime = tvSelectorTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps an inflated view of this layout using DataBindingUtil's default component.
     */
    public static FollowtradersChartFollowProfitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowtradersChartFollowProfitBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding chooses the binding class from the layout id passed here.
        return (FollowtradersChartFollowProfitBinding) ViewDataBinding.bind(component, view, R.layout.followtraders_chart_follow_profit);
    }

    @NonNull
    public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach; see the last overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A given parent resolves the root's layout attributes; attachToParent true also adds the
        // root to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Both parent-aware inflate paths finish here.
        return (FollowtradersChartFollowProfitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_chart_follow_profit, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable Object component) {
        // Same as the call above with parent null and attachToParent false.
        return (FollowtradersChartFollowProfitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_chart_follow_profit, null, false, component);
    }
}
