/*
 * Builds the concrete binding for the feed home layout. A static table maps view ids and one
 * included layout to slots of an array; mapBindings fills that array from the inflated hierarchy,
 * and the private constructor casts each slot into a typed field. Change tracking is a long of
 * dirty bits guarded by synchronized(this). invalidateAll and changes reported by the included
 * layoutMainAd set bits, hasPendingBindings reads them, and executeBindings clears them and then
 * runs the included binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to layoutMainAd, so the include follows this binding's state.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.databinding.LayoutMainAdBinding;
import com.solvator.componentsocial.BR;
import com.solvator.componentsocial.R;

public class SocialFragmentFeedHomeBindingImpl extends SocialFragmentFeedHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the slot count: slot 0 for the root, slot 1 for the include, and slots 2 through
        // 18 for the 17 ids registered below. It must match the 19 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Within the view in slot 0, the include tagged layout_main_ad is bound with the basiclib
        // layout_main_ad layout, and its binding is stored in slot 1, which the constructor casts
        // to LayoutMainAdBinding.
        sIncludes.setIncludes(
            0, new String[] {"layout_main_ad"},
            new int[] {1},
            new int[] {com.solvator.basiclib.R.layout.layout_main_ad});
        // Each put pairs a view id with a slot. For example, home_banner maps to 14, so
        // bindings[14] is cast to Banner and becomes homeBanner. Slot numbers must stay unique and
        // below 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blogs_header, 2);
        sViewsWithIds.put(R.id.cl_menu, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.iv_menu_tip, 5);
        sViewsWithIds.put(R.id.blogs_search_layout, 6);
        sViewsWithIds.put(R.id.blogs_search, 7);
        sViewsWithIds.put(R.id.tv_blog_search, 8);
        sViewsWithIds.put(R.id.iv_send_blog, 9);
        sViewsWithIds.put(R.id.sr_refresh_layout, 10);
        sViewsWithIds.put(R.id.coordinator_layout, 11);
        sViewsWithIds.put(R.id.cl_top_info, 12);
        sViewsWithIds.put(R.id.home_banner_parent, 13);
        sViewsWithIds.put(R.id.home_banner, 14);
        sViewsWithIds.put(R.id.line_banner, 15);
        sViewsWithIds.put(R.id.magic_indicator, 16);
        sViewsWithIds.put(R.id.blogs_viewpager, 17);
        sViewsWithIds.put(R.id.dv_advertise, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root once and returns the filled array, which the
     * private constructor then unpacks.
     */
    public SocialFragmentFeedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SocialFragmentFeedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding at local id 0. The casts
        // follow the slot table, but the argument order must match the superclass constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.solvator.basiclib.widget.scrollview.NestedScrollLayout) bindings[11]
            , (com.solvator.basiclib.widget.ad.DragAdvertiseView) bindings[18]
            , (com.youth.banner.Banner) bindings[14]
            , (com.solvator.basiclib.widget.viewpager.HorizontalScrollableHost) bindings[13]
            , (com.solvator.basiclib.databinding.LayoutMainAdBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[15]
            , (com.solvator.basiclib.widget.indicator.FeedMagicIndicator) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding rather than scheduled on their own.
        setContainedBinding(this.layoutMainAd);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then stores this binding on
        // root so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones start
        // value of mDirtyFlags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the flag mapping ties to no field; the include is
                // invalidated directly on the next line rather than through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        layoutMainAd.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then the include; returns false only when both are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMainAd.hasPendingBindings()) {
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
        // Forwards the owner so the included layout observes under the same lifecycle as this one.
        layoutMainAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, for layoutMainAd, is the only id handled; any other id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMainAd((com.solvator.basiclib.databinding.LayoutMainAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMainAd(LayoutMainAdBinding LayoutMainAd, int fieldId) {
        // Only a fieldId equal to BR._all sets bit 0x1 and returns true; any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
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
            // Bits are cleared under the lock before the work starts, so a change that arrives
            // during the pass sets them again and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass; this layout has no
        // expressions of its own to apply.
        executeBindingsOn(layoutMainAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMainAd
        flag 1 (0x2L): null
    flag mapping end*/
}
