/*
 * Concrete binding for the empty-state layout, made of a root LinearLayout and one ImageView. The
 * constructor maps both views into slots, passes the image to the parent class, and marks the
 * binding dirty. With no variables, executeBindings only clears that mark.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandUserCommentUserEmptyBindingImpl extends SocialFragmentBrandUserCommentUserEmptyBinding  {

    /**
     * No include tags exist in this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is reserved for the view with id empty_image, and slot 0 for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.empty_image, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialFragmentBrandUserCommentUserEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandUserCommentUserEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound. bindings[1] is the image mapped
        // through empty_image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is found through a tag instead of an id, and that tag is dropped once the
        // mapping is finished.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which does no more than clear the dirty flag.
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
        // Accepts every variable id without storing anything, always returning true.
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
        // Writes no view properties, because the layout has no binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
