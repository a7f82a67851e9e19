/*
 * Builds the binding for the user_activity_privacy_security layout, whose root is a LinearLayout.
 * The public constructor collects the root and 13 views that carry ids into an array, by way of a
 * fixed id-to-slot table. The private constructor hands those views to the base class in its
 * parameter order. Pending state is a single long guarded by this object's monitor: invalidateAll
 * sets it and requests a rebind, and executeBindings resets it to zero.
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
 * Binding for user_activity_privacy_security. There are no variables, so it only locates views and tracks dirty state.
 */
public class UserActivityPrivacySecurityBindingImpl extends UserActivityPrivacySecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, which has no
        // entry here, so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.text_first, 3);
        sViewsWithIds.put(R.id.switch_first, 4);
        sViewsWithIds.put(R.id.text_second, 5);
        sViewsWithIds.put(R.id.switch_second, 6);
        sViewsWithIds.put(R.id.text_third, 7);
        sViewsWithIds.put(R.id.switch_third, 8);
        sViewsWithIds.put(R.id.bottom_container, 9);
        sViewsWithIds.put(R.id.text_fourth, 10);
        sViewsWithIds.put(R.id.text_view, 11);
        sViewsWithIds.put(R.id.text_app_compat, 12);
        sViewsWithIds.put(R.id.table_view_item, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the flags to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root's view tree and fills a 14-slot array: slot 0 for the root plus one
     * slot for each of the 13 entries in sViewsWithIds.
     */
    public UserActivityPrivacySecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UserActivityPrivacySecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order; for example
        // R.id.switch_second maps to 6, so bindings[6] becomes the second SwitchButton. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[13]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[4]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[6]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so the binding can
        // be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the monitor because hasPendingBindings and executeBindings
        // read or reset them from other calls.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a pending change.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags out and zeroes them under the same lock, so hasPendingBindings returns
        // false once this has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
