/*
 * Builds the binding for the follow-star home layout: a root ConstraintLayout plus 26 id-tagged
 * views, with no bound expressions. The public constructor has mapBindings fill a 27-slot array
 * from the inflated tree. The private constructor casts each slot into the superclass fields,
 * clears the root's tag, records itself on the root and marks itself dirty. The layout declares no
 * variables, so a rebind only sets and clears mDirtyFlags.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityFollowStarHomeBindingImpl extends ActivityFollowStarHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take 1 through 26.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.tv_rules, 4);
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.followStarsView, 7);
        sViewsWithIds.put(R.id.tv_tips_01, 8);
        sViewsWithIds.put(R.id.tv_tips_02, 9);
        sViewsWithIds.put(R.id.tv_tips_02_1, 10);
        sViewsWithIds.put(R.id.tv_tips_03, 11);
        sViewsWithIds.put(R.id.divider_01, 12);
        sViewsWithIds.put(R.id.tv_tips_commission, 13);
        sViewsWithIds.put(R.id.tv_commission_value, 14);
        sViewsWithIds.put(R.id.divider_02, 15);
        sViewsWithIds.put(R.id.marquee_msg, 16);
        sViewsWithIds.put(R.id.divider_03, 17);
        sViewsWithIds.put(R.id.follow_star_rank_view, 18);
        sViewsWithIds.put(R.id.indicator_layout, 19);
        sViewsWithIds.put(R.id.divider_04, 20);
        sViewsWithIds.put(R.id.viewPager_indicator, 21);
        sViewsWithIds.put(R.id.follow_star_filter, 22);
        sViewsWithIds.put(R.id.viewpager, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.iv_tips, 26);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFollowStarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose id is in sViewsWithIds at its slot.
        // The size 27 must stay one more than the highest slot (26), or a slot would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityFollowStarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, and each
        // cast picks the slot its id got above. For example, R.id.app_bar was put at 2, so the
        // AppBarLayout is bindings[2]. A layout view of another class than its cast fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[5]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
                , (com.solvator.componentuser.widget.FollowStarFilterView) bindings[22]
                , (com.solvator.componentuser.widget.FollowStarsRankView) bindings[18]
                , (com.solvator.componentuser.widget.FollowStarsView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (com.solvator.widget.marquee.MarqueeView) bindings[16]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[14]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[6]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[4]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[8]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[9]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[10]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[11]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[13]
                , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[24]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[21]
                , (androidx.viewpager.widget.ViewPager) bindings[23]
        );
        // Slot 0 is the layout root, which has no entry in the id map and so gets its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        // The constructor ends dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit used, and the lock keeps it consistent with
            // executeBindings clearing it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
