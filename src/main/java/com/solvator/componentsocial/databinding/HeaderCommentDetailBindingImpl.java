/*
 * Builds the binding for header_comment_detail. mapBindings fills a four-slot array: slot 0 is the
 * ConstraintLayout root, and slots 1 to 3 are the views with ids, which go to the base
 * constructor. After construction, invalidateAll sets bit 0 and asks for a pass. executeBindings
 * then only clears mDirtyFlags, because no variable or observed field feeds any view. Note that
 * the root and commentMain are both ConstraintLayouts but sit in different slots.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * header_comment_detail has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class HeaderCommentDetailBindingImpl extends HeaderCommentDetailBinding {

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x1 before any pass can
     * run.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_main, 1);
        sViewsWithIds.put(R.id.comment_reply_count, 2);
        // Indices 1 to 3 must match the casts in the private constructor; the 4 given to
        // mapBindings is these slots plus the root at 0.
        sViewsWithIds.put(R.id.sub_comment_group, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public HeaderCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once; the private constructor only unpacks the array it
        // returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, then setRootTag records this binding on the
        // root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock shared with hasPendingBindings and
            // executeBindings; requestRebind then schedules the pass.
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
        // Any id is accepted and reported as set; nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No tracked field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass changes no view; it resets the flag so hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
