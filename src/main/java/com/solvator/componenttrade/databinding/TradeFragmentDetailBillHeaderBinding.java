/*
 * Declares the typed handle for the trade_fragment_detail_bill_header layout: two ConstraintLayout
 * containers and ten text views, eight of them PriceTextView and two plain TextView. A concrete
 * subclass locates each view and fills the fields once through the protected constructor. Static
 * factories inflate the layout with or without a parent, or bind an existing view. Each path
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts
 * the result to this type.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public abstract class TradeFragmentDetailBillHeaderBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null, assigned once from the view the subclass matched to
     * its id.
     */
    @NonNull
    public final ConstraintLayout accountContainer;
    @NonNull
    public final ConstraintLayout dateContainer;
    @NonNull
    public final PriceTextView tvDateDay;
    @NonNull
    public final PriceTextView tvDateYear;
    @NonNull
    public final PriceTextView tvFollowHand;
    @NonNull
    public final PriceTextView tvFollowMoney;
    @NonNull
    public final PriceTextView tvFollowWay;
    @NonNull
    public final PriceTextView tvFollowerAccount;
    /**
     * A plain TextView, as is tvTraderBroker; the other text fields are PriceTextView.
     */
    @NonNull
    public final TextView tvFollowerBroker;
    @NonNull
    public final PriceTextView tvSubscribeCharge;
    @NonNull
    public final PriceTextView tvTradeAccount;
    @NonNull
    public final TextView tvTraderBroker;

    /**
     * Parameter order has to match the subclass's super call argument for argument. Several
     * neighbours share a type, such as tvFollowHand and tvFollowMoney, so a swap here would still
     * compile but would bind each field to the other's view.
     */
    protected TradeFragmentDetailBillHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ConstraintLayout accountContainer, ConstraintLayout dateContainer, PriceTextView tvDateDay,
                                               PriceTextView tvDateYear, PriceTextView tvFollowHand, PriceTextView tvFollowMoney,
                                               PriceTextView tvFollowWay, PriceTextView tvFollowerAccount, TextView tvFollowerBroker,
                                               PriceTextView tvSubscribeCharge, PriceTextView tvTradeAccount, TextView tvTraderBroker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountContainer = accountContainer;
        this.dateContainer = dateContainer;
        this.tvDateDay = tvDateDay;
        this.tvDateYear = tvDateYear;
        this.tvFollowHand = tvFollowHand;
        this.tvFollowMoney = tvFollowMoney;
        this.tvFollowWay = tvFollowWay;
        this.tvFollowerAccount = tvFollowerAccount;
        this.tvFollowerBroker = tvFollowerBroker;
        this.tvSubscribeCharge = tvSubscribeCharge;
        this.tvTradeAccount = tvTradeAccount;
        this.tvTraderBroker = tvTraderBroker;
    }

    /**
     * Inflates with no parent; the root gets no container layout params and the caller attaches
     * it.
     */
    @NonNull
    public static TradeFragmentDetailBillHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root gives layout params; attachToRoot decides whether the view is also added to
     * it.
     */
    @NonNull
    public static TradeFragmentDetailBillHeaderBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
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
    public static TradeFragmentDetailBillHeaderBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                                        @Nullable Object component) {
        return (TradeFragmentDetailBillHeaderBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_fragment_detail_bill_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TradeFragmentDetailBillHeaderBinding inflateViewWithoutParent(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        return (TradeFragmentDetailBillHeaderBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.trade_fragment_detail_bill_header, null, false, component);
    }

    /**
     * Wraps a view already inflated from trade_fragment_detail_bill_header rather than inflating a
     * new one.
     */
    public static TradeFragmentDetailBillHeaderBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeFragmentDetailBillHeaderBinding bindViewWithComponent(@NonNull View view,
                                                                     @Nullable Object component) {
        return (TradeFragmentDetailBillHeaderBinding)ViewDataBinding.bind(component, view, R.layout.trade_fragment_detail_bill_header);
    }
}
