/*
 * Wires the views of one inflated layout to typed fields and tracks whether a rebind is due, but
 * binds no data values. The public constructor gives the root view and a slot table to
 * mapBindings, which returns a 47-slot view array. The private constructor casts the slots into
 * the parent constructor and keeps two containers itself. One long of dirty bits is shared under
 * this object's lock by invalidateAll, hasPendingBindings and executeBindings: invalidation sets
 * it, a rebind clears it, and no variable or observable field ever feeds it.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

public class SocialActivityBrokerBrandBindingImpl extends SocialActivityBrokerBrandBinding  {

    /**
     * Stays null because the layout brings in no included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys slots 2 to 46 by view id. Slots 0 and 1 have no entry here and are read back below
        // as the two ConstraintLayout containers.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number fixes the array index of that view, so it must agree with the index
        // cast in the private constructor. For example, brand_button is put at 14, and
        // bindings[14] is cast to BrandActionButton.
        sViewsWithIds.put(R.id.view_layout_info, 2);
        sViewsWithIds.put(R.id.net_layout, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.const_top_back, 5);
        sViewsWithIds.put(R.id.iv_top_bar_back, 6);
        sViewsWithIds.put(R.id.to_tools, 7);
        sViewsWithIds.put(R.id.iv_broker_share, 8);
        sViewsWithIds.put(R.id.fl_avatar, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.iv_avatar_mask, 11);
        sViewsWithIds.put(R.id.iv_set_avatar, 12);
        sViewsWithIds.put(R.id.iv_avatar_role, 13);
        sViewsWithIds.put(R.id.brand_button, 14);
        sViewsWithIds.put(R.id.broker_name, 15);
        sViewsWithIds.put(R.id.view_certification, 16);
        sViewsWithIds.put(R.id.ll_top_broker_info, 17);
        sViewsWithIds.put(R.id.pv_brand_visit, 18);
        sViewsWithIds.put(R.id.pv_brand_fans, 19);
        sViewsWithIds.put(R.id.view_brand_account, 20);
        sViewsWithIds.put(R.id.pv_brand_account, 21);
        sViewsWithIds.put(R.id.tv_brand_account, 22);
        sViewsWithIds.put(R.id.dv_top_visitor, 23);
        sViewsWithIds.put(R.id.tv_top_visitor_info, 24);
        sViewsWithIds.put(R.id.tv_broker_desc, 25);
        sViewsWithIds.put(R.id.const_brand_comment, 26);
        sViewsWithIds.put(R.id.tv_broker_like_tile, 27);
        sViewsWithIds.put(R.id.score_view, 28);
        sViewsWithIds.put(R.id.recycler_helper, 29);
        sViewsWithIds.put(R.id.line_recomment, 30);
        sViewsWithIds.put(R.id.ll_im_ad, 31);
        sViewsWithIds.put(R.id.find_team, 32);
        sViewsWithIds.put(R.id.iv_broker_ad, 33);
        sViewsWithIds.put(R.id.line_ad, 34);
        sViewsWithIds.put(R.id.recycler_recomment, 35);
        sViewsWithIds.put(R.id.line_top_blog, 36);
        sViewsWithIds.put(R.id.indicator, 37);
        sViewsWithIds.put(R.id.view_divider, 38);
        sViewsWithIds.put(R.id.viewPager, 39);
        sViewsWithIds.put(R.id.floating_button, 40);
        sViewsWithIds.put(R.id.const_head_title, 41);
        sViewsWithIds.put(R.id.iv_black_back, 42);
        sViewsWithIds.put(R.id.tv_broker_name, 43);
        sViewsWithIds.put(R.id.top_view_certification, 44);
        sViewsWithIds.put(R.id.iv_black_share, 45);
        sViewsWithIds.put(R.id.view_empty, 46);
    }
    /**
     * The root container in slot 0. It is held here because the parent class exposes no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container in slot 1. Only this class keeps it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Dirty bits for pending rebinds. Starting at -1, with every bit set, makes the binding count
     * as pending until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SocialActivityBrokerBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, and it must exceed the highest index, 46, put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private SocialActivityBrokerBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are watched, which matches
        // onFieldChange below. Each cast takes its view from a slot and must follow the parent
        // constructor's parameter order. Swapping two indexes would either cast a view to the
        // wrong type and throw ClassCastException, or hand the parent the wrong view.
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.BrandActionButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[23]
            , (com.solvator.basiclib.widget.im.FindTeamView) bindings[32]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[40]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[37]
            , (com.solvator.basiclib.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (com.solvator.basiclib.roundedimageview.RoundedImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[34]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[30]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (com.solvator.basiclib.widget.scrollview.NestedScrollLayout) bindings[3]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[21]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[19]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.solvator.componentsocial.widget.BrandScoreWrapper) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.componentsocial.widget.CertificationIconView) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (com.solvator.basiclib.widget.textview.SuperExpandTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[20]
            , (com.solvator.componentsocial.widget.CertificationIconView) bindings[16]
            , (android.view.View) bindings[38]
            , (com.solvator.basiclib.widget.empty.CommonEmptyView) bindings[46]
            , (android.view.View) bindings[2]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[39]
            );
        // Slots 0 and 1 are kept in this class, and each has its tag reset to null, so neither
        // view keeps the tag it carried from the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Must come last: it sets the dirty bit and requests a rebind, and that should happen only
        // after every field above is assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 rather than OR-ing into them, because 0x1 is the only bit this
     * binding uses. The lock stops the write from interleaving with executeBindings clearing the
     * flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules executeBindings for later instead of running it
        // here.
        requestRebind();
    }

    /**
     * Returns true from invalidation until executeBindings has run. Only this object's flags are
     * checked, because there are no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and reports true for any id, since no layout variables exist to
     * store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is registered for observation, and the false result
     * means no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does no view work and only clears the flags. After invalidateAll sets 0x1 and this method
     * runs, hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
