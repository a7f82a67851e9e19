/*
 * Creates the subscribe-cancel SMS binding from an inflated root by mapping six child views into
 * array slots. These views are handed to the superclass, and the ConstraintLayout root is kept in
 * a private field. No variables or observed fields exist, so executeBindings only clears the dirty
 * flag that construction and invalidateAll set.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class ActivitySubscribeCancelSmsBindingImpl extends ActivitySubscribeCancelSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds the root from slot 0; the superclass exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 6; slot 0 is the root, which needs no id entry.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.inputView, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.sure, 6);
    }

    private long mDirtyFlags = -1L;

    public ActivitySubscribeCancelSmsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {

        // The size 7 is the six mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; this only records that no rebind is pending.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 under the lock, so hasPendingBindings sees it, before
            // requestRebind is called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    private ActivitySubscribeCancelSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass constructor: for example the QMUIRoundButton
        // from slot 6 becomes sure and the TextView from slot 5 becomes tvError.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.solvator.basiclib.widget.editText.SmsVerifyInputView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then registers this binding on
        // root so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
