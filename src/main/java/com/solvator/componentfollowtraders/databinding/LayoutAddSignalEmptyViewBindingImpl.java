/*
 * Concrete binding for layout_add_signal_empty_view. It finds the root ConstraintLayout and the
 * title text view once, at construction. The id table puts tv_title in slot 1, and mapBindings
 * places the root in slot 0. With no variables or observed fields, the dirty flag only marks a
 * pending rebind and no view is ever written.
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

import com.solvator.componentfollowtraders.R;

public class LayoutAddSignalEmptyViewBindingImpl extends LayoutAddSignalEmptyViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 receives tv_title. The root takes slot 0 without needing an entry here.
    sViewsWithIds.put(R.id.tv_title, 1);
  }
  /**
   * The root view, kept separately because the parent exposes no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so a rebind counts as pending before invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public LayoutAddSignalEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 2 slots: the root plus the one id in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutAddSignalEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag. setRootTag then records this binding on the root so later bind
    // lookups can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this, the same lock used by hasPendingBindings and executeBindings.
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
    // Only clears the pending flag, since nothing in this layout takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
