/*
 * Produces the position chart binding. Eight ids map to slots 1 to 8, mapBindings collects the
 * views into an array of nine, and the private constructor casts them into the base fields. Slot 0
 * is kept as the root ConstraintLayout. State is one dirty flag, read and written under
 * synchronized(this). The constructor and invalidateAll set it, and executeBindings clears it
 * without updating any view.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersChartPositionBindingImpl extends FollowtradersChartPositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_selector_time, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.cb_total, 7);
        sViewsWithIds.put(R.id.cb_subscriber, 8);
    }

    // pending rebind flag, -1 until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FollowtradersChartPositionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 9 is one root slot plus eight ids. It must equal the highest slot in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private FollowtradersChartPositionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor: cbSubscriber comes from slot 8, cbTotal from 7,
        // chart from 5, tvSelectorTime from 3 and tvTitle from 2.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.CheckBox) bindings[7]
                , (com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart) bindings[5]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag binds this instance to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
     * Ignores both arguments and returns true.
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
     * Only ends the pending state; hasPendingBindings is false afterwards until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
