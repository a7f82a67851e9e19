/*
 * Fills the last-login binding's fields from the inflated layout for a binding without data
 * variables. The static table gives 18 view IDs the slots 1 to 18, and mapBindings fills a
 * 19-entry array whose slot 0 is the root. The private constructor passes every slot, root
 * included, to the superclass. The root therefore has no separate field here and is reached
 * through constrainLayoutRoot. mDirtyFlags alone tracks whether a rebind is pending.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityLastLoginBindingImpl extends UserActivityLastLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below 19, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.lv_error_hint, 2);
        sViewsWithIds.put(R.id.iv_user_photo, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.constrainLayout_third, 5);
        sViewsWithIds.put(R.id.iv_third_photo, 6);
        sViewsWithIds.put(R.id.tv_third_nickname, 7);
        sViewsWithIds.put(R.id.ll_password, 8);
        sViewsWithIds.put(R.id.et_password_title, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.iv_psw_hide, 11);
        sViewsWithIds.put(R.id.view_divider_password, 12);
        sViewsWithIds.put(R.id.tv_pwd_error, 13);
        sViewsWithIds.put(R.id.tv_forget_pwd, 14);
        sViewsWithIds.put(R.id.tv_login, 15);
        sViewsWithIds.put(R.id.group, 16);
        sViewsWithIds.put(R.id.tv_switch_login, 17);
        sViewsWithIds.put(R.id.tv_new_register, 18);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public UserActivityLastLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UserActivityLastLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes first because the superclass takes the root as its first view parameter. The
        // rest follow that parameter order; for example, etPassword reads slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // The root's tag is cleared through the superclass field because this class holds no root
        // field of its own. setRootTag then records this binding on the root view.
        this.constrainLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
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
            // No view takes bound values, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
