/*
 * Builds the concrete binding for the signal filter layout. mapBindings fills a 14-slot array with
 * the root at slot 0 and thirteen id-bearing views at the slots listed in sViewsWithIds. The
 * private constructor casts each slot and passes it to FragmentSignalFilterBinding, and the root
 * itself becomes the swipeRefreshLayout field. No variables or observable fields are bound, so the
 * dirty flag only records that a rebind was requested: invalidateAll sets it and schedules
 * executeBindings, which clears it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentfollowtraders.R;

public class FragmentSignalFilterBindingImpl extends FragmentSignalFilterBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of this table; for example, broker_recyclerview is slot 5,
        // which the constructor passes on as brokerRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.cl_broker_parent, 3);
        sViewsWithIds.put(R.id.tv_trader_list_order, 4);
        sViewsWithIds.put(R.id.broker_recyclerview, 5);
        sViewsWithIds.put(R.id.ll_default, 6);
        sViewsWithIds.put(R.id.cl_result_parent_o, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.tv_filter_total, 9);
        sViewsWithIds.put(R.id.tv_arrangement, 10);
        sViewsWithIds.put(R.id.horizontal_recyclerView, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
    }

    public FragmentSignalFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is root slot 0 plus thirteen mapped ids in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignalFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as swipeRefreshLayout, so the root view must be a SwipeRefreshLayout or
        // the cast fails during construction. line (slot 12) and line0 (slot 8) share a type, so
        // exchanging their slots would go unnoticed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[12]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root so lookups on it find this instance.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
