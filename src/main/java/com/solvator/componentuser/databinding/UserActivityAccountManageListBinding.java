/*
 * Holds typed references to the five views of user_activity_account_manage_list (two TextViews, a
 * HeaderView, a SwipeRefreshLayout and a RecyclerView) and provides static inflate and bind entry
 * points for that layout. The short overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which hand this layout's id to ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * 账户管理列表
 */
public abstract class UserActivityAccountManageListBinding extends ViewDataBinding {

    /**
     * 账户提示语
     */
    @NonNull
    public final TextView accountTip;

    /**
     * Filled from R.id.account_manager_add_account, slot 5 in the concrete binding; the field name
     * drops the account_manager prefix that every id in this layout carries.
     */
    @NonNull
    public final TextView addAccount;

    @NonNull
    public final HeaderView accountManagerHeader;

    /**
     * Filled from R.id.account_manager_refresh, slot 3.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Filled from R.id.account_manager_rv, slot 4.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The header, refresh and list arguments have distinct types, so mixing them up fails to
     * compile. accountTip and addAccount are both TextView, though, so swapping those two compiles
     * and wires the wrong views.
     */
    protected UserActivityAccountManageListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView accountTip, TextView addAccount,
        HeaderView accountManagerHeader, SwipeRefreshLayout refreshLayout,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTip = accountTip;
        this.addAccount = addAccount;
        this.accountManagerHeader = accountManagerHeader;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static UserActivityAccountManageListBinding inflateLayout(
        @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityAccountManageListBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and, when attachToRoot is true, is also the parent the
        // inflated tree is added to.
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityAccountManageListBinding inflateLayout(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (UserActivityAccountManageListBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.user_activity_account_manage_list, null, false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityAccountManageListBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.user_activity_account_manage_list, root,
            attachToRoot, bindingComponent);
    }

    public static UserActivityAccountManageListBinding bindRoot(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityAccountManageListBinding bindWithComponent(@NonNull View root,
        @Nullable Object bindingComponent) {
        // root must be the root view of a tree already inflated from
        // user_activity_account_manage_list.
        return (UserActivityAccountManageListBinding)bind(bindingComponent, root, R.layout.user_activity_account_manage_list);
    }
}
