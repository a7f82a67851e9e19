/*
 * Gives typed access to the views of the activity_add_signal layout, and static factories that
 * either inflate that layout or attach to a view tree already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_add_signal and
 * casts the result to this type. The data binding library therefore picks, from the layout id, the
 * concrete subclass that fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class ActivityAddSignalBinding extends ViewDataBinding {
    @NonNull
    public final DividerLine dividerLine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvShowResult;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes rootLayout first and the other views alphabetically, which differs from the field
     * order above. A subclass must pass views in exactly this order. Because tvShowResult and
     * tvTitle are both TextView, swapping them would still compile.
     */
    protected ActivityAddSignalBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, DividerLine dividerLine, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvShowResult, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerLine = dividerLine;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvShowResult = tvShowResult;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAddSignalBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and gets no layout params from
        // a container.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddSignalBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot) {
        // A non-null viewGroupRoot supplies layout params for the inflated root even when
        // attachToRoot is false.
        return inflateLayoutAttached(inflater, viewGroupRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddSignalBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only because the library resolves this layout id to a subclass of this
        // type.
        return (ActivityAddSignalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_signal, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAddSignalBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAddSignalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_signal, viewGroupRoot, attachToRoot, bindingComponent);
    }

    /**
     * For a tree inflated elsewhere; view must be the root of an activity_add_signal layout.
     */
    public static ActivityAddSignalBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddSignalBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAddSignalBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_signal);
    }
}
