/*
 * Holds typed references to the group member list screen's views: title bar texts, a search area
 * with an edit box, a dropdown image and a type label, and a RecyclerView. It offers static
 * inflate and bind entry points for the activity_group_member_list layout. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the overload that takes one,
 * which passes the layout id to ViewDataBinding. The constructor sets each final field once from
 * the views the subclass supplies.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentchat.R;

/**
 * 群成员列表
 * Provides direct references to all views that have an ID.
 * Use {@link DataBindingUtil} to create instances of this class.
 */
public abstract class ActivityGroupMemberListBinding extends ViewDataBinding {

    /**
     * The root ConstraintLayout, exposed directly so callers need not cast getRoot().
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView customTvLeft;

    @NonNull
    public final TextView customTvRight;

    /**
     * The binding never reads this edit box, so its text handling and listeners are up to the
     * caller.
     */
    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final DividerLine line1;

    @NonNull
    public final ConstraintLayout llSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvType;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewDivider;

    /**
     * The ten views must arrive in exactly this order. The subclass passes them positionally, so
     * swapping customTvLeft and customTvRight, which are both TextView, would go unnoticed.
     */
    protected ActivityGroupMemberListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, TextView customTvLeft,
        TextView customTvRight, AppCompatEditText etSearch, ImageView ivDropdown, DividerLine line1,
        ConstraintLayout llSearch, RecyclerView recyclerView, TextView tvType, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.customTvLeft = customTvLeft;
        this.customTvRight = customTvRight;
        this.etSearch = etSearch;
        this.ivDropdown = ivDropdown;
        this.line1 = line1;
        this.llSearch = llSearch;
        this.recyclerView = recyclerView;
        this.tvType = tvType;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree the caller must place, for
        // example through setContentView.
        return (ActivityGroupMemberListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_group_member_list, null, false, component);
    }

    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null its layout parameters apply to the inflated view, and attachToRoot
        // decides whether the view is also added to root.
        return (ActivityGroupMemberListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_group_member_list, root, attachToRoot, component);
    }

    public static ActivityGroupMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; prefer the overload that uses DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ActivityGroupMemberListBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // Binds an existing view instead of inflating; the layout id lets ViewDataBinding choose
        // which binding to build.
        return (ActivityGroupMemberListBinding)bind(component, view, R.layout.activity_group_member_list);
    }
}
