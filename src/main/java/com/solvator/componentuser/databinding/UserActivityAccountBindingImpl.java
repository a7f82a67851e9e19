/*
 * Concrete binding for user_activity_account. One mapBindings pass over the root finds thirteen
 * id-tagged views plus the LinearLayoutCompat root, and the constructor passes them to the base
 * class. A dirty-flag word marks a pending rebind. With no variables or observed fields,
 * executeBindings has nothing to apply beyond clearing that flag.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserActivityAccountBindingImpl extends UserActivityAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers 1 to 13 are indices into the bindings array, not view ids, and they run in
        // the order the ids are declared here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_header, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.account_user_name, 3);
        sViewsWithIds.put(R.id.account_verified, 4);
        sViewsWithIds.put(R.id.account_phone, 5);
        sViewsWithIds.put(R.id.account_email, 6);
        sViewsWithIds.put(R.id.account_pwd, 7);
        sViewsWithIds.put(R.id.account_logout, 8);
        sViewsWithIds.put(R.id.account_google, 9);
        sViewsWithIds.put(R.id.account_facebook, 10);
        sViewsWithIds.put(R.id.account_wechat, 11);
        sViewsWithIds.put(R.id.account_qq, 12);
        sViewsWithIds.put(R.id.account_weibo, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public UserActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots appear out of
        // sequence: bindings[6] (account_email) comes first and bindings[1] (setting_header) is
        // twelfth. Moving one line here puts a view into the wrong field.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[6]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[10]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[9]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[8]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[5]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[7]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[12]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[3]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[4]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[11]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[13]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag that the root carried from the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this instance's lock, so a rebind
        // requested on one thread and executed on another sees the same value.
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
