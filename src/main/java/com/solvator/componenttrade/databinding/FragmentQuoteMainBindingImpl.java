/*
 * Connects the abstract fragment_quote_main binding to real views by id, with no variables or
 * expressions bound. The id table assigns slots 1 to 13, and mapBindings fills a fourteen-slot
 * array from the root. The private constructor casts each slot to its field, and then the binding
 * registers itself on the root and schedules a first rebind. Because nothing is bound, the dirty
 * flag only records whether a rebind is pending, and executeBindings clears it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class FragmentQuoteMainBindingImpl extends FragmentQuoteMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the field order. For example, clHeader is slot 1 but
        // the third constructor argument, and blogsSearch is slot 6 but the first.
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.cl_menu, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.iv_menu_tip, 4);
        sViewsWithIds.put(R.id.cl_search, 5);
        sViewsWithIds.put(R.id.blogs_search, 6);
        sViewsWithIds.put(R.id.tv_blog_search, 7);
        sViewsWithIds.put(R.id.iv_quote_hot, 8);
        sViewsWithIds.put(R.id.connectfailview, 9);
        sViewsWithIds.put(R.id.tab_magicIndicator, 10);
        sViewsWithIds.put(R.id.divider_indicator, 11);
        sViewsWithIds.put(R.id.blogs_viewpager, 12);
        sViewsWithIds.put(R.id.dv_advertise, 13);
    }

    public FragmentQuoteMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentQuoteMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class observes nothing, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.basiclib.widget.textview.ConnectFailView) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[11]
            , (com.solvator.basiclib.widget.ad.DragAdvertiseView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solvator.basiclib.widget.indicator.DrawerCompatMagicIndicator) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Setting the flag to 0 makes hasPendingBindings return false; no view property is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
