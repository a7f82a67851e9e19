/*
 * Concrete binding for the search history title layout, which finds its views once and then has
 * nothing to bind. The public constructor walks the view tree with mapBindings into a three-slot
 * array. The private constructor then casts those slots into the base fields, tags the root and
 * schedules a first pass. The only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialFragmentSearchHistoryTitleBindingImpl extends SocialFragmentSearchHistoryTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers are where mapBindings stores each id's view; slot 0 holds the root.
        sparseIntArray.put(R.id.tv_history_title, 1);
        sparseIntArray.put(R.id.tv_history_clear, 2);
    }

    public SocialFragmentSearchHistoryTitleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observed change can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    private SocialFragmentSearchHistoryTitleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Arguments follow the slot table, not the id order: tv_history_clear sits at slot 2, so
        // views[2] becomes tvHistoryClear and views[1] becomes tvHistoryTitle.
        super(dataBindingComponent, view, 0, (ConstraintLayout) views[0], (AppCompatTextView) views[2], (AppCompatTextView) views[1]);
        this.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings read; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Moves the flags from -1 to 1 and requests a rebind, after which executeBindings resets
        // them to 0.
        invalidateAll();
    }
}
