/*
 * Concrete binding for the account main layout. It also owns a nested binding for the included
 * demo layout and keeps the two in step. Construction resolves seventeen slots, registers the demo
 * binding as observed field 0, and invalidates. invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner each forward to includedDemo. So the two bindings are invalidated,
 * queried, rebound and given a lifecycle owner together. mDirtyFlags is guarded by the instance
 * lock: bit 0x1 records a change reported by the demo binding, and bit 0x2 records a full
 * invalidation.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.BR;
import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FollowtradersFragmentAccountMainBindingImpl extends FollowtradersFragmentAccountMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means pending. Starting with all bits set makes the binding dirty from the moment it
     * is created.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the seventeen slots. setIncludes says the root, slot 0, contains the demo
        // layout, which is placed in slot 1. That is why slot 1 is missing from the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"followtraders_fragment_account_main_demo"}, new int[]{1}, new int[]{R.layout.followtraders_fragment_account_main_demo});
        // The remaining ids take slots 2 to 16. For example, R.id.viewpager maps to 15, so
        // bindings[15] becomes viewpager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_head_profit, 2);
        sViewsWithIds.put(R.id.cl_menu, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.iv_menu_tip, 5);
        sViewsWithIds.put(R.id.cl_top_content, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.tv_netvalue, 8);
        sViewsWithIds.put(R.id.tv_demo_equity, 9);
        sViewsWithIds.put(R.id.tab_magicIndicator, 10);
        sViewsWithIds.put(R.id.tab_indicator_line, 11);
        sViewsWithIds.put(R.id.iv_ad, 12);
        sViewsWithIds.put(R.id.ad_line, 13);
        sViewsWithIds.put(R.id.fl_container, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.btn_open_account, 16);
    }

    public FollowtradersFragmentAccountMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seventeen slots: the root, the included binding and the fifteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FollowtradersFragmentAccountMainBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding at index 0. bindings[1]
        // holds a binding object rather than a view, which is why it is cast to the demo binding
        // type.
        super(bindingComponent, root, 1
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[13]
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.solvator.componentfollowtraders.databinding.FollowtradersFragmentAccountMainDemoBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[11]
                , (com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator) bindings[10]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[8]
                , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[15]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers includedDemo as a contained binding, so its change notifications come back
        // through onFieldChange with localFieldId 0.
        setContainedBinding(this.includedDemo);
        setRootTag(root);
        // Sets bit 0x2, invalidates the child, and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is scheduled, so the coming pass also has
        // child work to run through executeBindingsOn.
        includedDemo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either binding has work. A clean parent with a dirty child still reports
        // true.
        if (includedDemo.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other localFieldId falls through to false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedDemo((com.solvator.componentfollowtraders.databinding.FollowtradersFragmentAccountMainDemoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedDemo(FollowtradersFragmentAccountMainDemoBinding IncludedDemo, int fieldId) {
        // Only a BR.all notification sets bit 0x1 and returns true. Every other field id is
        // ignored.
        if (fieldId == BR.all) {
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
            // The parent's flags are cleared first. executeBindingsOn then runs any pending
            // bindings of the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedDemo);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so both bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedDemo.setLifecycleOwner(lifecycleOwner);
    }
}
