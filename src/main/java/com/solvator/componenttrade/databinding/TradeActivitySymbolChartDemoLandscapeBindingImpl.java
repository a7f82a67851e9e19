/*
 * Builds the landscape demo chart binding by looking up views by id. Fourteen ids get slots 1 to
 * 14, and mapBindings fills a 15-entry array from the root. The constructor passes slot 0 and the
 * mapped slots to the parent in its parameter order. Slot 0 goes to the parent's rootLayout field,
 * so no private root field is kept here. Dirty tracking is one flag word, set by invalidateAll and
 * cleared by executeBindings, with no variables or observed fields.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeActivitySymbolChartDemoLandscapeBindingImpl extends TradeActivitySymbolChartDemoLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is an index the constructor reads: share_btn is slot 13 and bindings[13]
        // becomes shareBtn, so a renumbered entry must be mirrored in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_header_image_back, 1);
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.symbol_container, 3);
        sViewsWithIds.put(R.id.symbol_text, 4);
        sViewsWithIds.put(R.id.symbol_from, 5);
        sViewsWithIds.put(R.id.price_sold_out, 6);
        sViewsWithIds.put(R.id.price_buy_in, 7);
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

    public TradeActivitySymbolChartDemoLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot 0 plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TradeActivitySymbolChartDemoLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[14]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[7]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // rootLayout is assigned by the parent constructor, so it is usable only after super
        // returns. Its tag is cleared before setRootTag records this binding on the root.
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
            // Non-zero means an invalidate has not yet been followed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value is accepted; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (a count of 0 is passed up), so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
