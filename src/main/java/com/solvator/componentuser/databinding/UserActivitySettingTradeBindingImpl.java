/*
 * Concrete binding for user_activity_setting_trade. mapBindings collects the root and ten
 * id-carrying views into an 11-slot array using the static id table, and the constructor passes
 * those slots to the base-class fields. With no variables or observed fields, executeBindings only
 * clears the dirty flags that invalidateAll set in the constructor.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivitySettingTradeBindingImpl extends UserActivitySettingTradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Ten ids take slots 1 through 10, and slot 0 is the root LinearLayout, which is why
        // mapBindings is given 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_header, 1);
        sViewsWithIds.put(R.id.switch_trader_sound, 2);
        sViewsWithIds.put(R.id.tv_fast_order, 3);
        sViewsWithIds.put(R.id.switch_fast_order_open, 4);
        sViewsWithIds.put(R.id.tv_fast_close, 5);
        sViewsWithIds.put(R.id.switch_fast_order_close, 6);
        sViewsWithIds.put(R.id.const_open_lot, 7);
        sViewsWithIds.put(R.id.tv_account_blocked, 8);
        sViewsWithIds.put(R.id.tv_tip01, 9);
        sViewsWithIds.put(R.id.tv_tip02, 10);
    }
    // pending-binding flags
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0; it is kept privately and has no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivitySettingTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array this returns is indexed by the slot values in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserActivitySettingTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: constOpenLot, the first parameter, gets bindings[7], which is
        // R.id.const_open_lot, and switchTraderSound gets bindings[2]. A local field count of 0
        // agrees with onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[6]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[4]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with root.
        setRootTag(root);
        // Called last, because it requests a rebind; it lowers the flags from -1L to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the object's lock so the write is consistent with hasPendingBindings
                // and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all the bind pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
}
