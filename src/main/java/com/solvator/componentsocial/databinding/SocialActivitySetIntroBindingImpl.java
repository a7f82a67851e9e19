/*
 * Concrete binding for the set-intro layout. It finds the four views that have ids plus the root
 * ConstraintLayout, hands them to the abstract parent, and tracks pending work in one dirty-flag
 * field. Construction maps the views, tags the root and calls invalidateAll. A later
 * executeBindings only clears the flag, because setVariable stores nothing and onFieldChange
 * handles no field.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivitySetIntroBindingImpl extends SocialActivitySetIntroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
    // so the ids take 1 to 4. For example, R.id.webview lands in bindings[3], which the private
    // constructor casts to RichEditor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hv_header, 1);
    sViewsWithIds.put(R.id.view_divider, 2);
    sViewsWithIds.put(R.id.webview, 3);
    sViewsWithIds.put(R.id.keyboard_tools_view, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public SocialActivitySetIntroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the monitor before asking for a rebind, so hasPendingBindings reports
      // true until executeBindings clears it.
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

  private SocialActivitySetIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed fields and takes slots from the id table rather than in order: header 1,
    // keyboard tools 4, divider 2, editor 3.
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
        , (com.solvator.componentsocial.widget.EmojiKeyBoardToolsView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.solvator.componentsocial.widget.richeditor.RichEditor) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was read from the root during mapping, then records this binding on the
    // root view.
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
   * Every bit is set at field initialization. The constructor's invalidateAll then makes it 1, and
   * executeBindings makes it 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
