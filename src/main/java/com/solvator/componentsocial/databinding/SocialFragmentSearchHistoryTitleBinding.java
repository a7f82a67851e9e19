/*
 * Gives typed access to the views of the search history title layout: a root ConstraintLayout and
 * two AppCompatTextView fields. Each static bind and inflate overload ends in ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with this layout's id. The library returns the concrete
 * binding for that layout, and the cast relies on it extending this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentSearchHistoryTitleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvHistoryClear;

    @NonNull
    public final AppCompatTextView tvHistoryTitle;

    /**
     * Receives views the subclass has already found in the inflated tree; localFieldCount tells
     * ViewDataBinding how many observable fields it may have to track.
     */
    protected SocialFragmentSearchHistoryTitleBinding(Object obj, View view, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView tvHistoryClear, AppCompatTextView tvHistoryTitle) {
        super(obj, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvHistoryClear = tvHistoryClear;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Deprecated
    public static SocialFragmentSearchHistoryTitleBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view rather than inflating one, so the view must be the root
        // of this layout for the result to be this type.
        return (SocialFragmentSearchHistoryTitleBinding) ViewDataBinding.bind(obj, view, R.layout.social_fragment_search_history_title);
    }

    @Deprecated
    @NonNull
    public static SocialFragmentSearchHistoryTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the new root is added to viewGroup; with false, a non-null
        // viewGroup only supplies layout parameters.
        return (SocialFragmentSearchHistoryTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_fragment_search_history_title, viewGroup, attachToParent, obj);
    }

    public static SocialFragmentSearchHistoryTitleBinding bind(@NonNull View view) {
        // The default component is whatever DataBindingUtil.setDefaultComponent stored, which may
        // be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialFragmentSearchHistoryTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root is neither attached anywhere nor given layout parameters
        // from a container.
        return (SocialFragmentSearchHistoryTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.social_fragment_search_history_title, null, false, obj);
    }

    @NonNull
    public static SocialFragmentSearchHistoryTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentSearchHistoryTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
