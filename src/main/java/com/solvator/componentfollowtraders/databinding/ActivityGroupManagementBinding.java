/*
 * Gives typed access to the views of the activity_group_management layout, and static factories
 * that inflate it or bind a tree already built from it. Each factory calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_group_management
 * and casts the result to this type. That relies on the library mapping the layout id to a
 * subclass that passes the views in.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class ActivityGroupManagementBinding extends ViewDataBinding {
    @NonNull
    public final DividerLine dividerLine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    /**
     * A subclass must pass rootLayout, dividerLine, recyclerView, tvFirst, tvSecond in this order.
     * tvFirst and tvSecond are both TextView, so swapping them would compile but wire the wrong
     * views.
     */
    protected ActivityGroupManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, DividerLine dividerLine, RecyclerView recyclerView, TextView tvFirst, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerLine = dividerLine;
        this.recyclerView = recyclerView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @NonNull
    public static ActivityGroupManagementBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // params.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupManagementBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot) {
        // A non-null viewGroupRoot supplies layout params for the root even when attachToRoot is
        // false.
        return inflateLayoutAttached(inflater, viewGroupRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupManagementBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on activity_group_management resolving to a subclass of this type.
        return (ActivityGroupManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_management, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityGroupManagementBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGroupManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_management, viewGroupRoot, attachToRoot, bindingComponent);
    }

    public static ActivityGroupManagementBinding bindView(@NonNull View view) {
        // For a tree inflated elsewhere; view must be the root of an activity_group_management
        // layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupManagementBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityGroupManagementBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_group_management);
    }
}
