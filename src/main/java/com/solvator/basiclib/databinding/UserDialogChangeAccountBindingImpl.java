/*
 * Builds the change-account dialog binding from a root LinearLayout. mapBindings scans the view
 * tree once and fills a four-slot array: slot 0 with the root and slots 1 to 3 with the views
 * whose ids are in the static table. The private constructor routes slot 3 to the cancel field,
 * slot 2 to the list and slot 1 to the title, which is not table order. The layout has no
 * variables, so a rebind only clears the single dirty bit that invalidateAll sets.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.dialog.accountdialog.LimitHeightRecyclerView;

public class UserDialogChangeAccountBindingImpl extends UserDialogChangeAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_account_title, 1);
        sViewsWithIds.put(R.id.change_account_rv, 2);
        // Slot numbers are positions in the bindings array; changing one here requires changing
        // the matching cast in the private constructor.
        sViewsWithIds.put(R.id.change_account_cancel, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public UserDialogChangeAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserDialogChangeAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (cancel, list, title), so the slots
        // arrive as 3, 2, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LimitHeightRecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's inflated tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // No variables exist in this layout, so every id is reported as accepted and the value is
         // dropped.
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
            // With no views to update, clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
