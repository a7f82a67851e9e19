/*
 * Creates the user show page binding by mapping thirteen child views by id into array slots and
 * passing them, with the root, to the superclass. Slot 0 is the root ConstraintLayout, which
 * becomes the rootLayout field. No variables or observed fields exist, so the dirty flag only
 * moves from set at construction to cleared in executeBindings.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class ActivityUserShowPageBindingImpl extends ActivityUserShowPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 13 in this table, for example R.id.btn_change_page at 10 and
        // R.id.iv_bg_placeholder at 13.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.user_info_wrapper_view, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.tv_index, 9);
        sViewsWithIds.put(R.id.btn_change_page, 10);
        sViewsWithIds.put(R.id.btn_subscribe, 11);
        sViewsWithIds.put(R.id.mine_more, 12);
        sViewsWithIds.put(R.id.iv_bg_placeholder, 13);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserShowPageBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {

        // The size 14 is one root slot plus thirteen mapped ids; it must exceed the highest slot,
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Binds no values; clearing the flag makes hasPendingBindings return false until
            // invalidateAll sets it again.
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks the whole layout as dirty before the rebind request that follows.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts every variable id and reports it as set without storing it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    private ActivityUserShowPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the superclass parameters, not by slot: appBar comes from
        // bindings[3], btnChangePage from bindings[10] and btnSubscribe from bindings[11]. Because
        // many arguments share a type, the compiler cannot catch a misplaced slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11]
            , (com.solvator.basiclib.widget.recyclerview.library.PersistentCoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.solvator.componentfollowtraders.widget.usershow.UserInfoWrapperView) bindings[4]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[5]
            );
        // rootLayout is the root from bindings[0]; clearing its plain tag and then calling
        // setRootTag leaves root tagged only with this binding, so a later bind on it finds this
        // instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so every new instance starts with a pending binding pass.
        invalidateAll();
    }
}
