/*
 * Turns an inflated monthly chart tree into its binding. sViewsWithIds gives each of seven ids a
 * slot, and mapBindings fills an array by those slots. The private constructor passes the slots to
 * the base class and keeps slot 0 as the root ConstraintLayout. One dirty flag under
 * synchronized(this) tracks whether a pass is due. The constructor ends by invalidating, and
 * executeBindings only clears the flag.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersChartMonthlyBindingImpl extends FollowtradersChartMonthlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1, because index 0 is read below as the root.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.cb_total, 6);
        sViewsWithIds.put(R.id.cb_subscriber, 7);
    }

    // pending rebind flag, -1 until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FollowtradersChartMonthlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private FollowtradersChartMonthlyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Parameter order differs from slot order; for example, cbSubscriber is slot 7 and chart
        // is slot 4. A layout view of another type fails with ClassCastException at these casts.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.CheckBox) bindings[6]
                , (com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart) bindings[4]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag before requestRebind means a scheduled pass finds the binding dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings sets the flag to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Answers false for every field change, so none of them schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
