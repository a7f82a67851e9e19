/*
 * Creates the concrete binding for social_fragment_brand_quote by mapping ten view slots, the root
 * NestedScrollView at slot 0 plus nine views found by id, and passing them cast into the parent's
 * fields. The layout declares no variables or observed fields. Its single dirty bit only signals
 * that the first rebind is pending, and executeBindings just clears it.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandQuoteBindingImpl extends SocialFragmentBrandQuoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings. The largest slot, 9, plus the root slot
        // gives the size 10 passed in the constructor. For example, R.id.chart_quote is slot 9 and
        // becomes quoteChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_quote_title, 1);
        sViewsWithIds.put(R.id.tv_quote_title, 2);
        sViewsWithIds.put(R.id.tv_spread_title, 3);
        sViewsWithIds.put(R.id.tv_fee_title, 4);
        sViewsWithIds.put(R.id.rv_symbol, 5);
        sViewsWithIds.put(R.id.tv_broker_name, 6);
        sViewsWithIds.put(R.id.chart_spread, 7);
        sViewsWithIds.put(R.id.chart_swap, 8);
        sViewsWithIds.put(R.id.chart_quote, 9);
    }

    public SocialFragmentBrandQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.chart.QuoteChartWrapper) bindings[9]
            , (com.solvator.componentsocial.widget.chart.SpreadChartWrapper) bindings[7]
            , (com.solvator.componentsocial.widget.chart.SwapChartWrapper) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root view's own tag once mapping is done; setRootTag then records this
        // binding on the root.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit keeps hasPendingBindings true until the rebind that
                // requestRebind schedules runs executeBindings.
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
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
