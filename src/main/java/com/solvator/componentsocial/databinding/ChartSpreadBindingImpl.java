/*
 * Concrete binding for chart_spread. It maps the layout's views with ids into one array in a
 * single pass, passes ten of them to the parent and keeps the ConstraintLayout root itself. The
 * only state is a dirty flag: the constructor sets it through invalidateAll, hasPendingBindings
 * reports it, and executeBindings clears it without updating any view, because the layout has no
 * variables or expressions.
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
ChartSpreadBindingImpl extends ChartSpreadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids take slots 1 through 10 in this order; with the root at slot 0 the array needs 11
    // entries, the count passed to mapBindings.
    sViewsWithIds.put(R.id.view_divider, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_selector_time, 3);
    sViewsWithIds.put(R.id.tv_selector_symbols, 4);
    sViewsWithIds.put(R.id.line_top, 5);
    sViewsWithIds.put(R.id.chart, 6);
    sViewsWithIds.put(R.id.cb_trader, 7);
    sViewsWithIds.put(R.id.cb_self, 8);
    sViewsWithIds.put(R.id.cb_follower, 9);
    sViewsWithIds.put(R.id.tv_no_data, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  public ChartSpreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ChartSpreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument picks its slot by index: the three check boxes come from 9, 8 and 7, the chart
    // from 6, lineTop from 5 and tvNoData from 10.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.CheckBox) bindings[7]
        , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[6]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
        );
    // Slot 0 holds the layout root, kept here since the parent has no field for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; until executeBindings runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value means pending; 1 is used here, and the flag starts at -1.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so any id is answered with true and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
