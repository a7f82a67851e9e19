/*
 * Concrete binding for the bind-phone dialog layout. The static table gives eight view ids slots 1
 * to 8, mapBindings fills a nine-slot array with the root in slot 0, and the private constructor
 * casts each slot into the parent's fields. No variables or observable fields exist, so the dirty
 * flag is the only state. It starts as all ones; invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it to 0 without touching any view.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityBindPhoneDialogBindingImpl extends ActivityBindPhoneDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings uses only the id table below.
        sIncludes = null;
        // Slot numbers must match the indices cast in the private constructor. For example,
        // R.id.bind_pe_account takes slot 4, and the constructor passes bindings[4] on as
        // bindPeAccount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.bind_pe_root, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bind_pe_account, 4);
        sViewsWithIds.put(R.id.bind_pe_verify_code, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.bind_pe_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public ActivityBindPhoneDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the eight id-mapped views plus the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.widget.input.InputView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solvator.widget.input.InputView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that the first requested rebind runs executeBindings.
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
        // No variables are declared, so the id and value are ignored and true is returned for
        // every input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so a field change never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing only clears the flag, and hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
