/*
 * Concrete binding for the demo layout. Its LinearLayout root and two id views fill three slots.
 * With no variables or observed fields, a rebind only clears mDirtyFlags, under the instance lock.
 * When this object is the parent's includedDemo, the parent invalidates it, asks it for pending
 * work and executes it after its own pass.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FollowtradersFragmentAccountMainDemoBindingImpl extends FollowtradersFragmentAccountMainDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is due. It starts at -1, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    static {
        // No nested layouts. The root takes slot 0, and the two ids take slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_open_account, 1);
        sViewsWithIds.put(R.id.btn_reset, 2);
    }

    public FollowtradersFragmentAccountMainDemoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FollowtradersFragmentAccountMainDemoBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // No observed fields. bindings[1] is R.id.btn_open_account, cast to QMUIRoundButton, and
        // bindings[2] is R.id.btn_reset, cast to TextView.
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending until executeBindings runs.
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
            // Nothing to write to the views. Resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
