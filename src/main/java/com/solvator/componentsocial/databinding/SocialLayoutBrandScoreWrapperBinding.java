/*
 * Holds typed references to eleven views of the brand score wrapper layout. They are five
 * BrandScoreProgressView rows, a MaterialRatingBar, a PriceTextView and four AppCompatTextView
 * fields. The root is not a field and is reached through getRoot(). Each static factory passes
 * this layout's id to ViewDataBinding.bind or inflateInternal and casts the concrete binding it
 * gets back. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandScoreProgressView;
import com.solvator.widget.materialratingbar.MaterialRatingBar;

public abstract class SocialLayoutBrandScoreWrapperBinding extends ViewDataBinding {
    @NonNull
    public final BrandScoreProgressView averageProgress;

    @NonNull
    public final BrandScoreProgressView badProgress;

    @NonNull
    public final BrandScoreProgressView excellentProgress;

    @NonNull
    public final BrandScoreProgressView greatProgress;

    @NonNull
    public final BrandScoreProgressView poorProgress;

    /**
     * Filled from the view whose id is rb_score_rating, so the field name does not match the
     * layout id.
     */
    @NonNull
    public final MaterialRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView tvCommentCount;

    /**
     * A PriceTextView rather than a plain text view, so the layout must declare that class at this
     * id or the subclass's cast fails.
     */
    @NonNull
    public final PriceTextView tvCommentScore;

    @NonNull
    public final AppCompatTextView tvCommentTitle;

    @NonNull
    public final AppCompatTextView tvScoreStatus;

    @NonNull
    public final AppCompatTextView tvShowMore;

    /**
     * Parameters are in field-name order; the subclass maps each one from its slot, so the order
     * here says nothing about layout position.
     */
    protected SocialLayoutBrandScoreWrapperBinding(Object obj, View view, int localFieldCount, BrandScoreProgressView averageProgress, BrandScoreProgressView badProgress, BrandScoreProgressView excellentProgress, BrandScoreProgressView greatProgress, BrandScoreProgressView poorProgress, MaterialRatingBar ratingBar, AppCompatTextView tvCommentCount, PriceTextView tvCommentScore, AppCompatTextView tvCommentTitle, AppCompatTextView tvScoreStatus, AppCompatTextView tvShowMore) {
        super(obj, view, localFieldCount);
        this.averageProgress = averageProgress;
        this.badProgress = badProgress;
        this.excellentProgress = excellentProgress;
        this.greatProgress = greatProgress;
        this.poorProgress = poorProgress;
        this.ratingBar = ratingBar;
        this.tvCommentCount = tvCommentCount;
        this.tvCommentScore = tvCommentScore;
        this.tvCommentTitle = tvCommentTitle;
        this.tvScoreStatus = tvScoreStatus;
        this.tvShowMore = tvShowMore;
    }

    @Deprecated
    public static SocialLayoutBrandScoreWrapperBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is used as the binding component, and view must be the root of this layout.
        return (SocialLayoutBrandScoreWrapperBinding) ViewDataBinding.bind(obj, view, R.layout.social_layout_brand_score_wrapper);
    }

    @Deprecated
    @NonNull
    public static SocialLayoutBrandScoreWrapperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the root to viewGroup; false leaves it detached, with viewGroup
        // only lending layout parameters.
        return (SocialLayoutBrandScoreWrapperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_layout_brand_score_wrapper, viewGroup, attachToParent, obj);
    }

    public static SocialLayoutBrandScoreWrapperBinding bind(@NonNull View view) {
        // The preferred bind, using the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialLayoutBrandScoreWrapperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument inflate with a null parent and attachToParent false.
        return (SocialLayoutBrandScoreWrapperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_layout_brand_score_wrapper, null, false, obj);
    }

    @NonNull
    public static SocialLayoutBrandScoreWrapperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Forwards to the deprecated two-argument form with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialLayoutBrandScoreWrapperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards to the deprecated four-argument form with the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
