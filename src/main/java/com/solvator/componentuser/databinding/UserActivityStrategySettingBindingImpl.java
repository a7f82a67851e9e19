/*
 * Concrete binding for user_activity_strategy_setting. mapBindings fills a 7-slot array from the
 * root using the static id table, and the constructor casts each slot into the matching base-class
 * field. The binding has no variables or watched fields, so the invalidateAll, requestRebind and
 * executeBindings cycle just sets and clears the dirty flag.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityStrategySettingBindingImpl extends UserActivityStrategySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Six ids take slots 1 through 6, and slot 0 is the root, so mapBindings is given 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.strategy_title, 1);
        sViewsWithIds.put(R.id.strategy_edit, 2);
        sViewsWithIds.put(R.id.strategy_num, 3);
        sViewsWithIds.put(R.id.strategy_tip, 4);
        sViewsWithIds.put(R.id.strategy_left_button, 5);
        sViewsWithIds.put(R.id.strategy_right_button, 6);
    }
    // pending-binding flags
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0; no public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivityStrategySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserActivityStrategySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: strategyEdit, the first parameter, receives bindings[2], the slot given to
        // R.id.strategy_edit, and strategyTitle, the last, receives bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with root.
        setRootTag(root);
        // Comes after every assignment, because it requests a rebind; it lowers the flags from -1L
        // to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; the write is made under the same lock that
                // executeBindings uses to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the initial -1L, means a bind pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
}
