/*
 * Creates the concrete binding for the user chart layout. mapBindings places the root in slot 0
 * and the nine id-bearing views in slots 1 to 9 of a ten-slot array, and the private constructor
 * casts each slot to its widget type before handing it to FragmentUserChartBinding. The root
 * becomes the scrollView field. Nothing is data-bound, so construction ends with invalidateAll,
 * whose scheduled executeBindings only clears the dirty flag.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentfollowtraders.R;

public class FragmentUserChartBindingImpl extends FragmentUserChartBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this listing; for example, chart_equity_balance is slot 5, which becomes
        // chartEquityBalance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_header, 1);
        sViewsWithIds.put(R.id.chart_profit, 2);
        sViewsWithIds.put(R.id.chart_monthly, 3);
        sViewsWithIds.put(R.id.chart_weekly_profit, 4);
        sViewsWithIds.put(R.id.chart_equity_balance, 5);
        sViewsWithIds.put(R.id.chart_trade_lots, 6);
        sViewsWithIds.put(R.id.chart_market, 7);
        sViewsWithIds.put(R.id.chart_position_time, 8);
        sViewsWithIds.put(R.id.overview, 9);
    }

    public FragmentUserChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is root slot 0 plus nine mapped ids; raising the id count without raising
        // this size would leave no slot for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUserChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, so the slot numbers appear out of
        // sequence; slot 0 is the root and must be a NestedScrollView.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeBalanceChartWrapperNew) bindings[5]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper) bindings[7]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.MonthlyChartWrapper) bindings[3]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.PositionTimeWrapper) bindings[8]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartProfitWrapper) bindings[2]
            , (com.solvator.componenttrade.widget.TradeLotsChartWrapper) bindings[6]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.WeeklyChartWrapper) bindings[4]
            , (com.solvator.componentfollowtraders.widget.usershow.UserOverviewWrapperView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the root's tag once mapping is done, and setRootTag then stores this binding on
        // it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, so hasPendingBindings returns true until
                // the rebind runs.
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
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
