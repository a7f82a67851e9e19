/*
 * Concrete binding for user_activity_account_manage_list. mapBindings fills a six-slot array from
 * the LinearLayout root, and the constructor casts the five id-tagged views into the base class's
 * fields. mDirtyFlags marks whether a rebind is pending. There are no variables or observed
 * fields, so a rebind only resets that flag.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserActivityAccountManageListBindingImpl extends UserActivityAccountManageListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids here do not match the base class's field names one to one:
        // account_manager_account_tip goes to accountTip and account_manager_rv to recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_manager_header, 1);
        sViewsWithIds.put(R.id.account_manager_account_tip, 2);
        sViewsWithIds.put(R.id.account_manager_refresh, 3);
        sViewsWithIds.put(R.id.account_manager_rv, 4);
        sViewsWithIds.put(R.id.account_manager_add_account, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityAccountManageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserActivityAccountManageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (account_manager_account_tip) comes first and bindings[5]
        // (account_manager_add_account) second, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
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
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while invalidateAll has set the flag and executeBindings has not yet run.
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
