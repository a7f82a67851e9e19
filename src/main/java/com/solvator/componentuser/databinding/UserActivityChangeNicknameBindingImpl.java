/*
 * Maps the change-nickname layout's views into an 8-slot array (the root plus 7 ids) and hands
 * them, cast, to the superclass. With no variables or observables, its rebind cycle only sets and
 * clears mDirtyFlags.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityChangeNicknameBindingImpl extends UserActivityChangeNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot indices must match the ones read in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.setting_header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_nickName, 3);
        sViewsWithIds.put(R.id.tv_nickName, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_name_hint, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    public UserActivityChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityChangeNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.et_nickName was given slot 3, so bindings[3] becomes etNickName, the
        // first superclass argument, and rootLayout receives bindings[0].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The tag is cleared on the root before setRootTag links this binding to it. invalidateAll
        // comes last, so its rebind request follows full construction.
        this.rootLayout.setTag(null);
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
        // No variable ids exist, so any id yields true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing only marks the binding clean, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
