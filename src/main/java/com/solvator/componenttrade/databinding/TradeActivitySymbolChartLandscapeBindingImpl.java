/*
 * Builds the landscape chart binding by looking up views by id. Fourteen ids get slots 1 to 14,
 * and mapBindings fills a 15-entry array from the root. The constructor hands slot 0 and those
 * slots to the parent in its parameter order. Because slot 0 becomes the parent's rootLayout
 * field, no private root field is kept. Dirty tracking is one flag word, set by invalidateAll and
 * cleared by executeBindings, with no variables or observed fields.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeActivitySymbolChartLandscapeBindingImpl extends TradeActivitySymbolChartLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must match the constructor's indices: img_dropdown is slot 5 and feeds imgDropdown
        // as the fourth view argument, and transaction_change_view is slot 7 and feeds
        // transactionChangeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_header_image_back, 1);
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.symbol_container, 3);
        sViewsWithIds.put(R.id.symbol_text, 4);
        sViewsWithIds.put(R.id.img_dropdown, 5);
        sViewsWithIds.put(R.id.symbol_china_text, 6);
        sViewsWithIds.put(R.id.transaction_change_view, 7);
        sViewsWithIds.put(R.id.choose_time_range, 8);
        sViewsWithIds.put(R.id.symbol_k_2, 9);
        sViewsWithIds.put(R.id.img_draw, 10);
        sViewsWithIds.put(R.id.img_type, 11);
        sViewsWithIds.put(R.id.img_screen_status, 12);
        sViewsWithIds.put(R.id.share_btn, 13);
        sViewsWithIds.put(R.id.kChartWithToolsView, 14);
    }
    // dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public TradeActivitySymbolChartLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot 0 plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TradeActivitySymbolChartLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.solvator.componenttrade.widget.TransactionChangeView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // rootLayout is set by the parent constructor, so this line must follow super. setRootTag
        // then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first binding pass.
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
            // Non-zero means executeBindings has not run since the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; no view is written during the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
