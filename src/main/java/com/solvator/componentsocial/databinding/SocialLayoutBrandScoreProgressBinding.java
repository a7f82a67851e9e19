/*
 * Holds the two id-bearing views of the brand score progress layout, an FMProgressBar and an
 * AppCompatTextView; the root is reachable only through getRoot(). The static factories pass this
 * layout's id to ViewDataBinding.bind or inflateInternal and cast the concrete binding that comes
 * back. Overloads with no component argument forward with DataBindingUtil.getDefaultComponent().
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

import com.solvator.basiclib.widget.progressbar.qmui.FMProgressBar;
import com.solvator.componentsocial.R;

public abstract class SocialLayoutBrandScoreProgressBinding extends ViewDataBinding {
    @NonNull
    public final FMProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvScoreType;

    /**
     * Takes views that the subclass has already located, so both are set before any caller sees
     * the binding.
     */
    protected SocialLayoutBrandScoreProgressBinding(Object obj, View view, int localFieldCount, FMProgressBar progressBar, AppCompatTextView tvScoreType) {
        super(obj, view, localFieldCount);
        this.progressBar = progressBar;
        this.tvScoreType = tvScoreType;
    }

    @Deprecated
    public static SocialLayoutBrandScoreProgressBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must already be this layout's root; obj is used as the binding component.
        return (SocialLayoutBrandScoreProgressBinding) ViewDataBinding.bind(obj, view, R.layout.social_layout_brand_score_progress);
    }

    @Deprecated
    @NonNull
    public static SocialLayoutBrandScoreProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent false, a non-null viewGroup only supplies layout parameters for the
        // new root.
        return (SocialLayoutBrandScoreProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_layout_brand_score_progress, viewGroup, attachToParent, obj);
    }

    public static SocialLayoutBrandScoreProgressBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialLayoutBrandScoreProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the root has no container layout parameters yet.
        return (SocialLayoutBrandScoreProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_layout_brand_score_progress, null, false, obj);
    }

    @NonNull
    public static SocialLayoutBrandScoreProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Forwards to the deprecated two-argument form with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialLayoutBrandScoreProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same as the four-argument form with the default component filled in.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
