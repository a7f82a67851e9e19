/*
 * Builds the view binding for the choose-symbols popup layout, which has no data variables. A
 * static table assigns each of fourteen view ids a slot from 1 to 14. The public constructor has
 * mapBindings fill a fifteen-slot array from the inflated tree. The private constructor then casts
 * each slot into the typed fields of the superclass. The dirty-flag cycle only records that one
 * pass is pending: invalidateAll sets a bit and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class LayoutChooseSymbolsPopBindingImpl extends LayoutChooseSymbolsPopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot mapBindings stores that view in. Slot 0 is kept for the
        // root, so the numbers start at 1 and must stay below the count of 15 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dismiss, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_sure, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.cl_trade_selector, 5);
        sViewsWithIds.put(R.id.tv_trade_selector, 6);
        sViewsWithIds.put(R.id.cb_trade_selector, 7);
        sViewsWithIds.put(R.id.cl_wd_selector, 8);
        sViewsWithIds.put(R.id.tv_wd_selector, 9);
        sViewsWithIds.put(R.id.cb_wd_selector, 10);
        sViewsWithIds.put(R.id.cl_symbol_selector, 11);
        sViewsWithIds.put(R.id.tv_symbol_selector, 12);
        sViewsWithIds.put(R.id.cb_symbol_selector, 13);
        sViewsWithIds.put(R.id.maxheight_recyclerview, 14);
    }

    /**
     * Starting at -1L marks every bit dirty, so hasPendingBindings reports work even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutChooseSymbolsPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 covers the root plus the fourteen mapped ids, so every index the private
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutChooseSymbolsPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which fits onFieldChange never reacting.
        // Slot 0, the root ConstraintLayout, becomes layoutFour rather than a private field.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the root's tag removes the layout marker that mapBindings reads. setRootTag
        // then ties this binding to the root so later bind calls on that view find it.
        this.layoutFour.setTag(null);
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
        // The layout declares no variables, so any id is accepted and reported as set without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so resetting the flags is the whole pass; afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
