/*
 * Concrete binding for activity_search_theme that locates the layout's views in one pass, gives
 * four of them to the parent class and keeps the root LinearLayout itself. A dirty flag records
 * whether a rebind is pending. The constructor sets that flag through invalidateAll, and
 * executeBindings clears it without touching any view, because the layout binds no variables or
 * expressions.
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
ActivitySearchThemeBindingImpl extends ActivitySearchThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a slot in the array that mapBindings fills, and slot 0 goes to the root; the
    // four ids plus the root make the count of 5 passed below.
    sViewsWithIds.put(R.id.view_header_image_back, 1);
    sViewsWithIds.put(R.id.ed_content, 2);
    sViewsWithIds.put(R.id.iv_clear, 3);
    sViewsWithIds.put(R.id.container, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  public ActivitySearchThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySearchThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 4 becomes
    // containerLayout, 2 becomes edContent, 3 becomes ivClear and 1 becomes ivHeaderBack.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Slot 0 is the layout root, kept here because the parent has no field for it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so that a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Also true right after construction, since the flag starts at -1 and invalidateAll then sets
    // it to 1.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // After this, hasPendingBindings returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
