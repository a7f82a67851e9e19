/*
 * Builds the concrete binding for activity_buzz_detail. It maps the inflated view tree into an
 * array and hands each slot to the base constructor as a typed field. A static table pairs each
 * view id with a fixed array index: the public constructor passes that table and a size of 66 to
 * mapBindings, and the private constructor casts each slot to its field type. Binding state is one
 * dirty-flag long guarded by synchronized(this): invalidateAll marks it, hasPendingBindings reads
 * it and executeBindings clears it. With no variables and no observed fields, a binding pass only
 * clears the flag and writes to no view.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componenttrade.R;

/**
 * Adds nothing public beyond the base class; its job is to turn the mapped array into the base
 * class's fields and to keep the dirty flag.
 */
public class ActivityBuzzDetailBindingImpl extends ActivityBuzzDetailBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slot numbers in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the ids take slots 1 to 65 and the array needs 66
        // entries. Changing a slot here means changing the matching bindings[n] cast in the
        // private constructor, or a different view lands in the field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_back, 1);
        sViewsWithIds.put(R.id.cl_header_parent, 2);
        sViewsWithIds.put(R.id.item_order_buy_or_sell, 3);
        sViewsWithIds.put(R.id.item_order_title, 4);
        sViewsWithIds.put(R.id.item_order_lots, 5);
        sViewsWithIds.put(R.id.item_order_range, 6);
        sViewsWithIds.put(R.id.item_order_profit, 7);
        sViewsWithIds.put(R.id.item_order_point, 8);
        sViewsWithIds.put(R.id.tv_limit_profit, 9);
        sViewsWithIds.put(R.id.group_head_buzz, 10);
        sViewsWithIds.put(R.id.cl_chart_parent, 11);
        sViewsWithIds.put(R.id.kChartWithToolsView, 12);
        sViewsWithIds.put(R.id.time_set_layout, 13);
        sViewsWithIds.put(R.id.one_minute, 14);
        sViewsWithIds.put(R.id.five_minute, 15);
        sViewsWithIds.put(R.id.fifty_minute, 16);
        sViewsWithIds.put(R.id.thirdty_minute, 17);
        sViewsWithIds.put(R.id.one_hour, 18);
        sViewsWithIds.put(R.id.four_hour, 19);
        sViewsWithIds.put(R.id.one_day, 20);
        sViewsWithIds.put(R.id.one_week, 21);
        sViewsWithIds.put(R.id.one_month, 22);
        sViewsWithIds.put(R.id.tv_set_price, 23);
        sViewsWithIds.put(R.id.tv_set_pricevalue, 24);
        sViewsWithIds.put(R.id.line_setting_price, 25);
        sViewsWithIds.put(R.id.group_setting_price, 26);
        sViewsWithIds.put(R.id.tv_trade_num_title, 27);
        sViewsWithIds.put(R.id.tv_stop_loss_value, 28);
        sViewsWithIds.put(R.id.line1, 29);
        sViewsWithIds.put(R.id.tv_open_cur_price_title, 30);
        sViewsWithIds.put(R.id.tv_take_profit_value, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.tv_open_time, 33);
        sViewsWithIds.put(R.id.tv_open_time_value, 34);
        sViewsWithIds.put(R.id.line3, 35);
        sViewsWithIds.put(R.id.tv_type, 36);
        sViewsWithIds.put(R.id.tv_type_value, 37);
        sViewsWithIds.put(R.id.line4, 38);
        sViewsWithIds.put(R.id.tv_open_price, 39);
        sViewsWithIds.put(R.id.tv_open_price_value, 40);
        sViewsWithIds.put(R.id.line5, 41);
        sViewsWithIds.put(R.id.tv_trade_volume, 42);
        sViewsWithIds.put(R.id.tv_trade_volume_value, 43);
        sViewsWithIds.put(R.id.line6, 44);
        sViewsWithIds.put(R.id.tv_inventory_cost, 45);
        sViewsWithIds.put(R.id.tv_inventory_cost_value, 46);
        sViewsWithIds.put(R.id.line7, 47);
        sViewsWithIds.put(R.id.group_buzz_visibility, 48);
        sViewsWithIds.put(R.id.tv_commission, 49);
        sViewsWithIds.put(R.id.tv_commission_value, 50);
        sViewsWithIds.put(R.id.line8, 51);
        sViewsWithIds.put(R.id.tv_ticket_number, 52);
        sViewsWithIds.put(R.id.tv_ticket_number_value, 53);
        sViewsWithIds.put(R.id.line9, 54);
        sViewsWithIds.put(R.id.tv_open, 55);
        sViewsWithIds.put(R.id.tv_open_value, 56);
        sViewsWithIds.put(R.id.line10, 57);
        sViewsWithIds.put(R.id.group_open_position_type, 58);
        sViewsWithIds.put(R.id.fl_trade_main_connect_root, 59);
        sViewsWithIds.put(R.id.ll_trade_main_connecting_root, 60);
        sViewsWithIds.put(R.id.iv_trade_main_connecting, 61);
        sViewsWithIds.put(R.id.tv_trade_main_connecting_broker, 62);
        sViewsWithIds.put(R.id.ll_trade_main_connect_failed_root, 63);
        sViewsWithIds.put(R.id.tv_open_order, 64);
        sViewsWithIds.put(R.id.tv_close_order, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills an array of 66 slots from sViewsWithIds. For example, the
     * view with id cl_chart_parent goes into bindings[11], which the private constructor passes on
     * as clChartParent.
     */
    public ActivityBuzzDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots in the base class's parameter order, not in slot order. The first argument
     * is bindings[11] for clChartParent, then bindings[2] for clHeaderParent. A wrong index fails
     * with ClassCastException only when the types differ; otherwise it silently swaps two views.
     * The 0 passed as local field count matches onFieldChange, which tracks nothing.
     */
    private ActivityBuzzDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[58]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[5]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[8]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[7]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[6]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[4]
            , (android.widget.ImageView) bindings[61]
            , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[12]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[29]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[57]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[32]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[35]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[38]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[41]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[44]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[47]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[51]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[54]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[25]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[49]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[46]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[9]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[39]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[34]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[56]
            , (android.widget.TextView) bindings[23]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[24]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[28]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[53]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[42]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[37]
            );
        // Slot 0 is the root view, which the base class has no field for, so it is kept privately
        // here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding layouts put on bound views, since mapping is done and
        // no longer reads it.
        this.rootLayout.setTag(null);
        // Records this binding on root so that a later DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // Runs last, after every field is assigned, to mark the binding dirty and schedule its
        // first pass.
        invalidateAll();
    }

    /**
     * Overwrites the flag with the single bit 0x1 rather than adding to it, because bit 0 is the
     * only flag used. The field starts with every bit set, and this call replaces that value.
     * requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. It returns
     * true from construction until the first binding pass has run, and again after each
     * invalidateAll.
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
     * Accepts any variableId and any value, null included, stores nothing and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: no observable fields are registered, so no change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0; there are no expressions to evaluate, so every view keeps
     * whatever the layout or caller gave it.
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
