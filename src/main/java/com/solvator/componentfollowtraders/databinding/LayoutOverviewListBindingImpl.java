/*
 * Concrete binding for layout_overview_list. It finds the root ConstraintLayout and four child
 * views with ids once, at construction, and passes the children to the parent's fields. Slots come
 * from the static id table, with the root in slot 0. There are no variables or observed fields, so
 * the dirty flag only signals a pending rebind and executeBindings writes to no view.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public class LayoutOverviewListBindingImpl extends LayoutOverviewListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Assigns the slots the constructor reads. For example, line_top at slot 3 becomes lineTop and
    // recyclerview at slot 4 becomes recyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.line_top, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so a rebind counts as pending before invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public LayoutOverviewListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 5 slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutOverviewListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's argument order, so titleText reads slot 2 last.
    super(bindingComponent, root, 0
        , (DividerLine) bindings[1]
        , (DividerLine) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag. setRootTag then stores this binding for later bind lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this, the same lock used by hasPendingBindings and executeBindings, so a concurrent
    // reset cannot lose the flag.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag, since this layout takes no bound values.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
