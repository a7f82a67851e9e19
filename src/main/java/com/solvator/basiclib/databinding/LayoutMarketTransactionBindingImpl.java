/*
 * Builds the market transaction binding from an inflated view tree. One walk of the tree fills a
 * 22-slot array, and each slot is cast to its view type and passed to the abstract parent's
 * constructor. The layout has no variables or observable fields. As a result, the dirty-flag cycle
 * run by invalidateAll, requestRebind and executeBindings only sets and clears a flag and never
 * touches a view. Construction ends by marking the binding dirty, which schedules one such pass.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class LayoutMarketTransactionBindingImpl extends LayoutMarketTransactionBinding  {

    /**
     * No included layouts, so the mapping pass has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
     * start at 1; for example, R.id.tv_confirm goes to 21, and bindings[21] becomes tvConfirm.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_income_title, 1);
        sViewsWithIds.put(R.id.tv_now_price, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tv_type_tile, 4);
        sViewsWithIds.put(R.id.tv_spread_value, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.tv_symbol_title, 7);
        sViewsWithIds.put(R.id.et_trading_volumn, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.tv_trade_num_title, 10);
        sViewsWithIds.put(R.id.tv_stop_loss_value, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.tv_open_cur_price_title, 13);
        sViewsWithIds.put(R.id.tv_take_profit_value, 14);
        sViewsWithIds.put(R.id.line5, 15);
        sViewsWithIds.put(R.id.tv_quick_position_title, 16);
        sViewsWithIds.put(R.id.switch_transction_method, 17);
        sViewsWithIds.put(R.id.line6, 18);
        sViewsWithIds.put(R.id.tv_go_metatrade, 19);
        sViewsWithIds.put(R.id.group_of_meta4, 20);
        sViewsWithIds.put(R.id.tv_confirm, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutMarketTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 mapped ids. This size must grow if an id is added to the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutMarketTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are registered. Each argument is a slot cast in
        // the parent's parameter order: bindings[8] becomes the EditText, and bindings[4], from
        // tv_type_tile, becomes tvTypeTitle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[6]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[12]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[15]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[18]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[17]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[5]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The root NestedScrollView sits in slot 0 and is held only here, not as a public field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the mapping pass read from the root. setRootTag then records this binding
        // on the root, so a later lookup of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. Bit 0 is the only flag this layout uses.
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
        // No field is observed, so there is never a change to act on, and false never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only clears the flags, and
            // hasPendingBindings reports false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
