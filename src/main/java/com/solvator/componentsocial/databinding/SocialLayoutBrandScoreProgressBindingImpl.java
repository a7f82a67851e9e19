/*
 * Concrete binding for the brand score progress layout, which locates three views and binds no
 * data. mapBindings fills a three-slot array, and the private constructor passes slots 1 and 2 up
 * to the base class. It keeps slot 0, the root, in a field of its own. mDirtyFlags tracks pending
 * work; each access to it locks on this, and executeBindings only resets it.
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

import com.solvator.basiclib.widget.progressbar.qmui.FMProgressBar;
import com.solvator.componentsocial.R;

public class SocialLayoutBrandScoreProgressBindingImpl extends SocialLayoutBrandScoreProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * Held here rather than in the base class, so the root is not a public field of the binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_score_type, 1);
        // The progress bar's id is progress and it sits in slot 2, which the constructor passes as
        // progressBar.
        sparseIntArray.put(R.id.progress, 2);
    }

    public SocialLayoutBrandScoreProgressBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the root slot plus the two ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since the layout has no bound expressions.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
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
        // No observed fields exist, so nothing here marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while keeping nothing.
        return true;
    }

    private SocialLayoutBrandScoreProgressBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // views[2] is the progress bar and views[1] the score type text, both read from the slot
        // table.
        super(dataBindingComponent, view, 0, (FMProgressBar) views[2], (AppCompatTextView) views[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        // Clears the layout tag mapBindings read, before setRootTag attaches this binding to the
        // root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Flags go from -1 to 1 and a rebind is scheduled.
        invalidateAll();
    }
}
