/*
 * Connects the inflated attention layout to its binding: the public constructor walks the view
 * tree into a five-slot array keyed by the static id map, and the private constructor casts each
 * slot into the parent's view fields. No variables or observed fields are bound, so the dirty-flag
 * methods only record whether a rebind was requested.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialFragmentAttentionBindingImpl extends SocialFragmentAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray idToIndexMap = new android.util.SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor. Slot 0 is kept for the
        // root, so the four ids take 1 to 4 and the array size passed to mapBindings is 5.
        idToIndexMap.put(R.id.swipeRefreshLayout, 1);
        idToIndexMap.put(R.id.attention_empty_rv, 2);
        idToIndexMap.put(R.id.container, 3);
        idToIndexMap.put(R.id.attention_status, 4);
    }

    @NonNull
    private final com.solvator.basiclib.widget.viewpager.FixDragLayout dragLayout;

    public SocialFragmentAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , includes, idToIndexMap));
    }

    private SocialFragmentAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.solvator.basiclib.widget.status.UnloginStatusLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.dragLayout = (com.solvator.basiclib.widget.viewpager.FixDragLayout) bindings[0];
        // Clears the tag that the tree walk read from the root, then setRootTag stores this
        // binding on the root view so it can be found again from that view.
        this.dragLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single dirty bit and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
            // Nothing is bound from the layout, so a pass only clears the flags. After that,
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
