/*
 * Builds the marker binding from an inflated tree: each view with an id goes into a fixed slot,
 * and the slots are passed to the base constructor in its parameter order. Slot 0 is kept as the
 * root ConstraintLayout. Binding state is one dirty flag guarded by synchronized(this).
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersChartMarkerBindingImpl extends FollowtradersChartMarkerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; the twelve ids fill slots
     * 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_selector_time, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.tv_no_data2, 9);
        sViewsWithIds.put(R.id.line_bottom, 10);
        sViewsWithIds.put(R.id.cb_total, 11);
        sViewsWithIds.put(R.id.cb_subscriber, 12);
    }

    // pending rebind flag, -1 until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FollowtradersChartMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 13 is the root in slot 0 plus the twelve mapped ids. Adding an id to
        // sViewsWithIds means raising this size to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private FollowtradersChartMarkerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts slots in parameter order, not slot order: cbSubscriber comes from slot 12 and
        // tvTitle from slot 2. A slot holding a view of another type throws ClassCastException
        // here. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.CheckBox) bindings[11]
                , (com.github.mikephil.charting.charts.PieChart) bindings[5]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to root so later lookups on
        // that view find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True for any nonzero flag, including the initial -1 and the 1 set by invalidateAll; only
     * executeBindings makes it false.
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
     * Stores nothing and returns true for any id, so no call here requests a rebind.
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
     * Resets the flag under the same lock that invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
