/*
 * Connects the symbol trade fragment layout to the typed fields of its parent binding class. A
 * static table gives each of 41 view ids a slot from 1 to 41. mapBindings fills a 42-slot array
 * from that table, with the root ConstraintLayout in slot 0. The private constructor casts each
 * slot and hands the views up in the parent's parameter order. The layout has no variables or
 * observed fields, so the rebind cycle only sets and clears a single dirty bit.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class FragmentSymbolTradeBindingImpl extends FragmentSymbolTradeBinding {

    /**
     * No included layouts, so nothing is resolved through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view id to array slot. Slot 0 is absent because it holds the root, which is read as
     * bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every number here must be unique and below 42, the array length passed to mapBindings.
        sViewsWithIds.put(R.id.placeholder_failview, 1);
        sViewsWithIds.put(R.id.back_imageV, 2);
        sViewsWithIds.put(R.id.iv_connecting, 3);
        sViewsWithIds.put(R.id.connectfailview, 4);
        sViewsWithIds.put(R.id.cl_symbol_info_parent, 5);
        sViewsWithIds.put(R.id.iv_symbol_logo, 6);
        sViewsWithIds.put(R.id.tv_symbol_name, 7);
        sViewsWithIds.put(R.id.tv_bid_price, 8);
        sViewsWithIds.put(R.id.iv_status_choose, 9);
        sViewsWithIds.put(R.id.dividerline1, 10);
        sViewsWithIds.put(R.id.cl_chart_parent, 11);
        sViewsWithIds.put(R.id.kChartWithToolsView, 12);
        sViewsWithIds.put(R.id.current_symbol_price, 13);
        sViewsWithIds.put(R.id.full_screen_imageV, 14);
        sViewsWithIds.put(R.id.time_set_layout, 15);
        sViewsWithIds.put(R.id.one_minute, 16);
        sViewsWithIds.put(R.id.five_minute, 17);
        sViewsWithIds.put(R.id.fifty_minute, 18);
        sViewsWithIds.put(R.id.thirdty_minute, 19);
        sViewsWithIds.put(R.id.one_hour, 20);
        sViewsWithIds.put(R.id.four_hour, 21);
        sViewsWithIds.put(R.id.one_day, 22);
        sViewsWithIds.put(R.id.one_week, 23);
        sViewsWithIds.put(R.id.one_month, 24);
        sViewsWithIds.put(R.id.cl_bottom_parent, 25);
        sViewsWithIds.put(R.id.iv_avatar, 26);
        sViewsWithIds.put(R.id.tv_account_index, 27);
        sViewsWithIds.put(R.id.line_7, 28);
        sViewsWithIds.put(R.id.group_account_index, 29);
        sViewsWithIds.put(R.id.tv_mt4account, 30);
        sViewsWithIds.put(R.id.tv_server_name, 31);
        sViewsWithIds.put(R.id.tv_float_profit_title, 32);
        sViewsWithIds.put(R.id.pv_float_profit, 33);
        sViewsWithIds.put(R.id.tv_net_value_title, 34);
        sViewsWithIds.put(R.id.pv_net_value, 35);
        sViewsWithIds.put(R.id.tv_available_deposit_title, 36);
        sViewsWithIds.put(R.id.tv_available_deposit, 37);
        sViewsWithIds.put(R.id.tv_deposit_rate_title, 38);
        sViewsWithIds.put(R.id.tv_deposit_rate, 39);
        sViewsWithIds.put(R.id.tv_sell, 40);
        sViewsWithIds.put(R.id.tv_buy, 41);
    }

    /**
     * mapBindings runs inside the this(...) call because the array must exist before the super
     * constructor, and Java allows no statement ahead of it.
     */
    public FragmentSymbolTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots: the root plus the 41 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, INCLUDES, sViewsWithIds));
    }
    /**
     * A cast fails if the layout's view at that slot has a different type, so table, casts and
     * layout must stay in step.
     */
    private FragmentSymbolTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The connectfailview id
        // maps to slot 4, which is passed fifth as connectFailView, while placeholder_failview
        // maps to slot 1, which goes to placeholderFailview. The leading 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.basiclib.widget.textview.ConnectFailView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.solvator.basiclib.widget.imageview.CustomSymbolImageView) bindings[6]
            , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[12]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.solvator.basiclib.widget.textview.ConnectFailView) bindings[1]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[33]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            );
        // Drops the tag that mapBindings used to find the root view.
        rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup by the library.
        setRootTag(root);
        // Last step, so all fields are set before a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Raises the single dirty bit under the lock, then schedules executeBindings outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so 0x1 means fully invalid.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between invalidateAll and the next executeBindings. The lock matches the one used by
     * the writers.
     */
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
     * No variables are declared, so every id is accepted and ignored with a result of true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables are registered, so false is returned and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to run. Clearing the flags is all a rebind does.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
