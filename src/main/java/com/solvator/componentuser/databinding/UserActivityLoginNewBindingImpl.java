/*
 * Binds the login screen's views to typed fields by walking the inflated view tree once. The
 * static table gives each view id a slot, and mapBindings fills an array of 39 slots with the root
 * in slot 0. The private constructor then passes each slot, cast to its widget type, to the
 * superclass. No expressions are bound, so the dirty flag only records that a binding pass is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityLoginNewBindingImpl extends UserActivityLoginNewBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 38 and must
        // stay unique and below the 39 passed to mapBindings; otherwise one view would overwrite
        // another or fall outside the array. For example, R.id.et_email goes to slot 10, which the
        // constructor casts to AutoCompleteTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_login_top, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.back_regist, 3);
        sViewsWithIds.put(R.id.lv_error_hint, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.ll_country_code, 6);
        sViewsWithIds.put(R.id.tv_country_code, 7);
        sViewsWithIds.put(R.id.ll_email, 8);
        sViewsWithIds.put(R.id.tv_email_title, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.iv_email_delete, 11);
        sViewsWithIds.put(R.id.view_divider_email, 12);
        sViewsWithIds.put(R.id.tv_email_error, 13);
        sViewsWithIds.put(R.id.ll_phone, 14);
        sViewsWithIds.put(R.id.et_phone_title, 15);
        sViewsWithIds.put(R.id.et_phone, 16);
        sViewsWithIds.put(R.id.iv_phone_delete, 17);
        sViewsWithIds.put(R.id.view_divider_phone, 18);
        sViewsWithIds.put(R.id.tv_phone_error, 19);
        sViewsWithIds.put(R.id.ll_password, 20);
        sViewsWithIds.put(R.id.et_password_title, 21);
        sViewsWithIds.put(R.id.et_password, 22);
        sViewsWithIds.put(R.id.iv_psw_hide, 23);
        sViewsWithIds.put(R.id.view_divider_password, 24);
        sViewsWithIds.put(R.id.tv_pwd_error, 25);
        sViewsWithIds.put(R.id.tv_forget_pwd, 26);
        sViewsWithIds.put(R.id.tv_switch_phone, 27);
        sViewsWithIds.put(R.id.tv_login, 28);
        sViewsWithIds.put(R.id.tv_switch_email, 29);
        sViewsWithIds.put(R.id.tv_change_host, 30);
        sViewsWithIds.put(R.id.ll_bottom, 31);
        sViewsWithIds.put(R.id.ll_third_login, 32);
        sViewsWithIds.put(R.id.iv_quick_login_left, 33);
        sViewsWithIds.put(R.id.iv_quick_login_mid, 34);
        sViewsWithIds.put(R.id.facebook_login_right, 35);
        sViewsWithIds.put(R.id.view_divider_bottom_left, 36);
        sViewsWithIds.put(R.id.tv_other_register, 37);
        sViewsWithIds.put(R.id.view_divider_bottom_right, 38);
    }

    /**
     * mapBindings walks root once and returns an Object array of 39 entries, with slot 0 as the
     * root and slots 1 to 38 as the views found under the ids in sViewsWithIds.
     */
    public UserActivityLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the type of the field it lands in. The leading 0 is the count of
        // observed local fields, which fits onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[18]
            );
        // Clears the tag the layout put on the root ConstraintLayout from slot 0. setRootTag then
        // stores this binding on root so it can be looked up from the view, and invalidateAll
        // schedules the first binding pass last.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so no reader sees a half-written long. requestRebind is called only after the lock is
        // released.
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
        // No variable is stored or checked; the method reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so nothing here marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate. After a pass,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
