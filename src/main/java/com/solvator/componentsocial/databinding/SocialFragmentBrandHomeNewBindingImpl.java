/*
 * Builds the concrete binding for social_fragment_brand_home_new: it maps sixteen view slots,
 * casts them into the parent's fields and contains the included brief binding. Its dirty flags use
 * two bits: 0x2 for a full invalidation and 0x1 for a whole-object change reported by the included
 * binding. Invalidation, the pending check, the lifecycle owner and the rebind are each passed on
 * to that included binding, so the two rebind together. There are no layout variables, so
 * executeBindings only clears the flags and runs the child's pending bindings.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.BR;
import com.solvator.componentsocial.R;

public class SocialFragmentBrandHomeNewBindingImpl extends SocialFragmentBrandHomeNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the sixteen slots. The include inside the slot-1 container (llExtra) is bound to
    // slot 2 using the social_view_home_brief layout.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[] {"social_view_home_brief"},
            new int[] {2},
            new int[] {com.solvator.componentsocial.R.layout.social_view_home_brief});
    // Slots 3 to 15 are found by id. Slots 0 to 2 are the root, the tagged container and the
    // include.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.cl_symbol_more, 5);
    sViewsWithIds.put(R.id.tv_symbol_serve_name, 6);
    sViewsWithIds.put(R.id.view_line_top, 7);
    sViewsWithIds.put(R.id.recycler_activity, 8);
    sViewsWithIds.put(R.id.fv_find_team, 9);
    sViewsWithIds.put(R.id.ll_brand_top, 10);
    sViewsWithIds.put(R.id.view_top, 11);
    sViewsWithIds.put(R.id.recycler_top, 12);
    sViewsWithIds.put(R.id.ll_indicator, 13);
    sViewsWithIds.put(R.id.tv_filter, 14);
    sViewsWithIds.put(R.id.view_pager, 15);
  }

  public SocialFragmentBrandHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SocialFragmentBrandHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which onFieldChange uses as field 0 for the brief binding.
    // For example, R.id.view_pager is mapped to slot 15, so bindings[15] is cast to
    // NoScrollViewPager and becomes viewPager.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.solvator.basiclib.widget.im.FindTeamView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.solvator.componentsocial.widget.BrandNestedRecyclerView) bindings[0]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) bindings[2]
        , (android.view.View) bindings[7]
        , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[15]
        , (android.view.View) bindings[11]
        );
    // llExtra and the root are the two tagged views in this layout; their tags are cleared once
    // mapping has found them.
    this.llExtra.setTag(null);
    this.brandRecyclerView.setTag(null);
    // Marks this binding as the container of the include, so the include's rebind requests go
    // through this binding.
    setContainedBinding(this.socialViewHomeBriefBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. The include is invalidated too, so its views rebind in
        // the same pass.
        mDirtyFlags = 0x2L;
    }
    socialViewHomeBriefBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the include alone is enough to report pending work for this binding.
    if (socialViewHomeBriefBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include always has the same lifecycle owner as this binding.
    socialViewHomeBriefBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the brief binding. Any other id falls through and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBriefBinding((com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBriefBinding(SocialViewHomeBriefBinding BriefBinding, int fieldId) {
    // Only a whole-object change (BR.ALL) sets bit 0x1; other field ids from the include are
    // ignored and return false.
    if (fieldId == BR.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Runs after the flags are cleared, so a change that arrives during the child's pass sets a
    // fresh bit instead of being wiped.
    executeBindingsOn(socialViewHomeBriefBinding);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
