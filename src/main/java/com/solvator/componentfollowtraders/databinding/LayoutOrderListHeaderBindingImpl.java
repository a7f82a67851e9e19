/*
 * Concrete binding for layout_order_list_header. It maps six views with ids into slots 1 to 6 and
 * keeps the root ConstraintLayout from slot 0. Views are found once in the constructor and handed
 * to the parent's fields. With no variables or observed fields, executeBindings never touches a
 * view and only clears the pending flag set by invalidateAll.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LayoutOrderListHeaderBindingImpl extends LayoutOrderListHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers set the order of the constructor's casts. For example, tv_time_zone at slot
    // 3 becomes timeZoneText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.tv_time_zone, 3);
    sViewsWithIds.put(R.id.iv_download, 4);
    sViewsWithIds.put(R.id.iv_selector, 5);
    sViewsWithIds.put(R.id.tv_selector_time, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so a rebind counts as pending before invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public LayoutOrderListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 7 slots: the root plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutOrderListHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's argument order, not slot order. The divider is slot 2 and the
    // indicator is slot 1.
    super(bindingComponent, root, 0
        , (DividerLine) bindings[2]
        , (MagicIndicator) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag. setRootTag then records this binding so later bind calls can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this, the same lock used by the flag reader and executeBindings.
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
    // Only resets the flag, because no view takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
