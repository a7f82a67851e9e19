/*
 * Concrete binding for user_activity_verify_code. mapBindings gathers the root and ten id-carrying
 * views into an 11-slot array via the static id table, and the constructor passes each slot to its
 * base-class field. The binding has no variables or watched fields. invalidateAll therefore only
 * sets a dirty flag, and executeBindings only clears it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityVerifyCodeBindingImpl extends UserActivityVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Ten ids take slots 1 through 10. Slot 0 is the root ConstraintLayout, separate from
        // cl_top in slot 1, which is why mapBindings receives 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.verify_back, 2);
        sViewsWithIds.put(R.id.lv_error_hint, 3);
        sViewsWithIds.put(R.id.verify_title, 4);
        sViewsWithIds.put(R.id.verify_account, 5);
        sViewsWithIds.put(R.id.verify_input, 6);
        sViewsWithIds.put(R.id.count_down, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
        sViewsWithIds.put(R.id.send_voice_code, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
    }
    // pending-binding flags
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0; it is kept privately, apart from the public clTop.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivityVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserActivityVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: clTop, the first parameter, gets bindings[1], the slot of R.id.cl_top, and
        // viewDivider, the last, gets bindings[8], which is cast only to View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.solvator.widget.input.VerifyCodeInputView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with root.
        setRootTag(root);
        // Placed last, because it requests a rebind once the fields are set; the flags go from -1L
        // to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1L, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId and variable are ignored, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flags to 0, and no view is changed.
            mDirtyFlags = 0;
        }
    }
}
