/*
 * Concrete binding that locates the layout's views by id and stores them in the abstract binding's
 * fields; no variables or expressions are bound. The static table maps each view id to a slot. The
 * public constructor has mapBindings fill a ten-slot array from the root view, and the private
 * constructor casts each slot to its field type. A single dirty flag drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class FragmentOrderAccountManagerBindingImpl extends FragmentOrderAccountManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1. Each number here must match the
        // index cast in the private constructor; for example, R.id.viewpager at 9 becomes
        // bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_cl_parent, 1);
        sViewsWithIds.put(R.id.chart_trade_lots, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.line3, 4);
        sViewsWithIds.put(R.id.cl_select, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_type_of_sort, 7);
        sViewsWithIds.put(R.id.divider_indicator, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    public FragmentOrderAccountManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one more than the largest slot, 9, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrderAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.componenttrade.widget.TradeLotsChartWrapper) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[9]
            );
        // bindings[0] is the root SwipeRefreshLayout. Its tag is cleared before setRootTag stores
        // this binding against the root view.
        this.swipeRefresh.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
