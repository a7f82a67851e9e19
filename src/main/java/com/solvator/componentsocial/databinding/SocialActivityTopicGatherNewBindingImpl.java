/*
 * Concrete binding for the topic-gather layout. A static table assigns twenty view ids to array
 * slots, and mapBindings fills a 21-slot array whose slot 0 is the root ConstraintLayout. The
 * private constructor casts each slot to its view type and passes the slots up in the parent's
 * parameter order, then tags the root and calls invalidateAll. A single dirty flag, locked on
 * this, records pending work, and executeBindings does nothing but clear it.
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

public class SocialActivityTopicGatherNewBindingImpl extends SocialActivityTopicGatherNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 20 follow this table, with slot 0 kept for the root. For example, R.id.viewPager
    // gets 14 and becomes contentPager, and R.id.discuss_view gets 20 and becomes discussView.
    sViewsWithIds.put(R.id.cl_root, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.iv_bg_mask, 3);
    sViewsWithIds.put(R.id.coordinator_layout, 4);
    sViewsWithIds.put(R.id.app_bar, 5);
    sViewsWithIds.put(R.id.cl_top_info, 6);
    sViewsWithIds.put(R.id.cl_top_intro, 7);
    sViewsWithIds.put(R.id.tv_intro_title, 8);
    sViewsWithIds.put(R.id.tv_read_comment, 9);
    sViewsWithIds.put(R.id.tv_attention, 10);
    sViewsWithIds.put(R.id.tv_desc, 11);
    sViewsWithIds.put(R.id.indicator, 12);
    sViewsWithIds.put(R.id.view_divider, 13);
    sViewsWithIds.put(R.id.viewPager, 14);
    sViewsWithIds.put(R.id.title_bar, 15);
    sViewsWithIds.put(R.id.iv_top_bar_back, 16);
    sViewsWithIds.put(R.id.iv_broker_share, 17);
    sViewsWithIds.put(R.id.open_account_title, 18);
    sViewsWithIds.put(R.id.open_account_discuss, 19);
    sViewsWithIds.put(R.id.discuss_view, 20);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public SocialActivityTopicGatherNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 equals the root plus the twenty ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag under the monitor, then requests a rebind. hasPendingBindings stays true
      // until executeBindings resets it.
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

  private SocialActivityTopicGatherNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked to match the parent's parameter list, not ascending order. For example, the
    // sixth view argument, discussView, is bindings[20], and the next is the indicator at
    // bindings[12]. Changing the id table means updating these indices together with the casts.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (com.solvator.basiclib.widget.textview.SuperExpandTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.view.View) bindings[13]
        , (androidx.viewpager.widget.ViewPager) bindings[14]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag, then records this binding on the root view.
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
   * All bits are set at initialization, then lowered to 1 by the constructor's invalidateAll and
   * to 0 by executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
