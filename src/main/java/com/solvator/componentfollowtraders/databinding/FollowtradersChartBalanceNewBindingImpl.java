/*
 * Implements the balance chart binding. A static table puts 11 view ids into slots 1 to 11;
 * mapBindings fills 12 slots with the root at slot 0, and the constructor casts them into the base
 * fields and keeps the root itself. Nothing is bound afterwards, so rebinding only sets and clears
 * a dirty flag.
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

import com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public class FollowtradersChartBalanceNewBindingImpl extends FollowtradersChartBalanceNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: R.id.chart_cb_ye is slot 6, which becomes cbYe in the constructor; a slot moved
        // here must move there too.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_selector_time, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.chart_cb_ye, 6);
        sViewsWithIds.put(R.id.chart_cb_jinzhi, 7);
        sViewsWithIds.put(R.id.chart_cb_yk, 8);
        sViewsWithIds.put(R.id.chart_cb_rujin, 9);
        sViewsWithIds.put(R.id.chart_cb_chujin, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
    }

    /**
     * Root ConstraintLayout from slot 0, held only in this class because the base class has no
     * field for it.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags;

    public FollowtradersChartBalanceNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private FollowtradersChartBalanceNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (FMCustomCombinedMarkerChart) bindings[5], (CheckBox) bindings[10], (CheckBox) bindings[7], (CheckBox) bindings[9], (CheckBox) bindings[6], (CheckBox) bindings[8], (DividerLine) bindings[1], (DividerLine) bindings[4], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[2]);
        // Starts fully dirty; invalidateAll below sets it to 1.
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        // Root tag is cleared once mapping is done, then setRootTag ties the view to this binding.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Outside the lock; ViewDataBinding schedules executeBindings.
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
        // Nothing is stored; true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
}
