/*
 * Declares the typed handle for the trade_fragment_detail_bill layout, which exposes its one
 * RecyclerView, along with static factories that create the handle. The inflate overloads lead to
 * the variants that take a component, and those hand the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads do the same through ViewDataBinding.bind for
 * a view that already exists. In each case the result is cast to this type, and a concrete
 * subclass supplies the view through the protected constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componenttrade.R;

/**
 * DataBinding 跟随订单详情单据 fragment
 */
public abstract class TradeFragmentDetailBillBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view the subclass found in the layout, so it is ready
     * as soon as a factory returns.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected TradeFragmentDetailBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a hierarchy.
     */
    @NonNull
    public static TradeFragmentDetailBillBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params; the view is also added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static TradeFragmentDetailBillBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing null as component is allowed; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() instead.
     */
    @NonNull
    @Deprecated
    public static TradeFragmentDetailBillBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                                        @Nullable Object component) {
        return (TradeFragmentDetailBillBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_fragment_detail_bill, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static TradeFragmentDetailBillBinding inflateViewWithoutParent(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        return (TradeFragmentDetailBillBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_fragment_detail_bill, null, false, component);
    }

    /**
     * Wraps a view already inflated from trade_fragment_detail_bill instead of inflating a new
     * one.
     */
    public static TradeFragmentDetailBillBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeFragmentDetailBillBinding bindViewWithComponent(@NonNull View view,
                                                                     @Nullable Object component) {
        return (TradeFragmentDetailBillBinding)ViewDataBinding.bind(component, view, R.layout.trade_fragment_detail_bill);
    }
}
