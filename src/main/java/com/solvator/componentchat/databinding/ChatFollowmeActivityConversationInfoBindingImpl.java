/*
 * Fills the sixteen public view fields of ChatFollowmeActivityConversationInfoBinding from one
 * inflated layout. A static table gives each view id a slot from 1 to 16, and the public
 * constructor has mapBindings collect the views into a 17-slot array. The private constructor
 * casts each slot to its type and passes them to the superclass in field order, keeping slot 0 as
 * the root. Nothing else is bound, so the dirty flag is the only state: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.solvator.componentchat.R;

public class ChatFollowmeActivityConversationInfoBindingImpl extends ChatFollowmeActivityConversationInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is left for the root view, which has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run 1 through 16 with none skipped; a new id takes slot 17 and needs the size
        // passed to mapBindings raised by one.
        sViewsWithIds.put(R.id.hv_header, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.cl_info, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.cl_sticky, 7);
        sViewsWithIds.put(R.id.sb_top, 8);
        sViewsWithIds.put(R.id.cl_mute, 9);
        sViewsWithIds.put(R.id.sb_mute, 10);
        sViewsWithIds.put(R.id.cl_block, 11);
        sViewsWithIds.put(R.id.sb_block, 12);
        sViewsWithIds.put(R.id.tv_report, 13);
        sViewsWithIds.put(R.id.view_report_divider, 14);
        sViewsWithIds.put(R.id.tv_delete, 15);
        sViewsWithIds.put(R.id.view_delete_divider, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ChatFollowmeActivityConversationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 is the highest slot, 16, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ChatFollowmeActivityConversationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameters, so slots appear out of order,
        // from cl_block (11) first to view_report_divider (14) last; a wrong slot between
        // same-typed views, such as the three switches at 12, 10 and 8, would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[4]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[12]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[10]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[14]
            );
        // The root ConstraintLayout sits at slot 0 and is kept only here, with no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, which lets DataBindingUtil.getBinding find it from that
        // view.
        setRootTag(root);
        // Starts with a pending pass even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, since no variables or fields have flags of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the pass is scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value -1 counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
