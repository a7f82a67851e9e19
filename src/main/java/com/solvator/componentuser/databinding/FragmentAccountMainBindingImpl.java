/*
 * Binds the account main layout's views to typed references without any data expressions. The
 * view-id map assigns each view a slot, mapBindings fills an array of nine slots from the inflated
 * tree, and the private constructor hands those slots to the parent in its parameter order. Dirty
 * flags record whether a binding pass is still due: invalidateAll sets them and executeBindings
 * clears them, both under the instance lock.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class FragmentAccountMainBindingImpl extends FragmentAccountMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the highest slot here, 8, gives the array size of 9 passed below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_head_profit, 1);
        viewIdMap.put(R.id.cl_menu, 2);
        viewIdMap.put(R.id.iv_menu, 3);
        viewIdMap.put(R.id.iv_menu_tip, 4);
        viewIdMap.put(R.id.cl_top_content, 5);
        viewIdMap.put(R.id.tv_account, 6);
        viewIdMap.put(R.id.tv_netvalue, 7);
        viewIdMap.put(R.id.webview, 8);
    }

    /**
     * Starts with every bit set and is reset to 1 by the constructor's call to invalidateAll; any
     * non-zero value means a pass is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout4;

    public FragmentAccountMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FragmentAccountMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters: slots 1, 2 and 5 are the
        // ConstraintLayouts, 3 and 4 the ImageViews, 6 and 7 the PriceTextViews, and 8 the
        // WebView.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (com.solvator.basiclib.widget.textview.PriceTextView) bindings[6], (com.solvator.basiclib.widget.textview.PriceTextView) bindings[7], (android.webkit.WebView) bindings[8]);
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
