/*
 * Concrete binding for the reset-password layout. The public constructor maps the inflated tree
 * into an array of 18 slots. The private constructor casts those slots into the base class fields
 * and keeps the root ConstraintLayout in a field of its own. There are no variables, so
 * setVariable and onFieldChange change nothing and executeBindings only clears the one dirty flag.
 * hasPendingBindings reports true only between an invalidateAll and the next executeBindings.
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
 * Binding for user_activity_reset_password. There are no variables, so it only locates views and tracks dirty state.
 */
public class UserActivityResetPasswordBindingImpl extends UserActivityResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, because the layout has no included layouts.
        sIncludes = null;
        // The ids get slots 1 to 17 and slot 0 is the root, which gives the 18 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_container, 1);
        sViewsWithIds.put(R.id.view_header_text_subtitle, 2);
        sViewsWithIds.put(R.id.tv_old_password_title, 3);
        sViewsWithIds.put(R.id.et_old_password, 4);
        sViewsWithIds.put(R.id.iv_old_psw_hide, 5);
        sViewsWithIds.put(R.id.view_divider_old_password, 6);
        sViewsWithIds.put(R.id.tv_password_title, 7);
        sViewsWithIds.put(R.id.et_new_password, 8);
        sViewsWithIds.put(R.id.iv_new_psw_hide, 9);
        sViewsWithIds.put(R.id.view_divider_password, 10);
        sViewsWithIds.put(R.id.tv_pwd_error, 11);
        sViewsWithIds.put(R.id.tv_password_confirm_title, 12);
        sViewsWithIds.put(R.id.et_password_confirm, 13);
        sViewsWithIds.put(R.id.iv_confirm_pwd_hide, 14);
        sViewsWithIds.put(R.id.view_divider_password_confirm, 15);
        sViewsWithIds.put(R.id.tv_pwd_confirm_error, 16);
        sViewsWithIds.put(R.id.tv_forget_pwd, 17);
    }

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root is kept privately here because the base class declares no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private UserActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order. For example, bindings[14]
        // (iv_confirm_pwd_hide) feeds confirmPswToggle second, before bindings[17] for
        // forgetPwdText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, since nothing else is bound.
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
        // Returns true for any id without storing the value.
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
        // Read and cleared under the lock that hasPendingBindings also takes; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
