/*
 * Gives typed access to the child views of the activity_arrangement layout, and static factories
 * that inflate that layout or attach to an existing tree from it. Each factory passes
 * R.layout.activity_arrangement to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result, relying on the library to map that layout id to a subclass. Unlike the sibling
 * bindings, the root view is not exposed.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.CustomHeaderView;
import com.solvator.componentfollowtraders.R;

public abstract class ActivityArrangementBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so changing its visibility affects every view it references in the
     * layout.
     */
    @NonNull
    public final Group groupDescription;
    @NonNull
    public final CustomHeaderView headerView;
    @NonNull
    public final ImageView ivCloseDescription;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDescription;

    /**
     * Takes only the five child views, in field order; groupDescription and headerView have
     * distinct types, but a subclass must still keep this order.
     */
    protected ActivityArrangementBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupDescription, CustomHeaderView headerView, ImageView ivCloseDescription, RecyclerView recyclerView, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDescription = groupDescription;
        this.headerView = headerView;
        this.ivCloseDescription = ivCloseDescription;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static ActivityArrangementBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to attach to or to supply layout params.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArrangementBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to viewGroupRoot.
        return inflateLayoutAttached(inflater, viewGroupRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArrangementBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast depends on the library resolving activity_arrangement to a subclass of this
        // type.
        return (ActivityArrangementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrangement, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityArrangementBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityArrangementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrangement, viewGroupRoot, attachToRoot, bindingComponent);
    }

    /**
     * For a tree already inflated from activity_arrangement; view must be that layout's root.
     */
    public static ActivityArrangementBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArrangementBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityArrangementBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_arrangement);
    }
}
