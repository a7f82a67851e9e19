/*
 * Locates the ten id'd views of social_view_blog_image_view_multy with mapBindings, passes them to
 * SocialViewBlogImageViewMultyBinding, and tracks a one-bit dirty flag. The public constructor
 * fills an eleven-slot array before super runs; the private constructor unpacks it, keeps the
 * ConstraintLayout root, tags the root and then invalidates. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reads it under the same lock.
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
 * social_view_blog_image_view_multy has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class SocialViewBlogImageViewMultyBindingImpl extends SocialViewBlogImageViewMultyBinding {

    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows the
     * flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null means mapBindings has no include tags to resolve in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the base constructor's parameter order, 1 to 10: three images, three tag
        // images, then blog_view_tag_more and the three tv_right_tag views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blog_view_image2, 1);
        sViewsWithIds.put(R.id.blog_view_image4, 2);
        sViewsWithIds.put(R.id.blog_view_image5, 3);
        sViewsWithIds.put(R.id.blog_view_tag2, 4);
        sViewsWithIds.put(R.id.blog_view_tag4, 5);
        sViewsWithIds.put(R.id.blog_view_tag5, 6);
        sViewsWithIds.put(R.id.blog_view_tag_more, 7);
        sViewsWithIds.put(R.id.tv_right_tag2, 8);
        sViewsWithIds.put(R.id.tv_right_tag4, 9);
        sViewsWithIds.put(R.id.tv_right_tag5, 10);
    }

    /**
     * The cast in the constructor requires the layout's root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public SocialViewBlogImageViewMultyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus ten id'd views; an index in sViewsWithIds at or above this
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SocialViewBlogImageViewMultyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the casts must match sViewsWithIds, so bindings[7] is a TextView
        // because blog_view_tag_more maps to 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain marker tag once mapBindings has read it; setRootTag then links
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because the rebind it requests later runs
        // executeBindings on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; the lock orders the write against hasPendingBindings and
            // executeBindings.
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
        // Accepts any variableId and discards the value, reporting it as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing reaches here that could warrant a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
