/*
 * Concrete binding for fragment_symbol_demo. Its constructor has mapBindings collect the root and
 * nine ID-tagged views into a ten-slot array, casts each slot to its field type and tags the root.
 * The layout has no variables or observable fields, so the rebind cycle only moves a dirty flag
 * from set to clear.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class FragmentSymbolDemoBindingImpl extends FragmentSymbolDemoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID maps to a slot in the array. Slot 0 is reserved for the root, so IDs start at 1,
        // and the size passed to mapBindings is 10, one more than the largest slot.
        sViewsWithIds.put(R.id.ll_header_parent, 1);
        sViewsWithIds.put(R.id.symbol_wrapper, 2);
        sViewsWithIds.put(R.id.kline_wrapper, 3);
        sViewsWithIds.put(R.id.layout_im_group, 4);
        sViewsWithIds.put(R.id.layout_statistics, 5);
        sViewsWithIds.put(R.id.demo_brand_activity_wrapper, 6);
        sViewsWithIds.put(R.id.line0, 7);
        sViewsWithIds.put(R.id.fl_container, 8);
        sViewsWithIds.put(R.id.btn_send_blog, 9);
    }

    public FragmentSymbolDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSymbolDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, btnSendBlog takes slot 9 and
        // containerHeader takes slot 0, the root FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (com.solvator.componenttrade.widget.symbol.DemoBrandActivityWrapper) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.solvator.componenttrade.widget.symbol.DemoKlineWrapper) bindings[3]
            , (com.solvator.componenttrade.widget.symbol.DemoImGroupWrapper) bindings[4]
            , (com.solvator.componenttrade.widget.symbol.DemoStatisticsWrapper) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solvator.componenttrade.widget.symbol.DemoSymbolInfoWrapper) bindings[2]
            );
        // containerHeader is the root, so clearing its tag and then calling setRootTag leaves only
        // this binding attached to the root view.
        this.containerHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags shrink to bit 0 under the lock; requestRebind then schedules
                // executeBindings, which resets them to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
