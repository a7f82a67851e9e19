/*
 * Builds the concrete insert-record binding. It collects the layout's twenty-three views into one
 * array, passes twenty-two of them to the parent constructor and keeps the root container itself.
 * There are no variables or observable fields, so the only binding state is a dirty flag.
 * invalidateAll raises the flag and executeBindings lowers it, both under this object's lock, and
 * hasPendingBindings reads it.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

public class SocialActivityInsertRecordBindingImpl extends SocialActivityInsertRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 22. For example, top_layout at 1 is later cast to
        // the RelativeLayout passed as topLayout.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.close_act, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.top_divider_line, 5);
        sViewsWithIds.put(R.id.ac_layout, 6);
        sViewsWithIds.put(R.id.tvTradeAccountTitle, 7);
        sViewsWithIds.put(R.id.tvTradeAccount, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
        sViewsWithIds.put(R.id.time_layout, 10);
        sViewsWithIds.put(R.id.pc_layout, 11);
        sViewsWithIds.put(R.id.leftTimeLayout, 12);
        sViewsWithIds.put(R.id.tvStartTimeTitle, 13);
        sViewsWithIds.put(R.id.tvStartTime, 14);
        sViewsWithIds.put(R.id.tvGapTime, 15);
        sViewsWithIds.put(R.id.rightTimeLayout, 16);
        sViewsWithIds.put(R.id.tvEndTimeTitle, 17);
        sViewsWithIds.put(R.id.tvEndTime, 18);
        sViewsWithIds.put(R.id.pre_layout, 19);
        sViewsWithIds.put(R.id.tvPreviewHint, 20);
        sViewsWithIds.put(R.id.tvShowRChartHint, 21);
        sViewsWithIds.put(R.id.orderChart, 22);
    }
    /**
     * Slot 0 has no entry in the table and the parent has no field for it, so this class keeps it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts fully set at -1, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SocialActivityInsertRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SocialActivityInsertRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so the slot indexes jump
        // around: acLayout comes first from slot 6, then closeAct from slot 2. Moving a line
        // without changing its index would assign a view to the wrong field or make the cast fail.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.solvator.componentsocial.widget.chart.TradeRecordChartWrapper) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root drops the tag it had from the layout, and setRootTag then stores this binding
        // on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first rebind only after every field is set.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag value used, so assigning it is enough; there is no need to OR it in.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules executeBindings.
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

    /**
     * Any id is reported as set, although nothing is stored.
     */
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
        // This lock pairs with the ones in invalidateAll and hasPendingBindings, so all three see
        // the whole long value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
