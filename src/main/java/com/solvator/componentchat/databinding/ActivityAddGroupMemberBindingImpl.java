/*
 * Concrete binding for activity_add_group_member: it locates the views once, passes them up, and
 * keeps a rebind cycle that has nothing to set. mapBindings walks the tree and fills a ten-slot
 * array, placing the root at slot 0 and each view with a listed id at its slot. A dirty flag
 * tracks pending work: invalidateAll sets it and schedules a rebind, and executeBindings only
 * clears it.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ActivityAddGroupMemberBindingImpl extends ActivityAddGroupMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root; the array size 10 given to mapBindings
        // is the highest slot, 9, plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_tv_left, 1);
        sViewsWithIds.put(R.id.tv_edite_confirm, 2);
        sViewsWithIds.put(R.id.tv_delete_member, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.cl_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.tv_add_user, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public ActivityAddGroupMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the matching arguments; for example R.id.et_search maps to slot 6, so
        // bindings[6] becomes etSearch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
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
        // Returns true for any id; the value is neither stored nor used.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
