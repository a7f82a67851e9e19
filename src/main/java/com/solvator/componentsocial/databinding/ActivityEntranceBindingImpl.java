/*
 * Maps the activity_entrance views into the parent's fields in one pass and keeps a single
 * dirty-flag word. With no variables or observed fields, a rebind only clears that word. Slot 0 of
 * the array that mapBindings fills is the root, and slots 1 to 6 come from the id table below.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class ActivityEntranceBindingImpl extends ActivityEntranceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The private constructor reads these slot numbers; for example, dividerLine takes slot 5
        // (R.id.divider_line) and dividerLine1 takes slot 3 (R.id.divider_line1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ae_cl_parent, 1);
        sViewsWithIds.put(R.id.ae_iv_back, 2);
        sViewsWithIds.put(R.id.divider_line1, 3);
        sViewsWithIds.put(R.id.ae_mi_tablayout, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
        sViewsWithIds.put(R.id.ae_viewpager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: six id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[6]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            );
        // The root is a different ConstraintLayout from parentLayout (slot 1), so it is stored
        // here and its lookup tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled and then discarded, since there is nothing to
        // store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
