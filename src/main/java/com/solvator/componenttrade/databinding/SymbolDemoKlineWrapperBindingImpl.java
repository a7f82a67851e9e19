/*
 * Binds a layout that declares no data variables. The public constructor has mapBindings walk the
 * inflated tree into a 14-slot array, with the root in slot 0 and the registered ids in slots 1 to
 * 13. The private constructor then passes those views to the base class. A single dirty bit drives
 * rebinding: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class SymbolDemoKlineWrapperBindingImpl extends SymbolDemoKlineWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot in the array from mapBindings. Slots must be distinct and
        // stay below 14, the size the public constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kChartWithToolsView, 1);
        sViewsWithIds.put(R.id.current_symbol_price, 2);
        sViewsWithIds.put(R.id.full_screen_imageV, 3);
        sViewsWithIds.put(R.id.time_set_layout, 4);
        sViewsWithIds.put(R.id.one_minute, 5);
        sViewsWithIds.put(R.id.five_minute, 6);
        sViewsWithIds.put(R.id.fifty_minute, 7);
        sViewsWithIds.put(R.id.thirdty_minute, 8);
        sViewsWithIds.put(R.id.one_hour, 9);
        sViewsWithIds.put(R.id.four_hour, 10);
        sViewsWithIds.put(R.id.one_day, 11);
        sViewsWithIds.put(R.id.one_week, 12);
        sViewsWithIds.put(R.id.one_month, 13);
    }
    // root view, the same one handed to the base class as its first view
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as all ones, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 0x1, the only bit this class sets.
     */
    private long mDirtyFlags = -1L;

    public SymbolDemoKlineWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 ids above; with sIncludes null, no included layouts are
        // looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SymbolDemoKlineWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to watch, and there are none here. The views
        // come in alphabetical order of their ids, not slot order: bindings[2],
        // current_symbol_price, is the first after the root, and bindings[1], kChartWithToolsView,
        // is the sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view;
        // invalidateAll then runs last, once every view field is set.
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
