/*
 * Turns an inflated social_activity_brand_broker view tree into a binding. mapBindings fills a
 * 40-slot array from the id table, and the private constructor casts each slot and passes it in
 * the superclass constructor's parameter order. The layout has no variables or observed fields, so
 * the only state is one dirty bit: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityBrandBrokerBindingImpl extends SocialActivityBrandBrokerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-nine ids map to slots 1 to 39; slot 0 is kept for the root view and has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh_layout, 1);
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_bg_mask, 4);
        sViewsWithIds.put(R.id.iv_medal, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.cl_top_info, 8);
        sViewsWithIds.put(R.id.cl_top_intro, 9);
        sViewsWithIds.put(R.id.rl_broker_name, 10);
        sViewsWithIds.put(R.id.tv_top_broker_name, 11);
        sViewsWithIds.put(R.id.flowlayout, 12);
        sViewsWithIds.put(R.id.ll_top_broker_info, 13);
        sViewsWithIds.put(R.id.pv_brand_visit, 14);
        sViewsWithIds.put(R.id.pv_brand_fans, 15);
        sViewsWithIds.put(R.id.view_brand_account, 16);
        sViewsWithIds.put(R.id.pv_brand_account, 17);
        sViewsWithIds.put(R.id.tv_brand_account, 18);
        sViewsWithIds.put(R.id.dv_top_visitor, 19);
        sViewsWithIds.put(R.id.tv_top_visitor_info, 20);
        sViewsWithIds.put(R.id.iv_add_broker_brand, 21);
        sViewsWithIds.put(R.id.tv_add_sign, 22);
        sViewsWithIds.put(R.id.tv_follow_brand, 23);
        sViewsWithIds.put(R.id.iv_avatar, 24);
        sViewsWithIds.put(R.id.iv_avatar_mask, 25);
        sViewsWithIds.put(R.id.iv_set_avatar, 26);
        sViewsWithIds.put(R.id.iv_avatar_role, 27);
        sViewsWithIds.put(R.id.indicator, 28);
        sViewsWithIds.put(R.id.view_divider, 29);
        sViewsWithIds.put(R.id.viewPager, 30);
        sViewsWithIds.put(R.id.title_bar, 31);
        sViewsWithIds.put(R.id.iv_top_bar_back, 32);
        sViewsWithIds.put(R.id.iv_broker_share, 33);
        sViewsWithIds.put(R.id.tv_tool, 34);
        sViewsWithIds.put(R.id.tv_top_bar_broker_name, 35);
        sViewsWithIds.put(R.id.tv_top_bar_broker_intro, 36);
        sViewsWithIds.put(R.id.floating_button, 37);
        sViewsWithIds.put(R.id.view_empty, 38);
        sViewsWithIds.put(R.id.choose_headerView, 39);
    }

    public SocialActivityBrandBrokerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the 39 table entries plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private SocialActivityBrandBrokerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to fit the superclass constructor rather than slot order. For
        // example, bindings[7] (app_bar) comes first and bindings[0] is passed as rootLayout. The
        // three price views run in reverse slot order: slot 17 (pv_brand_account), then 15
        // (pv_brand_fans), then 14 (pv_brand_visit). Changing a slot number therefore also means
        // changing the matching index here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[19]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[37]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[13]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[17]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[15]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[29]
            , (com.solvator.basiclib.widget.empty.CommonEmptyView) bindings[38]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[30]
            );
        // No separate root field is kept; the root is reached through the inherited rootLayout
        // field, and its layout tag is cleared before setRootTag marks the root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variables exist to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, although nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
