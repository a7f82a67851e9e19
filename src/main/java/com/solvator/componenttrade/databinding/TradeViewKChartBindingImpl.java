/*
 * Concrete binding for the K-chart layout: it maps the chart and progress bar ids to slots and
 * hands the three views to the base fields. It keeps a dirty flag whose rebind cycle binds no
 * data.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.chart.kchart.KIndexChart;
import com.solvator.componenttrade.R;

public class TradeViewKChartBindingImpl extends TradeViewKChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so kAndBarChart takes slot 1 and load_progress slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.kAndBarChart, 1);
        sViewsWithIds.put(R.id.load_progress, 2);
    }

    /**
     * -1 makes a fresh binding report pending work; invalidateAll sets it to 1 and executeBindings
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public TradeViewKChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 counts the root plus the two table ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private TradeViewKChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes kIndexChart, slot 0 becomes rootLayout, and slot 2 becomes loadProgress.
        super(bindingComponent, root, 0
                , (KIndexChart) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The base gets 0 observable fields, so there is no field change to handle and false is
     * returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
