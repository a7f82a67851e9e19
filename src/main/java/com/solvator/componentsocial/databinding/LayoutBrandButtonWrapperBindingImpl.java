/*
 * Wraps the inflated layout_brand_button_wrapper tree in a binding object. The public constructor
 * has mapBindings collect the root and the four id-bearing views into one array, and the private
 * constructor passes slots 1 to 4 to the base class as two ImageViews and then two TextViews. No
 * data reaches the views. After construction, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the instance lock.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * layout_brand_button_wrapper has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class LayoutBrandButtonWrapperBindingImpl extends LayoutBrandButtonWrapperBinding {

    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_attentioned, 1);
        sViewsWithIds.put(R.id.iv_to_chat, 2);
        sViewsWithIds.put(R.id.tv_add_sign, 3);
        sViewsWithIds.put(R.id.tv_follow_brand, 4);
    }

    @NonNull
    private final View mboundView0;

    public LayoutBrandButtonWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four ids in sViewsWithIds, so a new id entry needs
        // this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBrandButtonWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's tag that mapBindings read. setRootTag then records this binding on the
        // root, so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules a pass that ends in executeBindings,
        // which sets the flag from 1 back to 0.
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
