/*
 * Builds the dialogfragment_smsverification binding by finding the root LinearLayout and four
 * id-bearing views in one pass. It passes the four views to the superclass, keeps the root
 * privately, and tracks a pending rebind with one dirty bit that executeBindings clears.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class DialogfragmentSmsverificationBindingImpl extends DialogfragmentSmsverificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageConfirmCode, 1);
        sViewsWithIds.put(R.id.message_error_textV, 2);
        sViewsWithIds.put(R.id.smsVerify_editT, 3);
        sViewsWithIds.put(R.id.cancel_textV, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogfragmentSmsverificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the four ids plus the root, and it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogfragmentSmsverificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order, not slot order: cancel_textV is slot 4 and becomes
        // cancelText, and imageConfirmCode is slot 1 and becomes confirmCode.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.solvator.basiclib.widget.ImageConfirmCode) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // The superclass has no root field, so the LinearLayout from slot 0 is held here. Its tag
        // is cleared before setRootTag stores the binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
