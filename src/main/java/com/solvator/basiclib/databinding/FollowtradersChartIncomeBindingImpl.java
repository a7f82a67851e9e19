/*
 * Connects the view tree of the income chart layout to the view fields of its binding superclass.
 * The static table gives each tagged child view an index, mapBindings walks the root into an
 * 11-slot array, and the private constructor casts each slot to its view type and passes it up. No
 * layout variables or observable fields exist, so mDirtyFlags only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.line.DividerLine;

public class FollowtradersChartIncomeBindingImpl extends FollowtradersChartIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is kept for the root view, so child ids start at 1; the size 11 passed to
        // mapBindings must be one more than the highest index here, 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_history_order, 2);
        sViewsWithIds.put(R.id.tv_type_of_profit, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.tv_total_profit, 5);
        sViewsWithIds.put(R.id.tv_total_profit_tip, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
        sViewsWithIds.put(R.id.cb_profit, 9);
        sViewsWithIds.put(R.id.cb_loss, 10);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts with every bit set, so hasPendingBindings already answers true before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FollowtradersChartIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field is set and fills the array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FollowtradersChartIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter in the same position; R.id.cb_loss maps to
        // 10, so bindings[10] is cast to CheckBox and passed first, ahead of cb_profit at 9.
        // Renumbering an id without updating these casts would hand the wrong view over or throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[10]
                , (CheckBox) bindings[9]
                , (CustomFollowProfitBarChart) bindings[7]
                , (DividerLine) bindings[1]
                , (DividerLine) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // Slot 0 is the root itself; its tag is cleared only after mapBindings has read it, and
        // setRootTag then links this binding to root so it can be found from the view.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; the lock pairs with the reads in
            // hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored or checked; true comes back for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field can report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into the views; clearing the flags under the same lock makes
        // hasPendingBindings answer false until the next invalidateAll.
        synchronized (this) {
            // Reset the flags
            mDirtyFlags = 0x0L;
        }
    }

}
