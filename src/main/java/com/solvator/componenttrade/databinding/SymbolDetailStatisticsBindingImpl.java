/*
 * Connects the symbol detail statistics panel's views to a binding object. A static table gives
 * each view id a slot, and mapBindings fills a 22-entry array by walking the inflated tree. The
 * private constructor passes slots 1 to 21 to the parent class in its parameter order and keeps
 * slot 0, the root ConstraintLayout, for itself. No variables or observed fields exist, so the
 * single piece of state is the mDirtyFlags word: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class SymbolDetailStatisticsBindingImpl extends SymbolDetailStatisticsBinding {

    /**
     * Null because no included layouts are mapped; mapBindings receives this as its includes
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices the private constructor reads. For example, tvLow is
        // stored in slot 5, and bindings[5] is the fourteenth view handed to the parent
        // constructor. Renumbering one side without the other gives a field the wrong view or a
        // failing cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.tvStatistics, 2);
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.dividerlineStatistic, 4);
        sViewsWithIds.put(R.id.tvLow, 5);
        sViewsWithIds.put(R.id.tvHigh, 6);
        sViewsWithIds.put(R.id.rLayout, 7);
        sViewsWithIds.put(R.id.ivCurPriceTriangle, 8);
        sViewsWithIds.put(R.id.priceIndicatorLine, 9);
        sViewsWithIds.put(R.id.tvLowPrice, 10);
        sViewsWithIds.put(R.id.tvHighPrice, 11);
        sViewsWithIds.put(R.id.dividerline33, 12);
        sViewsWithIds.put(R.id.tvSellers, 13);
        sViewsWithIds.put(R.id.tvBuyers, 14);
        sViewsWithIds.put(R.id.viewEmotionLeft, 15);
        sViewsWithIds.put(R.id.viewEmotionRight, 16);
        sViewsWithIds.put(R.id.tvSellRate, 17);
        sViewsWithIds.put(R.id.tvBuyRate, 18);
        sViewsWithIds.put(R.id.dividerline44, 19);
        sViewsWithIds.put(R.id.quoteChangeRv, 20);
        sViewsWithIds.put(R.id.rateGroup, 21);
    }
    // dirty until the first executeBindings
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SymbolDetailStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SymbolDetailStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[12]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[19]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the layout root; it is held here instead of being passed to the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding later
        // finds it from that view.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this instance's lock, so an invalidate on one
        // thread and executeBindings on another do not lose an update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initializer value -1 already reads as pending before the constructor runs.
            // Afterwards, a non-zero value means executeBindings has not run since the last
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent receives a local field count of 0), so
        // no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view property is computed.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
