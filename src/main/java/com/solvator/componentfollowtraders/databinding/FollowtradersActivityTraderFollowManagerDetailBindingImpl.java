/*
 * Implements the trader follow manager detail binding. A static table gives each of 18 view ids a
 * slot; mapBindings fills a 19-slot array with the root at slot 0, and the private constructor
 * casts each slot and passes it to the base class. No variables or observables are bound, so the
 * rebind cycle only sets and clears one dirty flag.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FollowtradersActivityTraderFollowManagerDetailBindingImpl extends FollowtradersActivityTraderFollowManagerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: R.id.app_bar maps to slot 7, which the private constructor casts to
        // AppBarLayout and passes as appBar; changing a slot here needs the same change in that
        // constructor.
        sViewsWithIds.put(R.id.rela_header, 1);
        sViewsWithIds.put(R.id.open_account_back, 2);
        sViewsWithIds.put(R.id.open_account_title, 3);
        sViewsWithIds.put(R.id.tv_subscribe_record, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.user_trade_data, 8);
        sViewsWithIds.put(R.id.netValue_textV, 9);
        sViewsWithIds.put(R.id.balance_textV, 10);
        sViewsWithIds.put(R.id.totalProfit_textV, 11);
        sViewsWithIds.put(R.id.chart, 12);
        sViewsWithIds.put(R.id.trader_follower_details_indicator, 13);
        sViewsWithIds.put(R.id.divider_line, 14);
        sViewsWithIds.put(R.id.trader_follower_details_view_pager, 15);
        sViewsWithIds.put(R.id.subscribe, 16);
        sViewsWithIds.put(R.id.tv_second_btn, 17);
        sViewsWithIds.put(R.id.tv_main_btn, 18);
    }

    /**
     * Read and written only inside synchronized(this); nonzero means a rebind is pending.
     */
    private long mDirtyFlags;

    public FollowtradersActivityTraderFollowManagerDetailBindingImpl(
            @Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private FollowtradersActivityTraderFollowManagerDetailBindingImpl(
            DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppBarLayout) bindings[7], (TextView) bindings[10], (MPLineChart) bindings[12], (CoordinatorLayout) bindings[6], (DividerLine) bindings[14], (DividerLine) bindings[5], (TextView) bindings[9], (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[16], (TextView) bindings[11], (MagicIndicator) bindings[13], (ViewPager) bindings[15], (QMUIRoundButton) bindings[18], (TextView) bindings[17], (TextView) bindings[4], (LinearLayout) bindings[8]);
        // -1 marks everything dirty until invalidateAll, called below, narrows it to 1.
        this.mDirtyFlags = -1;
        // Clears the mapping tag on the root before setRootTag links the view back to this
        // binding.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released; ViewDataBinding schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable is registered, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole bind pass: clearing the flag makes hasPendingBindings false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
