/*
 * Concrete binding for the announcement layout. A static table gives each view with an id a slot,
 * mapBindings walks the inflated hierarchy into a 12-slot array, and the private constructor casts
 * each slot into the base class fields. The layout declares no variables or observed fields, so
 * the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * flag and never touches a view.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ActivityGroupAnnoucementBindingImpl extends ActivityGroupAnnoucementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids start at 1; the size 12 passed to
        // mapBindings is these 11 ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_tv_left, 1);
        sViewsWithIds.put(R.id.tv_edite_annoucement, 2);
        sViewsWithIds.put(R.id.tv_save_annoucement, 3);
        sViewsWithIds.put(R.id.line1, 4);
        // The id is cl_group_ownner while the field is clGroupOwner; slot 5 is what links them in
        // the constructor.
        sViewsWithIds.put(R.id.cl_group_ownner, 5);
        sViewsWithIds.put(R.id.iv_lord_image, 6);
        sViewsWithIds.put(R.id.tv_lord_name, 7);
        sViewsWithIds.put(R.id.tv_create_time, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.group_of_editor, 10);
        sViewsWithIds.put(R.id.et_input_annoucement, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // pending-binding flags
    private long mDirtyFlags = -1L;

    public ActivityGroupAnnoucementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by id, so for example the view with tv_lord_name lands in
        // slot 7, and the private constructor below consumes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGroupAnnoucementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. The casts pick slots in the
        // base constructor's parameter order, so slot 7 becomes tvLordName even though it is the
        // tenth view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[6]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root ConstraintLayout has no field in the base class, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark its root. setRootTag then attaches this binding
        // to the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag bit; hasPendingBindings treats any nonzero value as
                // pending.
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
            // No variables are declared, yet this returns true for every id without storing
            // anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work there is; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
