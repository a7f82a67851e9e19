/*
 * Declares the typed handle for the trade_item_share_orders_content layout: a ConstraintLayout
 * root, six TextViews and one ImageView. A concrete subclass finds the views and passes them in
 * through the protected constructor. Static factories either inflate the layout, with or without a
 * parent, or bind an existing view. Each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id and a cast to this type.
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

import com.solvator.componenttrade.R;

public abstract class TradeItemShareOrdersContentBinding extends ViewDataBinding {
    
    /**
     * The layout root itself; the other fields are its children.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each child field is final and non-null, set once from the view matched to its id.
     */
    @NonNull
    public final TextView buyOrSell;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderPoint;
    @NonNull
    public final TextView orderProfit;
    @NonNull
    public final TextView orderRange;
    @NonNull
    public final TextView orderTitle;
    @NonNull
    public final ImageView selectImage;

    /**
     * Parameter order must match the subclass's super call. Six neighbours are TextView, so
     * swapping two would compile yet put each text on the other's view.
     */
    protected TradeItemShareOrdersContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout rootLayout, TextView buyOrSell, TextView orderNumber,
                                      TextView orderPoint, TextView orderProfit, TextView orderRange,
                                      TextView orderTitle, ImageView selectImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buyOrSell = buyOrSell;
        this.orderNumber = orderNumber;
        this.orderPoint = orderPoint;
        this.orderProfit = orderProfit;
        this.orderRange = orderRange;
        this.orderTitle = orderTitle;
        this.selectImage = selectImage;
    }

    /**
     * Inflates with no parent; the root gets no container layout params and the caller adds it to
     * a hierarchy.
     */
    @NonNull
    public static TradeItemShareOrdersContentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root gives layout params; the view joins root only when attachToRoot is true.
     */
    @NonNull
    public static TradeItemShareOrdersContentBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * component may be null; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static TradeItemShareOrdersContentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                                        @Nullable Object component) {
        return (TradeItemShareOrdersContentBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_item_share_orders_content, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static TradeItemShareOrdersContentBinding inflateViewWithoutParent(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        return (TradeItemShareOrdersContentBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_item_share_orders_content, null, false, component);
    }

    /**
     * Wraps a view already inflated from trade_item_share_orders_content rather than inflating a
     * new one.
     */
    public static TradeItemShareOrdersContentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeItemShareOrdersContentBinding bindViewWithComponent(@NonNull View view,
                                                                     @Nullable Object component) {
        return (TradeItemShareOrdersContentBinding)ViewDataBinding.bind(component, view, R.layout.trade_item_share_orders_content);
    }
}
