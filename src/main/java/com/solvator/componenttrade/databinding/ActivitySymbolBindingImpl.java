/*
 * Concrete binding for activity_symbol. It maps the inflated tree into a seven-slot array with one
 * static id table, casts the slots into the parent's fields, and keeps the root view privately. It
 * tracks no variables or observable fields, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it. Construction ends by scheduling one rebind through
 * invalidateAll.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ActivitySymbolBindingImpl extends ActivitySymbolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is the root, and the six ids fill slots 1 to 6; for example R.id.viewpager maps to 1,
   * and bindings[1] becomes the viewpager field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_one_connecting, 5);
    sViewsWithIds.put(R.id.connectfailview, 6);
  }
  // all bits set: every binding is dirty until the first rebind
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySymbolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots means six looked-up views plus the root; a slot whose id is absent from the tree
    // stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivitySymbolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here follows the parent's parameter list, not the table order, so clTitle
    // comes from slot 2 and viewpager from slot 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.solvator.basiclib.widget.textview.ConnectFailView) bindings[6]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout's marker tag on the root once mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding pending until its first executeBindings call.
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
    // Locked so that the long flag is read whole against the write in executeBindings.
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
