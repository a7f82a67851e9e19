/*
 * Concrete binding for activity_main_fragment that finds views by id and has no variables or
 * expressions to evaluate. The constructor collects the views through mapBindings and hands them
 * to the superclass. It then marks the binding dirty so the first rebind runs, and executeBindings
 * only clears that mark. Dirty state lives in mDirtyFlags, and every read or write of it is
 * synchronized on the binding.
 */
package com.solvator.followme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

public class ActivityMainFragmentBindingImpl extends ActivityMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are indexes into the array mapBindings returns; slot 0 is the root, so ids start
        // at 1 and the constructor reserves six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.bottomTabLayout, 4);
        sViewsWithIds.put(R.id.drawer_container, 5);
    }

    public ActivityMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order: slot 4 becomes bottomTabLayout, slot 0
        // (the root) becomes rootDrawer, slot 5 becomes drawerContainer, and so on.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.bottomlayout.BottomTabLayout) bindings[4]
            , (com.solvator.basiclib.widget.viewpager.FmDrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the root's mapping tag; setRootTag then attaches this binding to the root view.
        this.rootDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full rebind with no variable behind
                // it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only marks the binding clean, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
