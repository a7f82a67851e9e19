/*
 * Concrete binding for the test layout. It maps the root and the banner into a two-slot array and
 * passes both to the parent. It then tags the root and marks everything dirty. Pending state lives
 * in one flag field that every access locks, and executeBindings only clears it.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityTestBindingImpl extends SocialActivityTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root takes slot 0, so home_banner is slot 1.
    sViewsWithIds.put(R.id.home_banner, 1);
  }

  public SocialActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root and the banner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets pending work before requestRebind, so hasPendingBindings is true until the next
      // executeBindings.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private SocialActivityTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] becomes the inherited public rootLayout, and bindings[1] becomes homeBanner.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.youth.banner.Banner) bindings[1]
        );
    // rootLayout must already be assigned by the parent constructor at this point, since its tag
    // is cleared right after super returns. setRootTag then records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set before the constructor body runs; invalidateAll then sets it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
