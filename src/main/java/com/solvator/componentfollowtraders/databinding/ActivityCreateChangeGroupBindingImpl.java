/*
 * Concrete binding for activity_create_change_group. mapBindings walks the tree into an
 * eleven-slot array, slot 0 being the root and slots 1 to 10 coming from sViewsWithIds, and the
 * private constructor casts each slot into the base constructor. It binds no variables or
 * expressions, so a rebind only clears mDirtyFlags, which invalidateAll sets to 1.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public class ActivityCreateChangeGroupBindingImpl extends ActivityCreateChangeGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slots run 1 to 10 with 0 reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_show_result, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.tv_set_name_tip, 4);
        sViewsWithIds.put(R.id.et_input_value, 5);
        sViewsWithIds.put(R.id.view_line_two, 6);
        sViewsWithIds.put(R.id.line_reset, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
        sViewsWithIds.put(R.id.line_reset2, 9);
        sViewsWithIds.put(R.id.group_reset, 10);
    }

    public ActivityCreateChangeGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is slot 0 plus the highest slot 10; a new id needs a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCreateChangeGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes come from sViewsWithIds, e.g. bindings[3] is divider_line, bindings[6]
        // view_line_two, bindings[7] line_reset and bindings[9] line_reset2. A wrong index among
        // these DividerLine slots would compile but wire the wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DividerLine) bindings[3], (AppCompatEditText) bindings[5], (Group) bindings[10], (DividerLine) bindings[7], (DividerLine) bindings[9], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (DividerLine) bindings[6]);
        // Clears the root marker tag, then setRootTag lets this binding be found from root.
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
        // With no variables held, every id and value is ignored and true is returned.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; only the pending flag is cleared.
            this.mDirtyFlags = 0;
        }
    }
}
