/*
 * Concrete binding for the drawer mine layout: it maps 27 view ids to slots, collects the matching
 * views from the inflated tree and hands them to the parent's constructor. No variables or
 * observable fields exist, so a binding pass only clears the dirty flags. invalidateAll marks a
 * pass as due and asks the base class to schedule it, hasPendingBindings reports the flags, and
 * executeBindings resets them, each under the instance lock.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class FragmentDrawerMineBindingImpl extends FragmentDrawerMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots run from 1 to 27, with slot 0 for the root, which is why mapBindings below is
        // given an array size of 28.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_scan, 1);
        viewIdMap.put(R.id.iv_close, 2);
        viewIdMap.put(R.id.avatar, 3);
        viewIdMap.put(R.id.mine_account_role, 4);
        viewIdMap.put(R.id.tv_nickname, 5);
        viewIdMap.put(R.id.tv_tag, 6);
        viewIdMap.put(R.id.tv_attention, 7);
        viewIdMap.put(R.id.tv_fans, 8);
        viewIdMap.put(R.id.tv_collect, 9);
        viewIdMap.put(R.id.btn, 10);
        viewIdMap.put(R.id.item_self_data, 11);
        viewIdMap.put(R.id.item_collect, 12);
        viewIdMap.put(R.id.item_f_coin, 13);
        viewIdMap.put(R.id.item_partner, 14);
        viewIdMap.put(R.id.divider1, 15);
        viewIdMap.put(R.id.item_to_be_trader, 16);
        viewIdMap.put(R.id.item_to_be_writer, 17);
        viewIdMap.put(R.id.item_brand, 18);
        viewIdMap.put(R.id.item_tools, 19);
        viewIdMap.put(R.id.item_report, 20);
        viewIdMap.put(R.id.divider2, 21);
        viewIdMap.put(R.id.item_invite_friend, 22);
        viewIdMap.put(R.id.item_feedback, 23);
        viewIdMap.put(R.id.item_setting, 24);
        viewIdMap.put(R.id.cl_drawer_ad, 25);
        viewIdMap.put(R.id.iv_drawer_ad, 26);
        viewIdMap.put(R.id.iv_drawer_ad_close, 27);
    }

    /**
     * -1 sets every bit before construction; the constructor's call to invalidateAll narrows it to
     * 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentDrawerMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    private FragmentDrawerMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers. For example, the
        // second argument, the button, is slot 10 (btn), while scanImage is slot 1 (iv_scan). A
        // mismatch either fails a cast at runtime or puts a view in the wrong field.
        super(bindingComponent, root, 0, (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[3], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (com.solvator.basiclib.widget.line.DividerLine) bindings[15], (com.solvator.basiclib.widget.line.DividerLine) bindings[21], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[18], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[12], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[13], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[23], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[22], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[14], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[20], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[11], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[24], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[16], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[17], (com.solvator.basiclib.widget.itemview.DrawerSettingItemView) bindings[19], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (com.solvator.basiclib.widget.textview.PriceTextView) bindings[7], (com.solvator.basiclib.widget.textview.PriceTextView) bindings[9], (com.solvator.basiclib.widget.textview.PriceTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, so later lookups for that view return this instance.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks all bindings dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so it never changes what executeBindings
        // does.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
