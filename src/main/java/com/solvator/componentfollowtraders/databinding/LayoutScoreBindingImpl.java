/*
 * Wires layout_score's nine views into the binding. The constructor maps the view tree into a
 * nine-slot array through sViewsWithIds, passes slots 1 to 8 to the base class as its eight view
 * fields, keeps slot 0 as the root and then marks itself dirty. Nothing is observed, so a binding
 * pass only clears mDirtyFlags, and hasPendingBindings returns false once that pass has run.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Concrete binding for layout_score. The layout has no variables, so a rebind only clears the dirty flag.
 */
public class LayoutScoreBindingImpl extends LayoutScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index is the slot that mapBindings fills with the view of that id, and the base
        // constructor reads the same indices. A new view therefore needs a new index here, a
        // larger array size in the public constructor and its own cast in the super call.
        sViewsWithIds.put(R.id.pb_entry, 1);
        sViewsWithIds.put(R.id.pb_fund, 2);
        sViewsWithIds.put(R.id.pb_non_lucky, 3);
        sViewsWithIds.put(R.id.pb_profitability, 4);
        sViewsWithIds.put(R.id.pb_risk, 5);
        sViewsWithIds.put(R.id.pb_robust, 6);
        sViewsWithIds.put(R.id.score_tip, 7);
        sViewsWithIds.put(R.id.spread_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the views with ids follow in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the view types; if the view with one of these ids had another type in the
        // layout, construction would throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[1]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[2]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[3]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[4]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[5]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.solvator.basiclib.widget.progressbar.SpreadView) bindings[8]
            );
        // Slot 0 is always the layout root. Clearing its tag removes the marker that the mapping
        // pass reads, and setRootTag then records this binding on the root so that a later bind of
        // the same view finds it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write, and the reads and writes in hasPendingBindings and
        // executeBindings, exclusive and visible across threads, since a plain long is not
        // guaranteed to be read atomically.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is the whole pass, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
