/*
 * Concrete binding for fragment_user_subscribe_follower: the constructor maps the inflated tree
 * into five slots, passes them to the base class, clears the root's marker tag, registers itself
 * on the root and then marks everything dirty. No variables or observed fields exist, so
 * mDirtyFlags only signals a pending rebind and executeBindings just resets it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentfollowtraders.R;

public class FragmentUserSubscribeFollowerBindingImpl extends FragmentUserSubscribeFollowerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 4; slot 0 is the root ScrollViewNestedRecyclerView, so 5 slots are
        // mapped.
        sViewsWithIds.put(R.id.lll_root, 1);
        sViewsWithIds.put(R.id.chart_profit, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentUserSubscribeFollowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserSubscribeFollowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order chartProfit, indicator, lllRoot, nestedRecyclerView, viewPager reads
        // slots 2, 3, 1, 0, 4; for example, the lll_root LinearLayout put in slot 1 becomes
        // lllRoot.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubscribeFollowerWrapper) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solvator.componentfollowtraders.widget.ScrollViewNestedRecyclerView) bindings[0]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[4]
            );
        this.nestedRecyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L is the single dirty bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Always false, since no observable field was registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
