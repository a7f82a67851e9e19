/*
 * Creates the profit line binding from an inflated tree. sViewsWithIds gives fifteen ids the slots
 * 1 to 15, and mapBindings returns an array of sixteen views. The private constructor hands them
 * to the base class in its alphabetical parameter order and keeps slot 0 as the root
 * ConstraintLayout. One dirty flag, guarded by synchronized(this), marks a pending pass.
 * invalidateAll sets it and calls requestRebind, and executeBindings resets it without writing to
 * any view.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersChartProfitLineBindingImpl extends FollowtradersChartProfitLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unlike the other chart layouts, slot 1 here is tv_title, because this layout maps no
        // divider id.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_selector_time, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.cb_profit, 5);
        sViewsWithIds.put(R.id.cb_netProfit, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_profit, 10);
        sViewsWithIds.put(R.id.tv_trade_lots, 11);
        sViewsWithIds.put(R.id.tv_avg_profit, 12);
        sViewsWithIds.put(R.id.tv_position_time, 13);
        sViewsWithIds.put(R.id.tv_rate_winning, 14);
        sViewsWithIds.put(R.id.tv_avg_loss, 15);
    }

    // pending rebind flag, -1 until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FollowtradersChartProfitLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Sixteen slots: index 0 for the root and fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds));
    }

    private FollowtradersChartProfitLineBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot and parameter order differ: cbNetProfit is slot 6, the divider line is slot 9,
        // tvAvgLoss is slot 15 and tvTradeLots is slot 11. Swapping two casts of the same type
        // compiles but links the wrong view to a field.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[5]
                , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[4]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which links this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock but calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nonzero means dirty: -1 before any pass, and 1 after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
