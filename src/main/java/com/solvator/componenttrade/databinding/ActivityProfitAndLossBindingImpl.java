/*
 * Concrete binding for the profit-and-loss layout. It walks the inflated view tree once, collects
 * the views listed in a static id-to-slot table into an array, and passes them to the abstract
 * parent in the order its constructor expects. No layout variables or observable fields are wired
 * up, so the dirty flag records only whether a rebind is pending. executeBindings does no view
 * work beyond clearing that flag. Construction always ends with invalidateAll, which schedules one
 * rebind.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ActivityProfitAndLossBindingImpl extends ActivityProfitAndLossBinding {

  /**
   * Null, so mapBindings processes no included sub-layouts for this tree.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids fill
   * slots 1 to 30 and the array needs 31 entries; for example R.id.et_stop_loss maps to 19, and
   * bindings[19] is cast to EditText and becomes etStopLoss.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title_back, 1);
    sViewsWithIds.put(R.id.tv_show_result, 2);
    sViewsWithIds.put(R.id.cl_header_one, 3);
    sViewsWithIds.put(R.id.tv_symbol_name, 4);
    sViewsWithIds.put(R.id.tv_now_price, 5);
    // Slot 6 is the value passed as clHeaderTwo to the parent constructor.
    sViewsWithIds.put(R.id.cl_header_tow, 6);
    sViewsWithIds.put(R.id.item_order_buy_or_sell, 7);
    sViewsWithIds.put(R.id.item_order_title, 8);
    sViewsWithIds.put(R.id.item_order_lots, 9);
    sViewsWithIds.put(R.id.item_order_range, 10);
    sViewsWithIds.put(R.id.item_order_profit, 11);
    sViewsWithIds.put(R.id.item_order_point, 12);
    sViewsWithIds.put(R.id.tv_limit_profit, 13);
    sViewsWithIds.put(R.id.group_head_buzz, 14);
    sViewsWithIds.put(R.id.tv_stop_loss, 15);
    sViewsWithIds.put(R.id.tv_stop_loss_tip, 16);
    sViewsWithIds.put(R.id.sv_stop_loss, 17);
    sViewsWithIds.put(R.id.dividerline1, 18);
    sViewsWithIds.put(R.id.et_stop_loss, 19);
    sViewsWithIds.put(R.id.cl_loss_result_parent, 20);
    sViewsWithIds.put(R.id.tv_loss_result_title, 21);
    sViewsWithIds.put(R.id.tv_loss_result_value, 22);
    sViewsWithIds.put(R.id.tv_take_profit, 23);
    sViewsWithIds.put(R.id.tv_take_profit_tip, 24);
    sViewsWithIds.put(R.id.sv_take_profit, 25);
    sViewsWithIds.put(R.id.dividerline2, 26);
    sViewsWithIds.put(R.id.et_take_profit, 27);
    sViewsWithIds.put(R.id.cl_profit_result_parent, 28);
    sViewsWithIds.put(R.id.tv_profit_result_title, 29);
    sViewsWithIds.put(R.id.tv_profit_result_value, 30);
  }
  // all bits set: every binding is dirty until the first rebind
  private long mDirtyFlags = -1L;

  /**
   * mapBindings returns an array of 31 slots, one per table entry plus the root; a slot whose id
   * is not found in the tree stays null.
   */
  public ActivityProfitAndLossBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to its view type in the parent's parameter order, so the slot numbers here
   * must agree with sViewsWithIds; the observed-field count is 0 because nothing observable is
   * tracked.
   */
  private ActivityProfitAndLossBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[18]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[26]
        , (android.widget.EditText) bindings[19]
        , (android.widget.EditText) bindings[27]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[9]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[12]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[11]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[10]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[8]
        , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[17]
        , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[25]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[29]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[30]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag the layout placed on the root view, so its plain tag is free for other use
    // once mapping is done.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports true
    // until executeBindings has run.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit under this object's lock and releases the lock before requestRebind,
   * so scheduling the rebind does not hold the monitor.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that executeBindings uses to clear them; a long field
   * without that lock could be read half-written on some JVMs.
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
   * Returns true for any variable id and discards the value; nothing in this class reads a
   * variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Always returns false, so no field change ever marks this binding dirty; with an observed-field
   * count of 0 nothing is registered to change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flags and updates no view, so hasPendingBindings returns false
   * afterwards until invalidateAll runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
