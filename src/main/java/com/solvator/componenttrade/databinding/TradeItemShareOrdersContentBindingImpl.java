/*
 * Concrete binding for the share-orders item layout. A static table gives each child id a slot in
 * the view array that mapBindings fills from the root, and the private constructor casts those
 * slots into the base fields. A dirty flag drives the rebind cycle, but no data is bound, so a
 * rebind only clears it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeItemShareOrdersContentBindingImpl extends TradeItemShareOrdersContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root ConstraintLayout, so the seven ids take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_imageV, 1);
        sViewsWithIds.put(R.id.item_order_title, 2);
        sViewsWithIds.put(R.id.item_order_buy_or_sell, 3);
        sViewsWithIds.put(R.id.item_order_number, 4);
        sViewsWithIds.put(R.id.item_order_range, 5);
        sViewsWithIds.put(R.id.item_order_profit, 6);
        sViewsWithIds.put(R.id.item_order_point, 7);
    }

    /**
     * Starts at -1 so a new binding reports pending work; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags  = -1L;

    public TradeItemShareOrdersContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven table ids; this count must grow with the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags  != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags  = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags  = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private TradeItemShareOrdersContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by id, not by field order. For example, item_order_profit is slot 6, so
        // bindings[6] fills orderProfit, the fifth view argument.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                );
        // Clears the root's tag left from lookup before setRootTag records this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
