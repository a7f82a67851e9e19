/*
 * Concrete binding for activity_edite_group_info: it maps ten ids to slots, lets mapBindings fill
 * an 11-slot array from the inflated tree, and hands the slots to the parent in its field order.
 * The root ConstraintLayout sits in slot 0 and is kept here privately. invalidateAll raises the
 * dirty flag and executeBindings clears it without binding anything, so a rebind only resets
 * state.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ActivityEditeGroupInfoBindingImpl extends ActivityEditeGroupInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so ids start at 1; the highest slot, 10, gives the
        // array size 11.
        sViewsWithIds.put(R.id.custom_tv_left, 1);
        sViewsWithIds.put(R.id.custom_tv_right, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.iv_group_image, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.et_group_name, 6);
        sViewsWithIds.put(R.id.divider_line2, 7);
        sViewsWithIds.put(R.id.tv_group_name_number, 8);
        sViewsWithIds.put(R.id.tv_group_desc, 9);
        sViewsWithIds.put(R.id.et_group_desc, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityEditeGroupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditeGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order; for example etGroupDesc is the fourth view argument
        // and comes from bindings[10], the slot of R.id.et_group_desc.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[4]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked the root; setRootTag then stores this binding on the
        // view for DataBindingUtil.getBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings is true until executeBindings runs.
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
        // Accepts any id and keeps nothing, since there are no variables to set.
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
