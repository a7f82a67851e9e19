/*
 * Exposes the views of user_activity_account_blocked (a RecyclerView, a HeaderView and a
 * SwipeRefreshLayout) as public final fields, and offers static inflate and bind entry points for
 * that layout. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityAccountBlockedBinding extends ViewDataBinding {

    /**
     * Filled from R.id.recycler, which is slot 3 of the concrete binding's array.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final HeaderView settingHeader;

    @NonNull
    public final SwipeRefreshLayout srRefreshLayout;

    /**
     * Only a concrete subclass calls this, once it has located the views; the three references
     * then stay fixed for the binding's lifetime because the fields are final.
     */
    protected UserActivityAccountBlockedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recycler, HeaderView settingHeader,
        SwipeRefreshLayout srRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.settingHeader = settingHeader;
        this.srRefreshLayout = srRefreshLayout;
    }

    @NonNull
    public static UserActivityAccountBlockedBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityAccountBlockedBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityAccountBlockedBinding inflateLayout(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (UserActivityAccountBlockedBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.user_activity_account_blocked, null, false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityAccountBlockedBinding inflateLayoutAttached(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.user_activity_account_blocked, root,
            attachToRoot, bindingComponent);
    }

    /**
     * Reuses a root that is already inflated instead of inflating a new one; root must come from
     * user_activity_account_blocked.
     */
    public static UserActivityAccountBlockedBinding bindRoot(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityAccountBlockedBinding bindWithComponent(@NonNull View root,
        @Nullable Object bindingComponent) {
        return (UserActivityAccountBlockedBinding)bind(bindingComponent, root, R.layout.user_activity_account_blocked);
    }
}
