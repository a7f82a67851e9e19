/*
 * Builds the binding for header_user_main_complex. mapBindings fills a five-slot array: slot 0 is
 * the ConstraintLayout root, and slots 1 to 4 hold the four custom and layout views, which go to
 * the base constructor. The constructor ends with invalidateAll, so a pass is pending from the
 * start. That pass only clears mDirtyFlags, since setVariable keeps nothing and onFieldChange
 * never reports a change. topBlogLayout and the root are both ConstraintLayouts but sit in
 * different slots.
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
 * header_user_main_complex has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class HeaderUserMainComplexBindingImpl extends HeaderUserMainComplexBinding {

    /**
     * Every bit starts set; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.complex_top, 2);
        sViewsWithIds.put(R.id.find_team_view, 3);
        // Indices 1 to 4 must match the casts in the private constructor; the 5 passed to
        // mapBindings is these slots plus the root.
        sViewsWithIds.put(R.id.top_blog_layout, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public HeaderUserMainComplexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HeaderUserMainComplexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.ad.AdvertiseView) bindings[1]
            , (com.solvator.widget.marquee.MarqueeView) bindings[2]
            , (com.solvator.basiclib.widget.im.FindTeamView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the flag under the lock shared with hasPendingBindings and executeBindings,
            // then requestRebind schedules the pass.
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
        // Reports success for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass leaves every view unchanged; it only resets the flag, so hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
