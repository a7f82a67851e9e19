/*
 * Creates the follower-chart binding from a root view. Ten view ids map to slots 1 to 10 and the
 * root ConstraintLayout takes slot 0 of an eleven-slot array. The private constructor casts each
 * slot into the parent's field order. No variables or observed fields exist, so the dirty flag is
 * set by invalidateAll and cleared by executeBindings with no view updates in between.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersChartSubscribeLineFollowerBindingImpl extends FollowtradersChartSubscribeLineFollowerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll sets the value to 1.
   */
  private long mDirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // No included layouts exist here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_selector_time, 2);
    sViewsWithIds.put(R.id.line_top, 3);
    sViewsWithIds.put(R.id.tv_self_profit, 4);
    sViewsWithIds.put(R.id.tv_follow_profit, 5);
    sViewsWithIds.put(R.id.chart, 6);
    sViewsWithIds.put(R.id.tv_no_data, 7);
    sViewsWithIds.put(R.id.cb_trader, 8);
    sViewsWithIds.put(R.id.cb_self, 9);
    sViewsWithIds.put(R.id.cb_follower, 10);
  }

  public FollowtradersChartSubscribeLineFollowerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The length of 11 is the root slot plus ten ids; adding an id to the table needs this number
    // raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FollowtradersChartSubscribeLineFollowerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the table in reverse for the checkboxes: cb_follower is put at 10, cb_self
    // at 9 and cb_trader at 8, matching the parent's cbFollower, cbSelf, cbTrader order. Likewise
    // tv_follow_profit at 5 becomes tvFollowProfit and tv_self_profit at 4 becomes tvSelfProfit.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.CheckBox) bindings[8]
        , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[6]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the root; setRootTag then binds this object to the root view.
    this.mboundView0.setTag(null);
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
      // Ignores the value and reports success for any id, as the layout has no variables.
      return true;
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
}
