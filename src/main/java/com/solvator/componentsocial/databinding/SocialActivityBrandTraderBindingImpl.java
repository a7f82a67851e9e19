/*
 * Concrete binding for the brand trader layout, in which the root itself is the only mapped view.
 * mapBindings returns a one-slot array whose slot 0 becomes frameLayout, so no id map is needed.
 * The dirty flag is set in the constructor and cleared on rebind, with no variables or observed
 * fields involved.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocialActivityBrandTraderBindingImpl extends SocialActivityBrandTraderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null id map means only the root, slot 0, is captured, which matches the array size of
        // 1 below.
        sViewsWithIds = null;
    }

    public SocialActivityBrandTraderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SocialActivityBrandTraderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
        // Here the root is also the mapped view, so its marker tag is cleared through the parent's
        // field.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind only after the view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist, so any id is accepted and the call returns true without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, because there are no variables to push into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
