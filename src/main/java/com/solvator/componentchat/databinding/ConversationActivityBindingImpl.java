/*
 * Concrete binding for the conversation activity layout. It maps 13 ids to slots 1 to 13, casts
 * those slots into the base fields and keeps the root from slot 0 in a private field of its own. A
 * one-bit dirty flag is its only state. The constructor and invalidateAll set it and request a
 * rebind, and executeBindings clears it, because the layout binds no variables.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentchat.R;

public class ConversationActivityBindingImpl extends ConversationActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is reserved for the root; for example R.id.tv_title goes to slot 3, which becomes
        // tvTitle.
        sViewsWithIds.put(R.id.const_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.iv_toDetail, 5);
        sViewsWithIds.put(R.id.view_more_click, 6);
        sViewsWithIds.put(R.id.containerFrameLayout, 7);
        sViewsWithIds.put(R.id.const_announcement, 8);
        sViewsWithIds.put(R.id.tv_announcement_title, 9);
        sViewsWithIds.put(R.id.tv_announcement, 10);
        sViewsWithIds.put(R.id.iv_broker_avatar, 11);
        sViewsWithIds.put(R.id.tv_username, 12);
        sViewsWithIds.put(R.id.iv_announcement_close, 13);
    }

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ConversationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 mapped ids plus the root slot, and it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ConversationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Arguments follow the base parameter order: constAnnouncement is slot 8, constTitle slot
        // 1 and the close icon slot 13.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.FrameLayout) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.ImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (android.widget.ImageView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.view.View) bindings[6]);
        // The base class has no field for the root, so it is kept here. It must be assigned before
        // its tag is cleared on the next line.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this binding's lock.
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
        // The layout has no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push into views, so clearing the flag is all that binding does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds the root from slot 0 for the tag reset in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
