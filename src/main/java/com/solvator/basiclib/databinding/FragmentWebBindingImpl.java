/*
 * Connects the fragment_web view tree to FragmentWebBinding's two view fields. mapBindings fills a
 * 3-slot array from the root using the static id table, and the private constructor casts slots 1
 * and 2 into the superclass. No variables or observable fields exist, so the dirty flag only
 * records whether a rebind is pending.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.webview.ScrollNestedWebView;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // blogs_header gets 1 and webview gets 2, so mapBindings needs three slots including the
        // root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blogs_header, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * All bits set at creation, so a rebind counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as blogsHeader and slot 2 as webView, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ScrollNestedWebView) bindings[2]
        );
        // The root is taken from slot 0, its tag cleared after mapping, and setRootTag then links
        // this binding to root.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; requestRebind hands the rest to the base
            // class.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use for
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variableId gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; clearing the flags ends the pending state until the next
        // invalidateAll.
        synchronized (this) {
            // Reset the flags
            mDirtyFlags = 0x0L;
        }
    }

}
