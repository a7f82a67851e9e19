/*
 * Concrete binding for the share-pictorial layout. It resolves the three views that have ids and
 * the root RelativeLayout from one mapped array, passes the views up, and keeps a single dirty
 * flag guarded by the instance monitor. The constructor tags the root and ends with invalidateAll.
 * executeBindings only resets the flag, since no variables or observed fields feed any view.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivitySharePictorialBindingImpl extends SocialActivitySharePictorialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the ids use 1 to 3. For example, R.id.tv_save_local sits in
    // bindings[3] and becomes saveLocalText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.tv_save_local, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public SocialActivitySharePictorialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of 4: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is written under the lock, so a concurrent hasPendingBindings sees either the old
      // value or 1.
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

  private SocialActivitySharePictorialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not the slots: header 1, save text 3, web
    // view 2.
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.solvator.basiclib.widget.webview.CornersWebView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Drops the root tag used for view lookup, then stores this binding on the root.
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
   * Starts with all bits set; the constructor's invalidateAll lowers it to 1, and each
   * executeBindings lowers it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
