/*
 * Concrete binding for activity_get_my_attention: it finds the layout's views once, hands them to
 * the parent's final fields and tracks whether a rebind is pending. The layout declares no
 * variables or observed fields, so a rebind does no more than clear the dirty flag. The
 * constructor marks the binding dirty and requests a rebind, and executeBindings later resets the
 * flag to zero.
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
ActivityGetMyAttentionBindingImpl extends ActivityGetMyAttentionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // view_bg takes slot 1 of the array that mapBindings fills; slot 0 is the root, which is why
    // the count passed below is 2.
    sViewsWithIds.put(R.id.view_bg, 1);
  }

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  public ActivityGetMyAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGetMyAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 makes hasPendingBindings return true until executeBindings sets the flag back to
      // 0; the lock keeps that read and write consistent across threads.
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
    // Accepts any id and reports it as set without storing anything, since this binding holds no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change ever calls for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are evaluated; the only work is marking the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
