/*
 * Gives typed access to the views of the activity_choose_dealer layout, and static factories that
 * inflate it or bind an existing tree built from it. All factories route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_choose_dealer and
 * cast the result to this type. The one-argument forms use DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.CustomHeaderView;
import com.solvator.componentfollowtraders.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityChooseDealerBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearchBroker;
    @NonNull
    public final CustomHeaderView headerView;
    @NonNull
    public final ImageView ivClearInput;
    /**
     * Typed TagFlowLayout, not RecyclerView, despite its name; code using it must use the
     * TagFlowLayout API.
     */
    @NonNull
    public final TagFlowLayout recyclerTab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Order is rootLayout, then etSearchBroker, headerView, ivClearInput, recyclerTab,
     * recyclerView. It differs from the field order, and a subclass must follow this constructor's
     * order exactly.
     */
    protected ActivityChooseDealerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, EditText etSearchBroker, CustomHeaderView headerView, ImageView ivClearInput, TagFlowLayout recyclerTab, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etSearchBroker = etSearchBroker;
        this.headerView = headerView;
        this.ivClearInput = ivClearInput;
        this.recyclerTab = recyclerTab;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityChooseDealerBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no parent-derived layout
        // params.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseDealerBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot) {
        // viewGroupRoot, when non-null, provides layout params for the root even if attachToRoot
        // is false.
        return inflateLayoutAttached(inflater, viewGroupRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChooseDealerBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast works because the library maps activity_choose_dealer to a subclass of this
        // type.
        return (ActivityChooseDealerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_dealer, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityChooseDealerBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroupRoot, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityChooseDealerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_dealer, viewGroupRoot, attachToRoot, bindingComponent);
    }

    public static ActivityChooseDealerBinding bindView(@NonNull View view) {
        // For a tree inflated elsewhere; view must be the root of an activity_choose_dealer
        // layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseDealerBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityChooseDealerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_choose_dealer);
    }
}
