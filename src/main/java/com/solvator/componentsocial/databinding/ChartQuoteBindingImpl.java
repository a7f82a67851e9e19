/*
 * Concrete binding for chart_quote. Its constructor maps every view with an id into one array,
 * hands twelve of them to the parent's fields and keeps the ConstraintLayout root privately. The
 * layout binds no variables and observes no fields, so the binding's only state is a dirty flag:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it. The constructor ends with invalidateAll, so a fresh binding reports pending bindings
 * until its first execution.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class
ChartQuoteBindingImpl extends ChartQuoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take slots 1 to 12 in this order, and slot 0 is the root, which gives the array size of
    // 13 passed to mapBindings.
    sViewsWithIds.put(R.id.view_divider, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_selector_time, 3);
    sViewsWithIds.put(R.id.tv_selector_symbols, 4);
    sViewsWithIds.put(R.id.tv1, 5);
    sViewsWithIds.put(R.id.tv2, 6);
    sViewsWithIds.put(R.id.tv3, 7);
    sViewsWithIds.put(R.id.line_top, 8);
    sViewsWithIds.put(R.id.chart, 9);
    sViewsWithIds.put(R.id.cb_trader, 10);
    sViewsWithIds.put(R.id.cb_self, 11);
    sViewsWithIds.put(R.id.tv_no_data, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  public ChartQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ChartQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order differs from slot order, so each view is picked by index: cbSelf takes slot 11,
    // cbTrader 10, tvNoData 12, tvTitle 2 and viewDivider 1.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[10]
        , (com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart) bindings[9]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
        );
    // The root is slot 0 and is held here because the parent class declares no field for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Taken under the instance lock because hasPendingBindings and executeBindings read and
      // write the same flag.
      mDirtyFlags = 1;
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
    // Every variable id is accepted and reported as set, though none is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing needs evaluating, so only the flag is reset to zero.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
