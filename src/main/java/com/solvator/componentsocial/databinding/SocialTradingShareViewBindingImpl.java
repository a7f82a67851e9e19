/*
 * Concrete binding for social_trading_share_view with no variables, includes or observed fields.
 * The constructor has mapBindings walk the root into a 29-slot array, casts each slot into the
 * parent constructor, tags the root and calls invalidateAll. A single dirty bit tracks whether a
 * rebind is pending. executeBindings only clears it, as no values are assigned to the views.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialTradingShareViewBindingImpl extends SocialTradingShareViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings receives null and resolves views only by id.
        sIncludes = null;
        // Ids fill slots 1 to 28, and slot 0 is the root. For example, R.id.cb_profit goes to slot
        // 24, which the constructor casts to CheckBox and passes as cbProfit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_trading_logo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_website, 4);
        sViewsWithIds.put(R.id.const_info, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_nickName, 7);
        sViewsWithIds.put(R.id.tv_server, 8);
        sViewsWithIds.put(R.id.const_certification, 9);
        sViewsWithIds.put(R.id.iv_certification_icon, 10);
        sViewsWithIds.put(R.id.tv_certification_text, 11);
        sViewsWithIds.put(R.id.const_group, 12);
        sViewsWithIds.put(R.id.tv_lite_group, 13);
        sViewsWithIds.put(R.id.tv_broker_scare, 14);
        sViewsWithIds.put(R.id.tv_broker_group, 15);
        sViewsWithIds.put(R.id.tv_scare, 16);
        sViewsWithIds.put(R.id.guide, 17);
        sViewsWithIds.put(R.id.tv_net_worth, 18);
        sViewsWithIds.put(R.id.tv_rate_return, 19);
        sViewsWithIds.put(R.id.tv_profit, 20);
        sViewsWithIds.put(R.id.tv_accnav, 21);
        sViewsWithIds.put(R.id.tv_drawdown, 22);
        sViewsWithIds.put(R.id.chart, 23);
        sViewsWithIds.put(R.id.cb_profit, 24);
        sViewsWithIds.put(R.id.tv_no_data, 25);
        sViewsWithIds.put(R.id.tv_time, 26);
        sViewsWithIds.put(R.id.tv_share_desc, 27);
        sViewsWithIds.put(R.id.iv_code, 28);
    }

    public SocialTradingShareViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root plus the 28 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SocialTradingShareViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, which differs from slot
        // order. The first argument is slot 24, and the sixth, rootLayout, is slot 0. The map
        // above and this list must be kept in step when ids change.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[24]
            , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.solvator.basiclib.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit, replacing whatever was pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, as there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag. No view is updated, so a rebind changes nothing on screen.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
