/*
 * Concrete binding for the set-password layout. mapBindings fills 15 slots from the inflated tree,
 * the private constructor casts them into the base fields, and the root ConstraintLayout is kept
 * in mboundView0. With no variables or observed fields, a rebind only clears the dirty flag.
 * invalidateAll sets that flag and requests a pass, and executeBindings clears it again.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * Binding for user_activity_set_password. There are no variables, so it only locates views and tracks dirty state.
 */
public class UserActivitySetPasswordBindingImpl extends UserActivitySetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, because no included layouts are mapped.
        sIncludes = null;
        // The 14 ids take slots 1 to 14, and slot 0 is the root, for the 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.lv_error_hint, 2);
        sViewsWithIds.put(R.id.tv_set_password_title, 3);
        sViewsWithIds.put(R.id.tv_password_title, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.iv_psw_hide, 6);
        sViewsWithIds.put(R.id.view_divider_password, 7);
        sViewsWithIds.put(R.id.tv_pwd_error, 8);
        sViewsWithIds.put(R.id.tv_password_confirm_title, 9);
        sViewsWithIds.put(R.id.et_password_confirm, 10);
        sViewsWithIds.put(R.id.iv_psw_confirm_hide, 11);
        sViewsWithIds.put(R.id.view_divider_password_confirm, 12);
        sViewsWithIds.put(R.id.tv_pwd_confirm_error, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the root, which has no field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private UserActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. For example, bindings[11] (iv_psw_confirm_hide)
        // becomes confirmPswToggle and bindings[14] (tv_login) becomes loginButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs.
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
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapped to zero under the lock; nothing else happens, because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
