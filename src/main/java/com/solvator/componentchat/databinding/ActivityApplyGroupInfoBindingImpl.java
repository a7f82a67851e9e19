/*
 * Concrete binding for activity_apply_group_info that finds sixteen views by id plus the root, and
 * then does no data binding. mapBindings fills a 17-slot array from the static id table. The
 * private constructor casts each slot and hands it to the parent, and keeps the root
 * ConstraintLayout from slot 0 in a private field. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings simply clears the flag, so hasPendingBindings is true
 * from invalidateAll until the next executeBindings.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ActivityApplyGroupInfoBindingImpl extends ActivityApplyGroupInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 are assigned by id; slot 0 is left for the root, which is not in this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_tv_left, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.iv_lord_image, 3);
        sViewsWithIds.put(R.id.tv_lord_name, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.cl_group_ownner_info, 6);
        sViewsWithIds.put(R.id.tv_group_ownner, 7);
        sViewsWithIds.put(R.id.tv_group_ownner_name, 8);
        sViewsWithIds.put(R.id.iv_group_ownner_image, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.tv_group_member, 11);
        sViewsWithIds.put(R.id.tv_group_member_number, 12);
        sViewsWithIds.put(R.id.line4, 13);
        sViewsWithIds.put(R.id.tv_introduction_title, 14);
        sViewsWithIds.put(R.id.tv_group_introduction, 15);
        sViewsWithIds.put(R.id.tv_join_group, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityApplyGroupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one; a listed id absent from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityApplyGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are picked out of sequence; for
        // example R.id.cl_group_ownner_info is slot 6 and becomes clGroupOwnnerInfo, the first
        // view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[9]
            , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[2]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not a parent field here, so it is taken from slot 0 and kept in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind then schedules executeBindings.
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
        // Any variable id is reported as set although nothing is stored.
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
