/*
 * Binding for the user gift dialog layout that only looks up views and binds no data. The static
 * id table gives four views their array slots, mapBindings fills a five-slot array with the root
 * in slot 0, and the constructor passes the typed views to the superclass. A single dirty flag
 * tracks whether a rebind is pending: invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package com.solvator.followme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

public class ActivityUserGiftDialogBindingImpl extends ActivityUserGiftDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match an index the private constructor reads back; slot 0 is
        // kept for the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rela_container, 1);
        sViewsWithIds.put(R.id.pic_imageV, 2);
        sViewsWithIds.put(R.id.tv_get_right_now, 3);
        sViewsWithIds.put(R.id.close_imageV, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivityUserGiftDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserGiftDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which matches onFieldChange always returning false;
        // the views come from slots 4, 2, 1 and 3 in the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already read the root's plain layout tag, so it is cleared here before
        // setRootTag attaches this binding to the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit, and requestRebind then schedules
                // a pass that ends in executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
