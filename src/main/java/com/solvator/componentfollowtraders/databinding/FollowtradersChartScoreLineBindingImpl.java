/*
 * Builds the score-line binding from a root view. The static table maps seven view ids to slots 1
 * to 7, mapBindings fills an eight-slot array whose slot 0 holds the root, and the private
 * constructor hands the slots to the parent's fields. The layout has no variables or observed
 * fields, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * single dirty flag.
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

public class FollowtradersChartScoreLineBindingImpl extends FollowtradersChartScoreLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any rebind
   * runs.
   */
  private long mDirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // The layout includes no other layouts, so there is no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_selector_time, 3);
    sViewsWithIds.put(R.id.line_top, 4);
    sViewsWithIds.put(R.id.chart, 5);
    sViewsWithIds.put(R.id.cb_profit, 6);
    sViewsWithIds.put(R.id.tv_no_data, 7);
  }

  public FollowtradersChartScoreLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The length of 8 is one root slot plus the seven ids in sViewsWithIds, so it must grow
    // whenever an id is added to the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FollowtradersChartScoreLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match the table: cb_profit is put at 6, so bindings[6] becomes cbProfit. A
    // mismatch fails the cast or binds the wrong view. A local field count of 0 means no
    // observables are tracked.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[6]
        , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[5]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the root ConstraintLayout; setRootTag then attaches this binding to
    // the root view.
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
      // Accepts any variable id and ignores the value, because the layout declares no variables to
      // hold.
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
