/*
 * Concrete binding for activity_symbol_detail. It maps the inflated tree into a five-slot array
 * using a static id table, casts the slots into the parent's four view fields, and keeps the root
 * view privately. No variables or observable fields are tracked, so the dirty flag only marks a
 * pending rebind, which construction schedules once.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ActivitySymbolDetailBindingImpl extends ActivitySymbolDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The root takes slot 0 and the four ids take slots 1 to 4; for example R.id.container maps to
   * 4, and bindings[4] becomes the container field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.connectfailview, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.container, 4);
  }
  // all bits set: every binding is dirty until the first rebind
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySymbolDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: four looked-up views plus the root; any id not found leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySymbolDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, so container comes from slot 4 before ivBack from
    // slot 3.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.solvator.basiclib.widget.textview.ConnectFailView) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout marker tag after mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind and keeps hasPendingBindings true until it runs.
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
    // The lock makes the long read whole against the clear in executeBindings.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
