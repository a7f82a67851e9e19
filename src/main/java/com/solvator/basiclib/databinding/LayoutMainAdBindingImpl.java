/*
 * Binds the main ad layout, which has no data variables. Two ids map to slots 1 and 2, and
 * mapBindings fills a three-slot array. The private constructor passes the root FrameLayout from
 * slot 0 on as rootFrame, so no separate private root field is needed. The dirty flag only tracks
 * one pending pass that changes no view.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class LayoutMainAdBindingImpl extends LayoutMainAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pic_image takes slot 1 and close_image slot 2. The constructor reads slot 2 first,
        // because closeImage is the superclass's first view argument.
        sViewsWithIds.put(R.id.pic_image, 1);
        sViewsWithIds.put(R.id.close_image, 2);
    }
    /**
     * -1L marks everything dirty until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutMainAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMainAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the root's tag removes the layout marker. setRootTag then links this binding to
        // the root for later bind calls.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables are declared, so every id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags; pending bindings become false until
        // invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
