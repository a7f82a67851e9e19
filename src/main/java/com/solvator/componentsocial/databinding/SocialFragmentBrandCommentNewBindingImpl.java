/*
 * Ties the inflated brand comment layout to the fields of its binding, with the root view itself
 * serving as brandRecycler. mapBindings fills an eight-slot array from the id map, and the private
 * constructor casts the slots into the parent's fields. The dirty flag is the only state:
 * invalidateAll sets it and a binding pass clears it.
 */
package com.solvator.componentsocial.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandCommentNewBindingImpl extends SocialFragmentBrandCommentNewBinding{


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray idToIndexMap = new android.util.SparseIntArray();

    static {
        // Ids fill slots 1 to 7. brand_recycler has no entry because the root takes slot 0, so the
        // array size passed to mapBindings is 8.
        idToIndexMap.put(R.id.constraintLayout, 1);
        idToIndexMap.put(R.id.recycler_popular, 2);
        idToIndexMap.put(R.id.rl_tab, 3);
        idToIndexMap.put(R.id.tv_filter, 4);
        idToIndexMap.put(R.id.tv_title, 5);
        idToIndexMap.put(R.id.view_divider, 6);
        idToIndexMap.put(R.id.view_pager, 7);
    }

    public SocialFragmentBrandCommentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8
                , includes, idToIndexMap));
    }

    private SocialFragmentBrandCommentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[0], the root, is cast to BrandNestedRecyclerView, so the layout's root must be
        // of that type or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.solvator.componentsocial.widget.BrandNestedRecyclerView) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
                , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[7]
        );
        // The root is brandRecycler here, so its tag is cleared before setRootTag attaches this
        // binding to it.
        this.brandRecycler.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
