/*
 * Creates the subscribe-count-line binding from a root view by mapping seven view ids to array
 * slots 1 to 7, with slot 0 reserved for the root ConstraintLayout. The private constructor casts
 * each slot to the parent's field type in the parent's parameter order. Because the layout has no
 * variables or observed fields, the dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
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

public class FollowtradersChartSubscribeCountLineBindingImpl extends FollowtradersChartSubscribeCountLineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Holds every bit at construction; invalidateAll in the constructor then sets it to 1 so a
   * pending rebind is reported.
   */
  private long mDirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
    // No included layouts, so the include table stays null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_selector_time, 2);
    sViewsWithIds.put(R.id.line_top, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    sViewsWithIds.put(R.id.chart, 5);
    sViewsWithIds.put(R.id.cb_profit, 6);
    sViewsWithIds.put(R.id.tv_no_data, 7);
  }

  public FollowtradersChartSubscribeCountLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Length 8 covers the root at index 0 plus the seven ids 1 to 7 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FollowtradersChartSubscribeCountLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices follow the table: tv_content is put at 4, so bindings[4] becomes tvContent, and
    // line_top at 3 becomes lineTop. Reordering the table without updating these casts would
    // misassign the TextViews.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[6]
        , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[5]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then stores this binding on the root view so it can
    // be looked up from the view.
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
      // Reports success for any id while storing nothing, since no variables exist in this layout.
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
