/*
 * Connects the group-choice pop-up view tree to LayoutChooseGroupPopBinding's five view fields.
 * mapBindings fills a 6-slot array from the root using the static id table, and the private
 * constructor casts those slots in the superclass parameter order. The layout has no variables, so
 * the dirty flag only tracks whether a rebind is pending and executeBindings just clears it.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView;

public class LayoutChooseGroupPopBindingImpl extends LayoutChooseGroupPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five tagged children take indexes 1 through 5 and the root keeps 0, so mapBindings
        // is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dismiss, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.maxheight_recyclerview, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first rebind runs.
     */
    private long mDirtyFlags = -1;

    public LayoutChooseGroupPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutChooseGroupPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is ivDismiss, line, maxHeightRecyclerView, tvConfirm, tvTitle, so
        // indexes 1, 3, 4, 5 and 2 are passed in that order; tv_title sits at 2 in the table yet
        // goes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (DividerLine) bindings[3]
                , (MaxHeightRecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root; its tag is cleared after mapping, and setRootTag then ties this
        // binding to the root view.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is ever checked, so setting one bit is enough to mark a
            // rebind.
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
        // The value is not stored or checked; true comes back for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, a rebind only resets the flags, so hasPendingBindings turns
        // false.
        synchronized (this) {
            // Reset the flags
            mDirtyFlags = 0x0L;
        }
    }

}
