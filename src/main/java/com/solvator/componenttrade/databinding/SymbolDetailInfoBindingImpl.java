/*
 * Fills the symbol_detail_info binding from an 8-slot array that mapBindings builds in one pass
 * over the view tree, with the root in slot 0 and seven views with ids in slots 1 to 7. A single
 * dirty bit tracks pending work: invalidateAll sets it and queues a rebind, executeBindings only
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class SymbolDetailInfoBindingImpl extends SymbolDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_symbol_logo, 1);
        sViewsWithIds.put(R.id.tv_symbol_name, 2);
        sViewsWithIds.put(R.id.tv_broker_name, 3);
        sViewsWithIds.put(R.id.btn_attention, 4);
        sViewsWithIds.put(R.id.tv_bid_price, 5);
        sViewsWithIds.put(R.id.tv_data_sourece, 6);
        sViewsWithIds.put(R.id.dividerline1, 7);
    }
    private long mDirtyFlags = -1L;

    public SymbolDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SymbolDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the first view argument is bindings[4], btn_attention, and the root, bindings[0],
        // comes second, matching the base parameter order; bindings[6], tv_data_sourece, fills
        // dataSourceText.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.button.attentionbutton.AttentionButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[7]
            , (com.solvator.basiclib.widget.imageview.CustomSymbolImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Runs after super so that rootLayout, the root from bindings[0], is already assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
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
    /**
     * The layout has no variables, so this only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so each one sees a whole
        // write of the long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables; every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
