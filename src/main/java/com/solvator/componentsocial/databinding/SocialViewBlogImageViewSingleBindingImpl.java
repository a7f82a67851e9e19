/*
 * Finds the three id'd views of social_view_blog_image_view_single with mapBindings, hands them to
 * SocialViewBlogImageViewSingleBinding, and keeps a single dirty bit. Construction builds a
 * four-slot array, unpacks it into the base fields and the ConstraintLayout root, and tags the
 * root. It then calls invalidateAll, which sets the bit and requests a rebind. With no variables,
 * executeBindings only clears the bit, so hasPendingBindings is true from construction until the
 * first pass runs.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * social_view_blog_image_view_single has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class SocialViewBlogImageViewSingleBindingImpl extends SocialViewBlogImageViewSingleBinding {

    /**
     * All bits set at start, so the binding reads as pending even before the constructor
     * invalidates it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null: this layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its array slot: blog_view_image1 to 1, blog_view_tag5 to 2 and
        // tv_right_tag to 3, matching the base parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blog_view_image1, 1);
        sViewsWithIds.put(R.id.blog_view_tag5, 2);
        sViewsWithIds.put(R.id.tv_right_tag, 3);
    }

    /**
     * Requires the layout root to be a ConstraintLayout, or the cast below throws.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public SocialViewBlogImageViewSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three id'd views; a new view needs a larger size and its own
        // entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SocialViewBlogImageViewSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the casts follow the slot numbers in sViewsWithIds one
        // to one.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the marker tag that mapBindings used to recognise the root, and setRootTag then
        // links this binding to that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so that the rebind it requests finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit this binding uses, under the lock shared with hasPendingBindings
            // and executeBindings.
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
        // Any variableId is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values to apply; resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
