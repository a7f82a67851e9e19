/*
 * Concrete binding for fragment_user_score: it maps the inflated tree into a four-slot array,
 * hands the four views to the base class in its parameter order and registers itself on the root.
 * With no variables or observed fields, the dirty flag only tracks whether a rebind is pending.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentfollowtraders.R;

public class FragmentUserScoreBindingImpl extends FragmentUserScoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 3 in this order; slot 0 is left for the root view, hence 4 slots in
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_header, 1);
        sViewsWithIds.put(R.id.scoreView, 2);
        sViewsWithIds.put(R.id.chart, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentUserScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUserScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 3, 2, 0, 1 to fit the base order chart, scoreView, scrollView,
        // userHeader; for example, the root NestedScrollView in slot 0 becomes scrollView.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartScoreWrapper) bindings[3]
            , (com.solvator.componentfollowtraders.widget.usershow.UserScoreWrapperView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: there is no expression to evaluate, so a rebind leaves every view
        // unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
