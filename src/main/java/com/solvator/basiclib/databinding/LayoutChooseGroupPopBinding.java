/*
 * Declares the typed view handles for the group-choice pop-up layout: a dismiss icon, a title, a
 * divider, a height-capped list and a confirm label. Static inflate overloads supply the default
 * DataBindingComponent when none is given and end in ViewDataBinding.inflateInternal with
 * R.layout.layout_choose_group_pop, while bind wraps a view that is already inflated. Both cast
 * the runtime's binding for that layout to this type, and the protected constructor stores the
 * views in the order its parameters declare.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class LayoutChooseGroupPopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDismiss;
    @NonNull
    public final DividerLine line;
    /**
     * The list view, held as the MaxHeightRecyclerView subclass so callers reach its own API
     * without a cast.
     */
    @NonNull
    public final MaxHeightRecyclerView maxHeightRecyclerView;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    protected LayoutChooseGroupPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivDismiss
            , DividerLine line
            , MaxHeightRecyclerView maxHeightRecyclerView
            , TextView tvConfirm
            , TextView tvTitle
    ) {
        // The base class gets the local field count first; each view is then stored once in a
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDismiss = ivDismiss;
        this.line = line;
        this.maxHeightRecyclerView = maxHeightRecyclerView;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    //binding creation method
    @NonNull
    public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and reaches the overload that inflates without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    //binding creation method with parent
    @NonNull
    public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot decides whether the new view is
        // also added to it.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater layoutInflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding built for layout_choose_group_pop is of this type.
        return (LayoutChooseGroupPopBinding) ViewDataBinding.inflateInternal(layoutInflater
                , R.layout.layout_choose_group_pop, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutChooseGroupPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and false attach, the inflated view is left detached.
        return (LayoutChooseGroupPopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_choose_group_pop
                , null
                , false
                , bindingComponent);
    }

    //binding method for an existing view
    public static LayoutChooseGroupPopBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChooseGroupPopBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Builds the binding against layout_choose_group_pop; a view from any other layout makes
        // the cast throw.
        return (LayoutChooseGroupPopBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_choose_group_pop);
    }
}
