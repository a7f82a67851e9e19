/*
 * Concrete binding for activity_add_signal that finds its six views by id and hands them to the
 * base constructor; it binds no variables or expressions. The public constructor has
 * ViewDataBinding.mapBindings walk the tree into an array indexed by the sViewsWithIds values, and
 * the private constructor casts each slot to its parameter. mDirtyFlags alone tracks a pending
 * rebind: invalidateAll sets it to 1 and executeBindings clears it to 0.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public class ActivityAddSignalBindingImpl extends ActivityAddSignalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll sets it to 1 right away.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_show_result, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    public ActivityAddSignalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must cover slot 0 plus the highest slot in sViewsWithIds (5); adding an
        // id means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAddSignalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot put in sViewsWithIds for that view, e.g. bindings[2] is
        // tv_show_result and goes to the tvShowResult parameter.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DividerLine) bindings[3], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the tag the library uses to mark the layout root; setRootTag then stores this
        // binding on root so it can be found from the view.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so any id and value are ignored and true is returned.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only marks the binding clean, which turns
            // hasPendingBindings false.
            this.mDirtyFlags = 0;
        }
    }
}
