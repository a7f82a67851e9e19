/*
 * Concrete binding for activity_choose_dealer. It collects the root and five id-tagged views into
 * a six-slot array through mapBindings and casts each slot into the base constructor. No variables
 * or expressions are bound, so the only state is mDirtyFlags: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.CustomHeaderView;
import com.solvator.componentfollowtraders.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityChooseDealerBindingImpl extends ActivityChooseDealerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 belongs to the root, so ids take 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reads as pending until the first executeBindings; the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.headerview, 1);
        sViewsWithIds.put(R.id.et_search_broker, 2);
        sViewsWithIds.put(R.id.iv_clear_input, 3);
        sViewsWithIds.put(R.id.recycler_tab, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    public ActivityChooseDealerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 plus slots 1 to 5; it must be raised if an id is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChooseDealerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches sViewsWithIds, e.g. bindings[4] is recycler_tab (a
        // TagFlowLayout) and bindings[2] is et_search_broker.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[2], (CustomHeaderView) bindings[1], (ImageView) bindings[3], (TagFlowLayout) bindings[4], (RecyclerView) bindings[5]);
        // Removes the root marker tag and stores this binding on root so the view can be mapped
        // back to it.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id and value are accepted, ignored, and reported as set.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change reaches a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the binding clean; no view is updated.
            this.mDirtyFlags = 0;
        }
    }
}
