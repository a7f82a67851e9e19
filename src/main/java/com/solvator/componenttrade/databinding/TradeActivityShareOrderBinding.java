/*
 * Declares the typed handle for the share-order screen layout: eleven public final view references
 * set once by the constructor, plus static factories. The factories either inflate
 * R.layout.trade_activity_share_order or wrap a view already inflated from it. Overloads without a
 * component argument take DataBindingUtil's default component and forward to the deprecated
 * overloads, which call into ViewDataBinding to produce the concrete instance. A subclass must
 * pass the views in the constructor's parameter order, because each argument goes straight into
 * the field of the same name.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.componenttrade.R;

public abstract class TradeActivityShareOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final FrameLayout chooseAccountLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView dropdownImage;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvUtc;

    /**
     * Arguments match by position: several share the TextView or ImageView type, so swapping two
     * of them still compiles but binds the wrong view to a field.
     */
    protected TradeActivityShareOrderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView accountText, ImageView backImage,
        FrameLayout chooseAccountLayout, View divider, ImageView dropdownImage,
        ConstraintLayout headerView, RecyclerView recyclerView, TextView sendText,
        SwipeRefreshLayout swipeRefreshLayout, TextView titleText, TextView tvUtc) {
        // The parent keeps the binding component, the root view and the local field count before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountText = accountText;
        this.backImage = backImage;
        this.chooseAccountLayout = chooseAccountLayout;
        this.divider = divider;
        this.dropdownImage = dropdownImage;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.sendText = sendText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.tvUtc = tvUtc;
    }

    @NonNull
    public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent, so the inflated root is not attached and gets no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params for the inflated root; with true,
     * the inflated layout is also added to root.
     */
    @NonNull
    public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TradeActivityShareOrderBinding>inflateInternal(inflater, R.layout.trade_activity_share_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TradeActivityShareOrderBinding>inflateInternal(inflater, R.layout.trade_activity_share_order, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating new views.
     */
    public static TradeActivityShareOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeActivityShareOrderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding returns for this layout id is of this
        // class.
        return (TradeActivityShareOrderBinding)bind(component, view, R.layout.trade_activity_share_order);
    }
}
