/*
 * Implements the follow profit chart binding. Eight view ids take slots 1 to 8 and the root takes
 * slot 0, so mapBindings builds a 9-slot array that the constructor casts into the base fields and
 * a private root field. With no variables or observables, later rebinds just set and clear one
 * dirty flag under this object's lock.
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

public class FollowtradersChartFollowProfitBindingImpl extends FollowtradersChartFollowProfitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: R.id.cb_subscriber is slot 8, cast to CheckBox and passed first as
        // cbSubscriber; this table and the constructor must change together.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_selector_time, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.cb_total, 7);
        sViewsWithIds.put(R.id.cb_subscriber, 8);
    }

    /**
     * Root from slot 0; the base class keeps no reference to it.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags;

    public FollowtradersChartFollowProfitBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FollowtradersChartFollowProfitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (CheckBox) bindings[8], (CheckBox) bindings[7], (CustomFollowProfitBarChart) bindings[5], (DividerLine) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        // -1 until invalidateAll below sets the single pending bit.
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        // Mapping is finished, so the root's tag is cleared and setRootTag ties the view to this
        // binding.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a bind pass.
            this.mDirtyFlags = 0;
        }
    }
}
