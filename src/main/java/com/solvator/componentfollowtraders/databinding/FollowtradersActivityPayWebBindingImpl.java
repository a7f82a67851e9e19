/*
 * Binds the pay web layout: mapBindings resolves the root ConstraintLayout, the header and the
 * WebView once, and the private constructor passes them to the base class. After that only a dirty
 * flag cycles, since there is nothing to compute: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public class FollowtradersActivityPayWebBindingImpl extends FollowtradersActivityPayWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id get slots 1 and 2; slot 0 is the root, so mapBindings is told there are 3
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pay_web_header, 1);
    sViewsWithIds.put(R.id.pay_web_view, 2);
  }

  private long mDirtyFlags = -1L;

  public FollowtradersActivityPayWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FollowtradersActivityPayWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HeaderView) bindings[1]
        , (WebView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the tag the root carried for mapping, then setRootTag stores this binding on the
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
