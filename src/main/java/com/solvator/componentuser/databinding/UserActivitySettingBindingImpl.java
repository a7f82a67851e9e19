/*
 * Supplies the concrete binding for user_activity_setting. A static table gives each view id a
 * slot, mapBindings walks the root and fills a 16-slot array, and the constructor hands those
 * slots to the base-class fields. The layout binds no variables and watches no observables. The
 * dirty-flag cycle therefore updates no view: the constructor marks the binding dirty through
 * invalidateAll, requestRebind schedules executeBindings, and executeBindings just clears the
 * flags.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivitySettingBindingImpl extends UserActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes means no included layouts are bound.
        sIncludes = null;
        // Ids map to slots 1 through 15, and slot 0 holds the root LinearLayout. The size 16
        // passed to mapBindings must cover the highest slot, 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_header, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.setting_account, 3);
        sViewsWithIds.put(R.id.setting_privacy_security, 4);
        sViewsWithIds.put(R.id.setting_trading, 5);
        sViewsWithIds.put(R.id.setting_notification, 6);
        sViewsWithIds.put(R.id.account_location, 7);
        sViewsWithIds.put(R.id.account_language, 8);
        sViewsWithIds.put(R.id.setting_clear_cache, 9);
        sViewsWithIds.put(R.id.setting_share_followme, 10);
        sViewsWithIds.put(R.id.setting_goto_score, 11);
        sViewsWithIds.put(R.id.setting_about, 12);
        sViewsWithIds.put(R.id.open_web_view_no_import, 13);
        sViewsWithIds.put(R.id.open_web_view, 14);
        sViewsWithIds.put(R.id.setting_logout, 15);
    }
    // pending-binding flags
    private long mDirtyFlags = -1L;
    /**
     * The layout's root view, taken from slot 0; no public field exposes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by the slots in sViewsWithIds, so bindings[n] is
        // the view whose id was put with value n.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the matching parameter. For example, accountLanguage, the
        // first parameter, gets bindings[8], which the table assigned to R.id.account_language,
        // and settingLogout gets bindings[15], the Button. The 0 for local field count matches
        // onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[8]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[7]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[14]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[13]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[12]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[3]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[9]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[11]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[6]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[4]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[10]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with root, so the view can later be resolved back to
        // this object.
        setRootTag(root);
        // Runs after every field is assigned, because it requests a rebind. It also replaces the
        // initial all-bits value -1L with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in use, since nothing else is bound. The lock keeps the
                // write consistent with the reads in hasPendingBindings and the clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including -1L and 0x1; the result becomes false
            // only after executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both variableId and variable, stores nothing, and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed-field change ever requests a rebind; the base class
        // was told there are zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags under the lock and touches no view, so hasPendingBindings
            // returns false afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
