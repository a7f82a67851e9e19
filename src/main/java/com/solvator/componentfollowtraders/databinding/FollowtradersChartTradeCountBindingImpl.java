/*
 * Concrete binding for the trade-count chart layout. It looks up the views by id once, at
 * construction, and hands them to the abstract parent as typed fields. The layout has no variables
 * or observed fields, so a rebind only clears the dirty flag. mDirtyFlags is guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public class FollowtradersChartTradeCountBindingImpl extends FollowtradersChartTradeCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Any nonzero value means a rebind is due. Starting at -1 makes a new binding count as pending
     * even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts. The table below maps each view id to its slot in the array that
        // mapBindings returns. Slot 0 is the root, so slots 1 to 8 hold the eight views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_selector_time, 3);
        sViewsWithIds.put(R.id.tv_selector_symbol, 4);
        sViewsWithIds.put(R.id.line_top, 5);
        sViewsWithIds.put(R.id.chart, 6);
        sViewsWithIds.put(R.id.tv_no_data, 7);
        sViewsWithIds.put(R.id.cb_total, 8);
    }

    public FollowtradersChartTradeCountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the root plus the eight ids above. For example, R.id.chart maps to 6, so
        // bindings[6] is cast to CustomFollowProfitBarChart in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FollowtradersChartTradeCountBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observed local fields. Each cast index must match the table in the static block, or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[8]
                , (com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart) bindings[6]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings read. setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flag is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
