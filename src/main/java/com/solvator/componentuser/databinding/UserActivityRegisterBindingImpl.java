/*
 * Maps the views of the register layout into the typed fields of UserActivityRegisterBinding and
 * keeps a one-bit dirty state. The public constructor runs mapBindings over the inflated tree. The
 * private one casts each array slot to its view type and passes it to the base class in parameter
 * order. With no variables or observable fields, setVariable and onFieldChange store nothing, and
 * executeBindings only clears the flag, so a rebind touches no view.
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
 * Binding for user_activity_register. There are no variables, so it only locates views and tracks dirty state.
 */
public class UserActivityRegisterBindingImpl extends UserActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, because the layout has no included layouts to map.
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // ids take slots 1 to 22 and the array needs 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.stv_state_view, 2);
        sViewsWithIds.put(R.id.ll_phone, 3);
        sViewsWithIds.put(R.id.ll_country_code, 4);
        sViewsWithIds.put(R.id.tv_country_code, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.iv_phone_delete, 7);
        sViewsWithIds.put(R.id.v_phone_line, 8);
        sViewsWithIds.put(R.id.ll_email, 9);
        sViewsWithIds.put(R.id.tv_email_title, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.iv_email_delete, 12);
        sViewsWithIds.put(R.id.v_email_line, 13);
        sViewsWithIds.put(R.id.tv_email_tips, 14);
        sViewsWithIds.put(R.id.tv_switch_email, 15);
        sViewsWithIds.put(R.id.tv_next_step, 16);
        sViewsWithIds.put(R.id.cb_agree, 17);
        sViewsWithIds.put(R.id.tv_agreement, 18);
        sViewsWithIds.put(R.id.back_login, 19);
        sViewsWithIds.put(R.id.iv_quick_login_left, 20);
        sViewsWithIds.put(R.id.iv_quick_login_mid, 21);
        sViewsWithIds.put(R.id.iv_quick_login_right, 22);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private UserActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the numbers in sViewsWithIds, not in order. For example,
        // bindings[19] is back_login and goes first because the base constructor lists its views
        // in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            );
        // clRoot is slot 0, the root. Its layout tag is cleared, and setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pending rebind runs executeBindings.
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
            // True from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id.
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
        // The flags are read and cleared under the same lock as hasPendingBindings. With nothing
        // to bind, clearing them is the whole effect, and afterwards hasPendingBindings returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
