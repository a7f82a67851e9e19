/*
 * Concrete binding for the bill header layout. A static table gives each child id a slot in the
 * view array that mapBindings fills from the root. The private constructor passes those slots to
 * the base fields, while the root LinearLayout stays in this class. A dirty flag drives the rebind
 * cycle, but no data is bound, so a rebind only clears it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public class TradeFragmentDetailBillHeaderBindingImpl extends TradeFragmentDetailBillHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the twelve ids take slots 1 to 12 in the order they are put
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root view, slot 0; the base class exposes only child views, so it is held here.
     */
    @NonNull
    private final android.widget.LinearLayout trade_fragment_detail_bill_header;

    static {
        sViewsWithIds.put(R.id.account_container, 1);
        sViewsWithIds.put(R.id.tv_trade_account, 2);
        sViewsWithIds.put(R.id.tv_trader_broker, 3);
        sViewsWithIds.put(R.id.date_container, 4);
        sViewsWithIds.put(R.id.tv_date_day, 5);
        sViewsWithIds.put(R.id.tv_date_year, 6);
        sViewsWithIds.put(R.id.tv_follow_way, 7);
        sViewsWithIds.put(R.id.tv_follow_money, 8);
        sViewsWithIds.put(R.id.tv_follow_hand, 9);
        sViewsWithIds.put(R.id.tv_follower_account, 10);
        sViewsWithIds.put(R.id.tv_follower_broker, 11);
        sViewsWithIds.put(R.id.tv_subscribe_charge, 12);
    }

    /**
     * Starts at -1 so a new binding reports pending work; invalidateAll sets it to 1 and
     * executeBindings clears it to 0, each under the lock on this.
     */
    private long mDirtyFlags2 = -1L;

    public TradeFragmentDetailBillHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids in sViewsWithIds; adding an id to the table means
        // raising this count with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags2 = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags2 = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private TradeFragmentDetailBillHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tv_follow_hand was put at slot 9, so bindings[9] goes in the fifth view position,
        // tvFollowHand.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (PriceTextView) bindings[5]
                , (PriceTextView) bindings[6]
                , (PriceTextView) bindings[9]
                , (PriceTextView) bindings[8]
                , (PriceTextView) bindings[7]
                , (PriceTextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (PriceTextView) bindings[12]
                , (PriceTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.trade_fragment_detail_bill_header = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used to locate the root during mapping before setRootTag attaches this
        // binding to it.
        this.trade_fragment_detail_bill_header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
