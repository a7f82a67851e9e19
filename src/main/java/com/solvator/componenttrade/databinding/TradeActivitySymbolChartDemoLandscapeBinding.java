/*
 * Declares the typed handle for the landscape demo chart layout: fifteen public final view
 * references, one of them the layout root itself as rootLayout, set once through the protected
 * constructor. Static inflate overloads build the view tree from
 * R.layout.trade_activity_symbol_chart__demo_landscape, and bind overloads wrap a view already
 * inflated from that layout. Overloads without a component use DataBindingUtil's default and
 * forward to deprecated ones that call into ViewDataBinding. Subclasses must pass views in the
 * constructor's parameter order, since each argument lands in the field of the same name.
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

public abstract class TradeActivitySymbolChartDemoLandscapeBinding extends ViewDataBinding {

    /**
     * Receives the layout's root view (slot 0 in the implementation), not a child of it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout chooseTimeRange;

    @NonNull
    public final android.widget.ImageView imgDraw;

    @NonNull
    public final android.widget.ImageView imgScreenStatus;

    @NonNull
    public final android.widget.ImageView imgType;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartWithToolsView;

    @NonNull
    public final com.solvator.basiclib.widget.textview.PriceTextView priceBuyIn;

    @NonNull
    public final com.solvator.basiclib.widget.textview.PriceTextView priceSoldOut;

    @NonNull
    public final android.widget.TextView shareBtn;

    @NonNull
    public final android.widget.LinearLayout symbolContainer;

    @NonNull
    public final android.widget.TextView symbolFrom;

    @NonNull
    public final android.widget.TextView symbolK2;

    @NonNull
    public final android.widget.TextView symbolText;

    @NonNull
    public final android.widget.ImageView viewHeaderImageBack;

    /**
     * Matching is positional: priceBuyIn and priceSoldOut share a type, as do four ImageViews and
     * several TextViews. A swapped argument therefore compiles and silently binds the wrong view.
     */
    protected TradeActivitySymbolChartDemoLandscapeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.RelativeLayout chooseTimeRange, android.widget.ImageView imgDraw,
        android.widget.ImageView imgScreenStatus, android.widget.ImageView imgType,
        android.widget.LinearLayout infoLayout,
        com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartWithToolsView,
        com.solvator.basiclib.widget.textview.PriceTextView priceBuyIn,
        com.solvator.basiclib.widget.textview.PriceTextView priceSoldOut,
        android.widget.TextView shareBtn, android.widget.LinearLayout symbolContainer,
        android.widget.TextView symbolFrom, android.widget.TextView symbolK2,
        android.widget.TextView symbolText, android.widget.ImageView viewHeaderImageBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chooseTimeRange = chooseTimeRange;
        this.imgDraw = imgDraw;
        this.imgScreenStatus = imgScreenStatus;
        this.imgType = imgType;
        this.infoLayout = infoLayout;
        this.kChartWithToolsView = kChartWithToolsView;
        this.priceBuyIn = priceBuyIn;
        this.priceSoldOut = priceSoldOut;
        this.shareBtn = shareBtn;
        this.symbolContainer = symbolContainer;
        this.symbolFrom = symbolFrom;
        this.symbolK2 = symbolK2;
        this.symbolText = symbolText;
        this.viewHeaderImageBack = viewHeaderImageBack;
    }

    @NonNull
    public static TradeActivitySymbolChartDemoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params for the inflated root; true also
     * adds the root to it.
     */
    @NonNull
    public static TradeActivitySymbolChartDemoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeActivitySymbolChartDemoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TradeActivitySymbolChartDemoLandscapeBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_chart__demo_landscape, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TradeActivitySymbolChartDemoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TradeActivitySymbolChartDemoLandscapeBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_chart__demo_landscape, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout instead of creating views.
     */
    public static TradeActivitySymbolChartDemoLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeActivitySymbolChartDemoLandscapeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This is ViewDataBinding's lookup by component, view and layout id; the cast assumes the
        // result belongs to this layout.
        return (TradeActivitySymbolChartDemoLandscapeBinding)bind(component, view, R.layout.trade_activity_symbol_chart__demo_landscape);
    }
}
