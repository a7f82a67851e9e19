/*
 * Concrete binding for the fire-news layout. mapBindings fills a six-slot array from the view
 * hierarchy using the id table below. The constructor casts slots 1 to 5 into the typed fields and
 * keeps slot 0, the root FixDragLayout, in a private field. The layout has no expressions or
 * observed fields, so invalidateAll only sets a dirty bit that executeBindings clears, and
 * hasPendingBindings reports whether that bit is still set.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialFragmentFireNewsBindingImpl extends SocialFragmentFireNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the id table alone drives mapBindings.
        sIncludes = null;
        // Slot 0 is reserved for the root and the ids take 1 to 5, giving the 6 passed to
        // mapBindings; for example, switch_important is slot 4, cast to SwitchButton for
        // switchImportant.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.const_stick, 3);
        sViewsWithIds.put(R.id.switch_important, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final com.solvator.basiclib.widget.viewpager.FixDragLayout mboundView0;

    public SocialFragmentFireNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SocialFragmentFireNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observed local fields; the argument order follows the superclass parameters,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[4]
            );
        this.mboundView0 = (com.solvator.basiclib.widget.viewpager.FixDragLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag stores this binding on root and
        // invalidateAll requests the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit in the flag mapping.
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
        // Returns false for every id, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
