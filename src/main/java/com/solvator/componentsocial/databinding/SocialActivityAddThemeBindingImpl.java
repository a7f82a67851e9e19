/*
 * Binds a layout that has no bound variables: a 13-slot array is filled from the view tree,
 * holding the root ConstraintLayout at slot 0 and twelve id-tagged views at slots 1 to 12, and
 * those views are handed to the superclass constructor. Afterwards the only state kept is one
 * dirty bit. The bit is set on construction and by invalidateAll, and cleared by executeBindings,
 * which has no expressions to evaluate.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityAddThemeBindingImpl extends SocialActivityAddThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; numbering starts at 1 because slot
        // 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_act, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.send, 3);
        sViewsWithIds.put(R.id.top_divider_line, 4);
        sViewsWithIds.put(R.id.selectTabView, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.search_divider_line, 8);
        sViewsWithIds.put(R.id.verTab, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.group, 11);
        sViewsWithIds.put(R.id.searchRv, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SocialActivityAddThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve ids in the table plus the root at slot 0; mapBindings walks the root's
        // tree and stores each matched view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SocialActivityAddThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, and passes the slots in the superclass constructor's
        // parameter order rather than slot order; for example slot 1 (close_act) goes first, slot
        // 6 (etSearch) second and slot 11 (group) third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.solvator.basiclib.widget.autowraptabview.AutoWrapTabView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (q.rorbin.verticaltablayout.VerticalTabLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag marks the root view as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because the layout binds no variables, so there is nothing to
            // track per variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing only clears the dirty state so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
