/*
 * Binds the symbol logo layout, which has no data variables, using the same slot scheme as the
 * other bindings. Seven ids map to slots 1 to 7, and mapBindings fills an eight-slot array from
 * the inflated tree. The private constructor casts the slots into the superclass fields. It keeps
 * the root ConstraintLayout privately in mboundView0, because the abstract class has no field for
 * it. The dirty flag only tracks a single pending pass that changes no view.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class LayoutCustomSymbolImageviewBindingImpl extends LayoutCustomSymbolImageviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from constructor argument order. For example, logo_group_three sits
        // in slot 1 but is passed fifth, as logoGroupThree. The cast types below must match the
        // views found at those ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_group_three, 1);
        sViewsWithIds.put(R.id.iv_symbol_logo_one, 2);
        sViewsWithIds.put(R.id.tv_symbol_first_name, 3);
        sViewsWithIds.put(R.id.logo_group_one, 4);
        sViewsWithIds.put(R.id.iv_symbol_logo_three, 5);
        sViewsWithIds.put(R.id.iv_symbol_logo_two, 6);
        sViewsWithIds.put(R.id.logo_group_two, 7);
    }
    /**
     * -1L marks everything dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCustomSymbolImageviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCustomSymbolImageviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.solvator.basiclib.expand.glide.CircleWithBorderImageView) bindings[5]
            , (com.solvator.basiclib.expand.glide.CircleWithBorderImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.solvator.basiclib.expand.glide.CircleWithBorderImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root is held only here. Clearing its tag removes the layout marker before setRootTag
        // links this binding to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags; pending bindings stay false until
        // invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
