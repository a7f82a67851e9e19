/*
 * Concrete binding for the brand score wrapper layout, which locates twelve views and binds no
 * data. mapBindings fills a twelve-slot array from the id table. The private constructor passes
 * eleven slots to the base fields and keeps slot 0, the root, privately. After tagging, it calls
 * invalidateAll so the first pass runs. mDirtyFlags is the only mutable state, and invalidateAll,
 * executeBindings and hasPendingBindings each reach it under a lock on this.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandScoreProgressView;
import com.solvator.widget.materialratingbar.MaterialRatingBar;

public class SocialLayoutBrandScoreWrapperBindingImpl extends SocialLayoutBrandScoreWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * The root is kept here only, not exposed as a base field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids take slots 1 to 11 in the order listed; the constructor's indexes depend on these
        // numbers.
        sparseIntArray.put(R.id.tv_comment_title, 1);
        sparseIntArray.put(R.id.tv_show_more, 2);
        sparseIntArray.put(R.id.tv_comment_count, 3);
        sparseIntArray.put(R.id.tv_comment_score, 4);
        sparseIntArray.put(R.id.rb_score_rating, 5);
        sparseIntArray.put(R.id.tv_score_status, 6);
        sparseIntArray.put(R.id.excellent_progress, 7);
        sparseIntArray.put(R.id.great_progress, 8);
        sparseIntArray.put(R.id.average_progress, 9);
        sparseIntArray.put(R.id.poor_progress, 10);
        sparseIntArray.put(R.id.bad_progress, 11);
    }

    public SocialLayoutBrandScoreWrapperBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the root slot plus the eleven table entries; it must grow with the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // A pass only resets the flags because no expressions are bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero between an invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With field count 0, no observed change can request a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing.
        return true;
    }

    private SocialLayoutBrandScoreWrapperBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Worked mapping: averageProgress comes first but takes views[9], the slot of
        // average_progress; badProgress takes 11, excellentProgress 7 and ratingBar 5. An index
        // that disagrees with the table yields the wrong view or a ClassCastException.
        super(dataBindingComponent, view, 0, (BrandScoreProgressView) views[9], (BrandScoreProgressView) views[11], (BrandScoreProgressView) views[7], (BrandScoreProgressView) views[8], (BrandScoreProgressView) views[10], (MaterialRatingBar) views[5], (AppCompatTextView) views[3], (PriceTextView) views[4], (AppCompatTextView) views[1], (AppCompatTextView) views[6], (AppCompatTextView) views[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        // Clears the layout tag that mapBindings used; setRootTag then attaches this binding to
        // the root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Flags go from -1 to 1 and a rebind is requested; the next executeBindings sets them to
        // 0.
        invalidateAll();
    }
}
