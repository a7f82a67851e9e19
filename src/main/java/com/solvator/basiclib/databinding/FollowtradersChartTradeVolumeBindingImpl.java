/*
 * Connects the view tree of the trade volume chart layout to the nine view fields of
 * FollowtradersChartTradeVolumeBinding. The static table assigns each tagged child an index,
 * mapBindings fills a 10-slot array from the root, and the private constructor casts those slots
 * into the superclass constructor. The layout declares no variables, so the dirty flag only tracks
 * whether a rebind is pending, and executeBindings resets it without touching any view.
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

public class FollowtradersChartTradeVolumeBindingImpl extends FollowtradersChartTradeVolumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root holds index 0 and the nine tagged children take 1 through 9, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tv_history_order, 2);
        sViewsWithIds.put(R.id.tv_type_of_trade_volume, 3);
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.tv_total_Lots, 5);
        sViewsWithIds.put(R.id.tv_total_Lots_tip, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
        sViewsWithIds.put(R.id.cb_lots, 9);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Begins as all bits set, so a pending rebind is reported from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    public FollowtradersChartTradeVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FollowtradersChartTradeVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9], the view with R.id.cb_lots, is cast to CheckBox and goes first because the
        // superclass lists cbLots first; tv_type_of_trade_volume sits at 3 in the table yet is
        // passed last for the same reason.
        super(bindingComponent, root, 0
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
        // The root comes from slot 0; clearing its tag after mapping and then calling setRootTag
        // ties this binding to the root view.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit is enough, since only zero versus nonzero is ever tested.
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
        // No variable is kept; the result is true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is no observed field whose change could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            // Reset the flags
            mDirtyFlags = 0x0L;
        }
    }

}
