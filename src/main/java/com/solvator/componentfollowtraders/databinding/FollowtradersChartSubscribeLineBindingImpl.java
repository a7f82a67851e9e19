/*
 * Turns a root view into the subscribe-line binding. A static table places six view ids in slots 1
 * to 6, mapBindings builds a seven-slot array with the root ConstraintLayout at 0, and the private
 * constructor passes the slots to the parent in its parameter order. With no variables or observed
 * fields, rebinding only clears a dirty flag that invalidateAll sets.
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

public class FollowtradersChartSubscribeLineBindingImpl extends FollowtradersChartSubscribeLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set initially; the constructor's invalidateAll resets it to 1.
   */
  private long mDirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // This layout has no includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart, 1);
    sViewsWithIds.put(R.id.ll_trader, 2);
    sViewsWithIds.put(R.id.cb_trader, 3);
    sViewsWithIds.put(R.id.tv_vs, 4);
    sViewsWithIds.put(R.id.cb_follower, 5);
    sViewsWithIds.put(R.id.tv_no_data, 6);
  }

  public FollowtradersChartSubscribeLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: index 0 for the root and indices 1 to 6 for the ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FollowtradersChartSubscribeLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must mirror the table: cb_follower is put at 5 and cb_trader at 3, so bindings[5]
    // becomes cbFollower and bindings[3] becomes cbTrader. A mismatch would swap the checkboxes
    // silently, because both are CheckBox.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[3]
        , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag links this binding to the root view.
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
      // Any variable id is accepted and ignored, because the layout has no variables.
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
