/*
 * Binds the limit transaction layout, which has no data variables. Twenty-one view ids map to
 * slots 1 to 21, and mapBindings fills a twenty-two-slot array from the inflated tree. The private
 * constructor casts the slots into the superclass fields. It keeps the root NestedScrollView
 * privately in mboundView0. The dirty flag only records one pending pass, and executeBindings
 * clears it without updating any view.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

public class LayoutLimitTransactionBindingImpl extends LayoutLimitTransactionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots follow the order of this table, not the constructor's argument order. Slot 0
        // stays reserved for the root, so the highest slot, 21, must be below the count of 22
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_income_title, 1);
        sViewsWithIds.put(R.id.tv_now_price, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tv_type_tile, 4);
        sViewsWithIds.put(R.id.et_setting_price, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.tv_symbol_title, 7);
        // The id et_trading_volumn fills slot 8, which the constructor passes on as
        // etTradingVolume.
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
    /**
     * -1L marks everything dirty, so the binding shows pending work until its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutLimitTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutLimitTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. For example, slot 5 (et_setting_price) is the
        // first argument and slot 21 (tv_confirm) becomes tvConfirm; reordering this table without
        // updating these indices would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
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
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept only here. Clearing its tag drops the layout marker before setRootTag
        // attaches this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
        // No variables exist, so every id is accepted and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
