/*
 * Concrete binding for activity_arrangement: mapBindings collects the root and five id-tagged
 * views into a six-slot array, and the private constructor hands the children to the base type.
 * The root is kept in a private field. It holds no variables or expressions, so rebinding only
 * moves mDirtyFlags from 1 (set by invalidateAll) back to 0 in executeBindings.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.CustomHeaderView;
import com.solvator.componentfollowtraders.R;

public class ActivityArrangementBindingImpl extends ActivityArrangementBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Held here because the base type exposes no root field; it is only used to clear the root's
     * tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.headerview, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.iv_close_description, 3);
        // Slot 4 holds the view with id group_describtion, which the constructor passes on as
        // groupDescription.
        sViewsWithIds.put(R.id.group_describtion, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    public ActivityArrangementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is slot 0 plus the highest slot 5; it must grow with any new id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityArrangementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match sViewsWithIds, e.g. bindings[4] (group_describtion) becomes
        // groupDescription and bindings[1] (headerview) becomes headerView.
        super(bindingComponent, root, 0, (Group) bindings[4], (CustomHeaderView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root marker tag, then setRootTag records this binding on root for later
        // lookup.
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
        // Holds no variables, so every call is ignored and reports true.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // A rebind has nothing to write into views; it only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }
}
