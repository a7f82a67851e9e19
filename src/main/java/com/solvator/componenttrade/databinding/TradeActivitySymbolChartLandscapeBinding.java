/*
 * Declares the typed handle for the landscape chart layout: fifteen public final view references,
 * including the layout root as rootLayout, set once through the protected constructor. Static
 * inflate overloads build the views from R.layout.trade_activity_symbol_chart_landscape, and bind
 * overloads wrap a view already inflated from it. Overloads without a component take
 * DataBindingUtil's default and forward to deprecated ones that call into ViewDataBinding.
 * Subclasses must supply the views in the constructor's parameter order, since each argument goes
 * into the same-named field.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public abstract class TradeActivitySymbolChartLandscapeBinding extends ViewDataBinding {

    /**
     * Receives the layout's root view (slot 0 in the implementation) rather than a child.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout chooseTimeRange;

    @NonNull
    public final android.widget.ImageView imgDraw;

    @NonNull
    public final android.widget.ImageView imgDropdown;

    @NonNull
    public final android.widget.ImageView imgScreenStatus;

    @NonNull
    public final android.widget.ImageView imgType;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartWithToolsView;

    @NonNull
    public final android.widget.TextView shareBtn;

    @NonNull
    public final android.widget.TextView symbolChinaText;

    @NonNull
    public final android.widget.LinearLayout symbolContainer;

    @NonNull
    public final android.widget.TextView symbolK2;

    @NonNull
    public final android.widget.TextView symbolText;

    /**
     * Typed as the project's TransactionChangeView, so the view in the layout under this id must
     * be of that class or the cast in the implementation fails.
     */
    @NonNull
    public final com.solvator.componenttrade.widget.TransactionChangeView transactionChangeView;

    @NonNull
    public final android.widget.ImageView viewHeaderImageBack;

    /**
     * Order matters more than type here: five parameters are ImageViews and four are TextViews, so
     * a swap compiles but puts the wrong view in a field.
     */
    protected TradeActivitySymbolChartLandscapeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.RelativeLayout chooseTimeRange, android.widget.ImageView imgDraw,
        android.widget.ImageView imgDropdown, android.widget.ImageView imgScreenStatus,
        android.widget.ImageView imgType, android.widget.LinearLayout infoLayout,
        com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartWithToolsView,
        android.widget.TextView shareBtn, android.widget.TextView symbolChinaText,
        android.widget.LinearLayout symbolContainer, android.widget.TextView symbolK2,
        android.widget.TextView symbolText,
        com.solvator.componenttrade.widget.TransactionChangeView transactionChangeView,
        android.widget.ImageView viewHeaderImageBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chooseTimeRange = chooseTimeRange;
        this.imgDraw = imgDraw;
        this.imgDropdown = imgDropdown;
        this.imgScreenStatus = imgScreenStatus;
        this.imgType = imgType;
        this.infoLayout = infoLayout;
        this.kChartWithToolsView = kChartWithToolsView;
        this.shareBtn = shareBtn;
        this.symbolChinaText = symbolChinaText;
        this.symbolContainer = symbolContainer;
        this.symbolK2 = symbolK2;
        this.symbolText = symbolText;
        this.transactionChangeView = transactionChangeView;
        this.viewHeaderImageBack = viewHeaderImageBack;
    }

    @NonNull
    public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the inflated root is
     * also added to it.
     */
    @NonNull
    public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TradeActivitySymbolChartLandscapeBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_chart_landscape, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TradeActivitySymbolChartLandscapeBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_chart_landscape, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree.
     */
    public static TradeActivitySymbolChartLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeActivitySymbolChartLandscapeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes ViewDataBinding returns a binding built for this layout id.
        return (TradeActivitySymbolChartLandscapeBinding)bind(component, view, R.layout.trade_activity_symbol_chart_landscape);
    }
}
